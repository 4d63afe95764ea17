/*
 * Holds one series row as an immutable value, with data class equality and copy covering all
 * sixteen fields.
 */
package com.brivetor.viptvplus.database.dbmodels.table

/**
 * Only id is required, because every other field defaults to null; series_id is a separate
 * nullable Int.
 */
data class Series(
    val id: Long,
    val cast: String? = null,
    val category_id: String? = null,
    val cover: String? = null,
    val director: String? = null,
    val episode_run_time: String? = null,
    val genre: String? = null,
    val last_modified: String? = null,
    val name: String? = null,
    val num: Int? = null,
    val plot: String? = null,
    val rating: String? = null,
    val rating_5based: Double? = null,
    val releaseDate: String? = null,
    val series_id: Int? = null,
    val youtube_trailer: String? = null
)
