/*
 * Covers where the splash screen sends a device, logging in with a link, and the saved links
 * screen. The viptv+ preferences, with the free-day count under free and the current link under
 * m3uKey, are shared state. So is the device's m3ulinks list in the Firebase database: storeUser
 * fills it before a launch, and read checks what the screens wrote.
 */
package com.brivetor.viptvplus

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.viptvplus.mylinks.MyLinksActivity
import com.brivetor.viptvplus.utils.LinkParser
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The splash's routing, logging in with a link, and My links. */
class StartAndLoginTest : AppTest() {
    private val prefs get() = app.getSharedPreferences("viptv+", 0)

    @Test
    fun splashSendsNewDeviceToLoginWithSevenFreeDays() {
        launch<SplashScreenActivity>()
        assertEquals(LoginWithLinkActivity::class.java, follow().javaClass)
        // A device with no stored user still gets seven free days written.
        assertEquals(7, prefs.getInt("free", 0))
    }

    @Test
    fun splashOpensMainForStoredValidLinkWithFirebaseFreeDays() {
        // Three free days in the database replace the seven a new device gets.
        FirebaseDatabase.getInstance().reference.child("free").setValue(mapOf("day" to 3))
        storeUser(link)
        launch<SplashScreenActivity>()
        assertEquals(MainActivity::class.java, follow().javaClass)
        assertEquals(3, prefs.getInt("free", 0))
        // The stored link is parsed on the way, giving its username.
        assertEquals("demo", LinkParser.username)
    }

    @Test
    fun splashGoesOnWhenTheAppComesBackBeforeTheUserArrives() {
        storeUser(link)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).create().start().resume().also { controllers.add(it) }
        // Up to the free days' answer, which asks for the user; the user's answer is still queued.
        while (prefs.getInt("free", 0) == 0) shadowOf(Looper.getMainLooper()).runOneTask()
        // Leaving and coming back while the user's answer waits must still end on main.
        splash.pause().stop()
        splash.restart().resume()
        assertEquals(MainActivity::class.java, follow().javaClass)
    }

    @Test
    fun loginChecksTheLinkThenSavesTheUserAndOpensMain() {
        val login = launch<LoginWithLinkActivity>()
        val button = login.findViewById<Button>(R.id.btn_watch)
        tap(button)
        // An empty field gives this toast at once, without waiting.
        assertEquals(login.getString(R.string.please_add_m3u_link), ShadowToast.getTextOfLatestToast())

        login.findViewById<EditText>(R.id.et_link).setText("http://127.0.0.1:1/get.php?type=m3u")
        tap(button)
        // A link without credentials is refused, and the loading animation is hidden again.
        waitFor { ShadowToast.getTextOfLatestToast() == login.getString(R.string.invalid_link) }
        assertEquals(View.GONE, login.findViewById<View>(R.id.animation_container).visibility)

        login.findViewById<EditText>(R.id.et_link).setText(link)
        idle()
        tap(button)
        assertEquals(MainActivity::class.java, follow().javaClass)
        // The link is written as the device's first entry and kept as the current link.
        assertEquals(link, read("users/$deviceId/m3ulinks/0/link").value)
        assertEquals(link, prefs.getString("m3uKey", ""))

        login.findViewById<View>(R.id.cv_help).performClick()
        val help = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, help.action)
        assertTrue(help.data.toString().startsWith("https://api.whatsapp.com/send?phone="))
    }

    @Test
    fun loginPutsTheNewLinkFirstForAKnownDevice() {
        storeUser("http://old:80/get.php?username=a&password=b")
        val login = launch<LoginWithLinkActivity>()
        login.findViewById<EditText>(R.id.et_link).setText(link)
        tap(login.findViewById<Button>(R.id.btn_watch))
        assertEquals(MainActivity::class.java, follow().javaClass)
        val links = read("users/$deviceId/m3ulinks").value as List<*>
        // The new link goes to index 0 and the old one moves to 1.
        assertEquals(listOf(link, "http://old:80/get.php?username=a&password=b"), links.map { (it as Map<*, *>)["link"] })
    }

    @Test
    fun myLinksListsUsesAndDeletesLinks() {
        val other = "http://127.0.0.1:${panel.port}/get.php?username=demo&password=other"
        // Two links on the same panel that differ only in password.
        storeUser(other, link)
        val myLinks = launch<MyLinksActivity>()
        val list = myLinks.findViewById<RecyclerView>(R.id.recyclerView)
        // The second row being bound means both rows are drawn, not just counted.
        waitFor { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }

        // A link added while the screen is away shows on return, and no row twice.
        controllers.last().pause()
        storeUser(other, other, link)
        controllers.last().resume()
        // Three rows, not five: the two shown before are not added again on resume.
        waitFor { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(2) != null }

        // Deleting a link stored twice takes both of its rows and no other.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { list.adapter!!.itemCount == 1 }
        // Deleted entries leave nulls at their indices rather than shifting the remaining link to
        // the front.
        assertEquals(listOf(null, null, link), (read("users/$deviceId/m3ulinks").value as List<*>).map { (it as Map<*, *>?)?.get("link") })

        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(MainActivity::class.java, follow().javaClass)
        // Choosing the remaining row makes it the current link.
        assertEquals(link, prefs.getString("m3uKey", ""))

        // A stored list whose first entry was deleted still starts the app and lists the rest.
        launch<SplashScreenActivity>()
        assertEquals(MainActivity::class.java, follow().javaClass)
        // The secret password shows the splash skipped the null entries and took the remaining
        // link.
        assertEquals("secret", LinkParser.password)
        val again = launch<MyLinksActivity>().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { again.adapter!!.itemCount == 1 }
    }
}
