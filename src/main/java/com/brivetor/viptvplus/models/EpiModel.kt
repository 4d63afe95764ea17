package com.brivetor.viptvplus.models

/**
 * One episode of get_series_info, with the panel's field names.
 */
data class EpiModel(
    val id: String? = null,
    val episode_num: Int? = null,
    val title: String? = null,
    val container_extension: String? = null,
    val season: Int? = null
)
