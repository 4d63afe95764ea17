/*
 * Unknown stored fields are ignored, and defaults on every parameter give Firebase a no-argument
 * constructor.
 */
package com.brivetor.viptvplus.models

import com.google.firebase.database.IgnoreExtraProperties
import com.brivetor.viptvplus.utils.getCurrentDate
import java.util.ArrayList

@IgnoreExtraProperties
data class UserInfo(
    var deviceId : String = "",
    var tvMacAddress: String =  "",
    var m3ulinks: ArrayList<M3uLink?> = ArrayList(),
    val accountCreateDate: String = getCurrentDate()

) {
    /**
     * Nullable defaults let Firebase build each link entry without arguments.
     */
    data class M3uLink(val link: String? = null, val name: String? = null,val date : String ?= null)
}
