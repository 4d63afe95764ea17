package com.brivetor.viptvplus.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import java.util.Locale

object RtlUtils {
    /**
     * Lays the screen out right to left when the current locale is. It runs before
     * super.onCreate, so the decor view is touched only once onCreate has returned.
     */
    fun setScreenDirection(activity: Activity) {
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            Handler(Looper.getMainLooper()).post {
                activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
        }
    }
}
