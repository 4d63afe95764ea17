/*
 * Holds one Vod row as an immutable value, with data class equality and copy covering all thirteen
 * fields.
 */
package com.brivetor.viptvplus.database.dbmodels.table

/**
 * id is nullable but has no default, so each caller must pass it, even as null; other fields
 * default to null.
 */
data class Vod(
    val id: Long?,
    val added: String? = null,
    val category_id: String? = null,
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
