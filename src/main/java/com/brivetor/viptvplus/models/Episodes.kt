/*
 * Groups a list of EpiModel entries under one season label.
 */
package com.brivetor.viptvplus.models

data class Episodes(
    val season:String,
    val episodeList: List<EpiModel>
    )
