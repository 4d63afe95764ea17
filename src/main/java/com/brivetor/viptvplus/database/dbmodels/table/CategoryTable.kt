/*
 * A category record: id is required, every other field has a default, and category_type and type
 * can be reassigned later.
 */
package com.brivetor.viptvplus.database.dbmodels.table

import com.brivetor.viptvplus.enums.VideoType

data class CategoryTable(
    val id: Long,
    var category_type: Int = 0,
    val category_id: String? = null,
    val category_name: String? = null,
    val parent_id: Int? = null,
    var type: VideoType? = null
)
