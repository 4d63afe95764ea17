/*
 * A live stream record: only id is required, every other field defaults to null, and category_id
 * is the only one that can be reassigned after construction.
 */
package com.brivetor.viptvplus.database.dbmodels.table

data class LiveStream(
    val id: Long,
    val added: String? = null,
    var category_id: String? = null,
    val container_extension: String? = null,
    val custom_sid: String? = null,
    val direct_source: String? = null,
    val name: String? = null,
    val num: Int? = null,
    val rating: String? = null,
    val rating_5based: Double? = null,
    val stream_icon: String? = null,
    val stream_id: Int? = null,
    val stream_type: String? = null,
)
