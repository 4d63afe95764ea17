package com.brivetor.viptvplus

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.viptvplus.models.UserInfo
import com.brivetor.viptvplus.utils.UniqueDeviceID
import com.google.firebase.database.FirebaseDatabase
import iptvpanel.PanelServer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What every test starts from: the panel stand-in, an empty database and empty caches. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val panel: PanelServer by lazy { PanelServer.start(0) }
    }

    val app get() = RuntimeEnvironment.getApplication()
    val deviceId get() = UniqueDeviceID.getUniqueId()!!
    val link get() = panel.link()

    @Before
    fun reset() {
        FirebaseDatabase.getInstance().reference.setValue(null)
        MainActivity.liveStreamsList.clear()
        MainActivity.movieList.clear()
        MainActivity.seriesList.clear()
        MainActivity.homePageModelList = ArrayList()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

    /** Lets the stand-ins' threads answer, idling the main looper, until [done] holds. */
    fun waitFor(done: () -> Boolean) {
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    fun storeUser(vararg links: String) {
        val user = UserInfo(deviceId, m3ulinks = ArrayList(links.map { UserInfo.M3uLink(it, "Link", "01/01/2026") }))
        FirebaseDatabase.getInstance().reference.child("users").child(deviceId).setValue(user)
        idle()
    }

    inline fun <reified T : Activity> launch(intent: Intent = Intent(app, T::class.java)): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /** The next activity the app started, launched as the host would. */
    fun follow(): Activity {
        var next: Intent? = null
        waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    fun RecyclerView.layOut() {
        measure(0, 0)
        layout(0, 0, 1080, 4000)
    }
}
