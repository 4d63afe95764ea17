package com.brivetor.viptvplus

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app's start on this host: launches SplashScreenActivity as the launcher would and follows
 * the activities it starts until none follows. Run with: mvn -q test -Dtest=StartApp
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        println("IPTV panel stand-in: type this link: $link")
        var activity: Activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        while (true) {
            println("screen: " + activity.javaClass.simpleName)
            var next: Intent? = null
            repeat(300) {
                if (next == null) {
                    idle()
                    next = shadowOf(app).nextStartedActivity
                    Thread.sleep(10)
                }
            }
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName((next ?: break).component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, next).setup().get()
        }
    }
}
