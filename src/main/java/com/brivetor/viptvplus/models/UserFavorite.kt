/*
 * Holds three separate mutable HomePageModel lists, each empty unless supplied.
 */
package com.brivetor.viptvplus.models

import java.util.ArrayList

data class UserFavorite(
    var liveStreams: ArrayList<HomePageModel> = ArrayList(),
    var movies: ArrayList<HomePageModel> = ArrayList(),
    var series: ArrayList<HomePageModel> = ArrayList()
)
