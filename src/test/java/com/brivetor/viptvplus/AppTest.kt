package com.brivetor.viptvplus

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.viptvplus.models.UserInfo
import com.brivetor.viptvplus.utils.UniqueDeviceID
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import iptvpanel.PanelServer
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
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
        // The device has been up a while: taps are not taken for double taps of the boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

    /** Lets the stand-ins' threads answer, idling the main looper, until [done] holds. */
    fun waitFor(done: () -> Boolean) {
        repeat(1000) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /** A user's tap, a while after the last one. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    fun storeUser(vararg links: String) {
        val user = UserInfo(deviceId, m3ulinks = ArrayList(links.map { UserInfo.M3uLink(it, "Link", "01/01/2026") }))
        FirebaseDatabase.getInstance().reference.child("users").child(deviceId).setValue(user)
        idle()
    }

    /** Activities this test started; paused at its end, so their database listeners go. */
    val controllers = ArrayList<ActivityController<out Activity>>()

    @After
    fun pauseAll() = controllers.forEach { if (!it.get().isDestroyed) it.pause() }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers.add(it) }.get()

    inline fun <reified T : Activity> launch(intent: Intent = Intent(app, T::class.java)): T = launch(T::class.java, intent)

    fun read(path: String): DataSnapshot {
        var snapshot: DataSnapshot? = null
        FirebaseDatabase.getInstance().reference.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) { snapshot = dataSnapshot }
            override fun onCancelled(error: DatabaseError) {}
        })
        waitFor { snapshot != null }
        return snapshot!!
    }

    /** The next activity the app started, launched as the host would. */
    fun follow(): Activity {
        var next: Intent? = null
        waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(next!!.component!!.className) as Class<Activity>, next!!)
    }

    fun RecyclerView.layOut() {
        measure(0, 0)
        layout(0, 0, 1080, 4000)
    }
}
