package com.brivetor.viptvplus

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.brivetor.viptvplus.utils.LinkParser
import com.google.android.material.navigation.NavigationView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.viptvplus.models.ChangeFragment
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

    /** The next activity the app starts within [tries] waits, or null. */
    fun nextStarted(tries: Int = 1000): Intent? {
        repeat(tries) {
            idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    /** An activity the app started, launched as the host would. */
    @Suppress("UNCHECKED_CAST")
    fun launchStarted(started: Intent): Activity = launch(Class.forName(started.component!!.className) as Class<Activity>, started)

    fun follow(): Activity = launchStarted(nextStarted() ?: throw AssertionError("no activity started"))

    /** The view of [position] as the adapter builds and binds it. */
    fun RecyclerView.item(position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /** Every title and name the list shows, rows within it included. */
    fun RecyclerView.texts(): List<String> = (0 until adapter!!.itemCount).flatMap { position ->
        val view = item(position)
        view.findViewById<RecyclerView>(R.id.recyclerView)?.texts()
            ?: listOf((view.findViewById<TextView>(R.id.tv_title) ?: view.findViewById(R.id.name)
                ?: view.findViewById(R.id.genre_name_tv)).text.toString())
    }

    /** MainActivity on the panel's link, its home page loaded. */
    fun home(): MainActivity {
        LinkParser.setLink(link)
        app.getSharedPreferences("viptv+", 0).edit().putString("m3uKey", link).commit()
        val main = launch<MainActivity>()
        waitFor { main.findViewById<RecyclerView>(R.id.rv_homepage)?.adapter != null }
        return main
    }

    /** Shows [fragment] on [main] at once, with nothing the main thread holds run before it. */
    fun open(main: MainActivity, fragment: Fragment) {
        main.onChangeFragment(ChangeFragment(0, fragment))
        main.supportFragmentManager.executePendingTransactions()
    }

    /** Takes the view of [fragment] down and builds it again, as its host does on return. */
    fun rebuildView(activity: FragmentActivity, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
    }

    fun drawer(main: MainActivity, entry: Int) {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(entry, 0)
        idle()
    }

    /** The list of the page MainActivity shows, once it is filled. */
    fun page(main: MainActivity, id: Int = R.id.recyclerView): RecyclerView {
        var list: RecyclerView? = null
        waitFor {
            list = main.supportFragmentManager.findFragmentById(R.id.fragment_container)?.view?.findViewById(id)
            list?.adapter != null
        }
        return list!!
    }
}
