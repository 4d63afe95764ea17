/*
 * dpToPx multiplies by display density and rounds: 8 dp at 2.5 gives 20.
 */
package com.brivetor.viptvplus.utils

import android.content.Context

object Tools {
    fun dpToPx(context: Context?, dp: Int): Int {
        return Math.round(dp * context!!.resources.displayMetrics.density)
    }
}
