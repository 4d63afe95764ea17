package com.brivetor.viptvplus

import android.app.Activity
import org.junit.Test

/**
 * The app's start on this host: launches SplashScreenActivity as the launcher would and follows
 * the activities it starts until none follows. Run with: mvn -q test -Dtest=StartApp
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        println("IPTV panel stand-in: type this link: $link")
        var activity: Activity = launch<SplashScreenActivity>()
        while (true) {
            println("screen: " + activity.javaClass.simpleName)
            activity = launchStarted(nextStarted(300) ?: break)
        }
    }
}
