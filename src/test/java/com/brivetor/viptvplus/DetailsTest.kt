/*
 * Opens the details screen for a movie, a series and a live channel, and checks the info shown and
 * the stream URL handed to the player. It also covers favourites and the trial gate. details()
 * stores the test link in LinkParser and in the viptv+ preferences and passes isSubscripted.
 * gate() leaves that extra out, so SubscriptionControlActivity decides from a creation date moved
 * back from the app's own current date.
 */
package com.brivetor.viptvplus

import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.brivetor.viptvplus.utils.LinkParser
import com.brivetor.viptvplus.utils.getCurrentDate
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar

/** Favourites, all live channels, details and play, and the trial gate. */
class DetailsTest : AppTest() {
    private val prefs get() = app.getSharedPreferences("viptv+", 0)
    /**
     * Expected stream URLs start with this: the local panel's scheme, host and port.
     */
    private val panelAddress get() = "http://127.0.0.1:${panel.port}"

    /**
     * isSubscripted true is what the gate adds when it lets a user in, as
     * gateOpensDetailsUpToTheLastFreeDay checks.
     */
    private fun details(vType: String, id: Int, name: String): DetailsActivity {
        LinkParser.setLink(link)
        prefs.edit().putString("m3uKey", link).commit()
        return launch(Intent(app, DetailsActivity::class.java).putExtra("vType", vType).putExtra("id", id)
            .putExtra("name", name).putExtra("isSubscripted", true))
    }

    /**
     * Fails unless the player is prepared, set to play and holds an item; returns that item's URI.
     */
    private fun playing(details: DetailsActivity): String {
        val player = details.findViewById<PlayerView>(R.id.video_view).player!!
        assertTrue(player.isPlaying)
        return player.currentMediaItem!!.playbackProperties.uri.toString()
    }

    @Test
    fun movieShowsItsInfoAndPlaysWithItsExtension() {
        val details = details("movie", 204, "The News Thief")
        waitFor { details.findViewById<TextView>(R.id.tv_genre).text.toString() == "Comedy" }
        assertEquals("Gil Rowe", details.findViewById<TextView>(R.id.tv_director).text.toString())
        assertEquals("2017-11-03", details.findViewById<TextView>(R.id.tv_release_date).text.toString())
        tap(details.findViewById(R.id.watch_now_bt))
        // Domain, type, username, password, then the movie id with its extension: the shape
        // getLink builds in RulesTest.
        assertEquals("$panelAddress/movie/demo/secret/204.mp4", playing(details))
    }

    @Test
    fun seriesListsSeasonsAndPlaysAChosenEpisode() {
        val details = details("tvseries", 301, "Night News Desk")
        val seasons = details.findViewById<Spinner>(R.id.season_spinner)
        // Two seasons; the first is shown first, with three episodes.
        waitFor { seasons.adapter?.count == 2 }
        val episodes = details.findViewById<RecyclerView>(R.id.rv_server_list)
        assertEquals(3, episodes.adapter!!.itemCount)
        seasons.setSelection(1)
        waitFor { episodes.adapter!!.itemCount == 2 }
        episodes.item(0).findViewById<View>(R.id.image).performClick()
        // An episode's URL uses the series type and the episode's own id, 30121, not the series id
        // 301.
        assertEquals("$panelAddress/series/demo/secret/30121.mp4", playing(details))
    }

    @Test
    fun liveChannelPlaysAndLeadsToAllChannels() {
        val main = home()
        drawer(main, R.id.nav_live_tv)
        waitFor { page(main).adapter!!.itemCount == 6 }
        page(main).item(0).findViewById<View>(R.id.image).performClick()
        assertEquals(DetailsActivity::class.java, follow().javaClass)
        // Details first hands over to the gate, which starts details again.
        assertEquals(SubscriptionControlActivity::class.java, follow().javaClass)
        val details = follow() as DetailsActivity
        tap(details.findViewById(R.id.watch_now_bt))
        // Live URLs carry no type and no extension: domain, username, password, stream id.
        assertEquals("$panelAddress/demo/secret/101", playing(details))

        tap(details.findViewById(R.id.watch_live_tv))
        val all = follow()
        assertEquals(details.getString(R.string.live_tv), (all as ItemTVActivity).supportActionBar!!.title)
        assertEquals(6, all.findViewById<RecyclerView>(R.id.recyclerView).texts().size)
    }

    @Test
    fun favouriteToggleShowsOnTheFavouritesPage() {
        val details = details("movie", 204, "The News Thief")
        val favourite = details.findViewById<View>(R.id.add_fav)
        tap(favourite)
        assertTrue(favourite.isSelected)
        val main = home()
        drawer(main, R.id.nav_favorites)
        // The favourite shows under the movie header of the favourites page.
        assertEquals(listOf(main.getString(R.string.movie), "The News Thief"), page(main, R.id.rv_homepage).texts())
        // The page's view built again shows each section once.
        rebuildView(main, main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!)
        assertEquals(listOf(main.getString(R.string.movie), "The News Thief"), page(main, R.id.rv_homepage).texts())

        tap(favourite)
        assertFalse(favourite.isSelected)
        drawer(main, R.id.nav_favorites)
        // With no favourite left, the header goes too.
        assertEquals(emptyList<String>(), page(main, R.id.rv_homepage).texts())
    }

    private fun daysAgo(days: Int): String {
        val format = SimpleDateFormat("dd/MM/yyyy")
        // Counting back from the app's own current date keeps the test on the day the app compares
        // against; Calendar carries the subtraction across months and years.
        val date = Calendar.getInstance().apply { time = format.parse(getCurrentDate())!!; add(Calendar.DAY_OF_YEAR, -days) }
        return format.format(date.time)
    }

    private fun gate(accountCreatedDate: String): SubscriptionControlActivity {
        prefs.edit().putString("accountCreatedDate", accountCreatedDate).commit()
        // No isSubscripted extra, so details sends the user to the gate.
        launch<DetailsActivity>(Intent(app, DetailsActivity::class.java).putExtra("vType", "movie").putExtra("id", 204))
        return follow() as SubscriptionControlActivity
    }

    @Test
    fun gateOpensDetailsUpToTheLastFreeDay() {
        // Seven days since creation is still within the free days.
        gate(daysAgo(7))
        assertTrue(follow().intent.getBooleanExtra("isSubscripted", false))
    }

    @Test
    fun gateStaysUnpaidAfterTheFreeDaysUntilAPurchase() {
        val gate = gate(daysAgo(8))
        // Running the queue many times gives any late start a chance to happen before asserting
        // that none did.
        repeat(200) { idle() }
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(gate.isFinishing)

        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // A successful update with an acknowledged purchase is enough for the gate to open
        // details.
        gate.onPurchasesUpdated(ok, mutableListOf(Purchase("""{"purchaseToken":"token","purchaseState":0,"acknowledged":true}""", "signature")))
        assertEquals(DetailsActivity::class.java, follow().javaClass)
    }
}
