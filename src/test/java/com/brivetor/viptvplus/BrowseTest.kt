/*
 * Drives the home screen, the drawer's pages, category pages and search against a small catalogue
 * of six channels, eight movies and four series, and checks the texts each list shows. Loads
 * answer after the taps that start them, so most checks first wait on a count, a visibility or an
 * adapter. MainActivity's static movieList, seriesList and liveStreamsList are shared state that
 * the tests read and, in the search test, empty. LinkParser's link is also changed in place by
 * replacing its password part.
 */
package com.brivetor.viptvplus

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.viptvplus.fragments.MoviesFragment
import com.brivetor.viptvplus.fragments.TvSeriesFragment
import com.brivetor.viptvplus.models.ChangeFragment
import com.brivetor.viptvplus.mylinks.MyLinksActivity
import com.brivetor.viptvplus.utils.LinkParser
import com.github.islamkhsh.CardSliderViewPager
import io.reactivex.plugins.RxJavaPlugins
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Home, the live TV, movies and series pages, and search. */
class BrowseTest : AppTest() {
    /**
     * The six channel names in the order the live TV page must list them; the Sports page shows
     * only the third and fourth.
     */
    private val allLive = listOf("Harbor News 24", "Ticker Channel", "Pitchside Arena", "Velodrome TV", "Cartoon Meadow", "Puppet Lantern")

    /** The arguments HomeFragment gives a category's page. */
    private fun category(id: String, name: String) = Bundle().apply { putString("id", id); putString("name", name) }

    @Test
    fun homeShowsCategoryRowsAndABoxOpensItsPage() {
        val main = home()
        val rows = main.findViewById<RecyclerView>(R.id.rv_homepage)
        // Twelve rows: each section's header from resources followed by its three category names,
        // live TV first, then movies, then series.
        assertEquals(listOf(main.getString(R.string.live_tv), "Headlines", "Sports", "Kids",
            main.getString(R.string.movie), "Action", "Comedy", "Drama",
            main.getString(R.string.tv_series), "Crime", "Documentary", "Sci-Fi"), rows.texts())

        // Clicks a category box inside the home list; the asserts below show it is Sports, a live
        // category.
        rows.item(1).findViewById<RecyclerView>(R.id.recyclerView).item(1).findViewById<View>(R.id.item_layout).performClick()
        val page = page(main)
        // The page fills only when the category's channels arrive, so its count is awaited before
        // its texts.
        waitFor { page.adapter!!.itemCount == 2 }
        assertEquals(listOf("Pitchside Arena", "Velodrome TV"), page.texts())
        assertEquals("Sports", page.rootView.findViewById<TextView>(R.id.page_title_tv).text)
    }

    @Test
    fun homeMenuSearchScrollAndSlider() {
        val main = home()
        tap(main.findViewById(R.id.bt_menu))
        val drawerLayout = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        // The drawer slides in frame by frame.
        waitFor { drawerLayout.computeScroll(); drawerLayout.isDrawerOpen(GravityCompat.START) }
        tap(main.findViewById(R.id.search_iv))
        assertEquals(SearchActivity::class.java, follow().javaClass)

        main.findViewById<NestedScrollView>(R.id.scrollView).scrollTo(0, 300)
        val bar = main.findViewById<LinearLayout>(R.id.search_root_layout)
        // The height check stops a bar that is not yet laid out from passing, since -2 times a
        // height of 0 is 0, the untouched translation; a 56-pixel bar must end at -112.
        waitFor { bar.height > 0 && bar.translationY == -2f * bar.height }

        drawer(main, R.id.nav_movies)
        // Opening movies fills the shared movie list with all eight movies.
        waitFor { MainActivity.movieList.size == 8 }
        drawer(main, R.id.nav_home)
        val slider = main.findViewById<CardSliderViewPager>(R.id.c_viewPager)
        // Back on home, the card slider holds five cards.
        waitFor { slider.adapter?.itemCount == 5 }
    }

    @Test
    fun wrongLinkLeadsToMyLinks() {
        // Replacing the password part gives a link whose credentials the panel refuses.
        LinkParser.setLink(link.replace("secret", "wrong"))
        launch<MainActivity>()
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(dialog.context.getString(R.string.wrong_link), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(MyLinksActivity::class.java, follow().javaClass)

        // Home left before its categories answer: their failure reaches no page.
        val errors = ArrayList<Throwable>()
        // RxJava passes errors that no subscriber can take to this handler, so collecting them
        // shows whether the abandoned categories load failed.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        // Started without idling, as a host does, so home's categories are still on their way.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().also { controllers.add(it) }.get()
        // The movies page replaces home while home's categories are still loading.
        open(main, MoviesFragment())
        waitFor { main.findViewById<View>(R.id.shimmer_view_container).visibility == View.GONE }
        // Reset before the assert, so a failing assert does not leave the handler in place for
        // later tests.
        RxJavaPlugins.reset()
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun liveTvPageListsEveryChannel() {
        val main = home()
        drawer(main, R.id.nav_live_tv)
        val page = page(main)
        waitFor { page.adapter!!.itemCount == 6 }
        assertEquals(allLive, page.texts())
    }

    @Test
    fun moviesPageListsAllAndOneCategory() {
        val main = home()
        // Opened again before the first answer: each movie is listed once.
        open(main, MoviesFragment())
        open(main, MoviesFragment())
        drawer(main, R.id.nav_movies)
        // Eight, not sixteen: the two early openings would list each movie twice if both answers
        // were added.
        waitFor { page(main).adapter!!.itemCount == 8 }
        // Posting a ChangeFragment with a Drama page, category id 22, swaps the page for that
        // category's movies.
        EventBus.getDefault().post(ChangeFragment(1, MoviesFragment().apply { arguments = category("22", "Drama") }))
        waitFor { page(main).adapter!!.itemCount == 2 }
        assertEquals(listOf("Silent Orchard", "Winter Violinist"), page(main).texts())
        // Loading one category leaves the shared list of all eight movies as it was.
        assertEquals(8, MainActivity.movieList.size)
    }

    @Test
    fun seriesPageListsAllAndOneCategory() {
        val main = home()
        // Opened again before the first answer: each series is listed once.
        open(main, TvSeriesFragment())
        open(main, TvSeriesFragment())
        drawer(main, R.id.nav_tv_series)
        waitFor { page(main).adapter!!.itemCount == 4 }
        assertEquals(listOf("Night News Desk", "Coral Detectives", "Glacier Chronicles", "Orbit Academy"), page(main).texts())
        EventBus.getDefault().post(ChangeFragment(3, TvSeriesFragment().apply { arguments = category("31", "Documentary") }))
        waitFor { page(main).adapter!!.itemCount == 1 }
        assertEquals(listOf("Glacier Chronicles"), page(main).texts())
        // The category load does not replace the shared list of four series either.
        assertEquals(4, MainActivity.seriesList.size)
    }

    @Test
    fun searchFindsTheNameInEveryKindAndNothingElse() {
        val main = home()
        tap(main.findViewById(R.id.search_iv))
        val search = follow()
        // Lower-case news still finds names written with News, so the match ignores case.
        search.findViewById<EditText>(R.id.search_text).setText("news")
        tap(search.findViewById(R.id.search_btn))
        val results = follow() as SearchResultActivity
        val found = results.findViewById<RecyclerView>(R.id.rv_homepage)
        waitFor { found.adapter != null }
        // Each kind with a match gets its header, then its matches: live TV, movies, series, in
        // that order.
        val news = listOf(main.getString(R.string.live_tv), "Harbor News 24", main.getString(R.string.movie), "The News Thief",
            main.getString(R.string.tv_series), "Night News Desk")
        assertEquals(news, found.texts())
        // The results' view built again shows each group once.
        rebuildView(results, results.supportFragmentManager.findFragmentById(R.id.fragment_container)!!)
        val again = results.findViewById<RecyclerView>(R.id.rv_homepage)
        waitFor { again.adapter != null }
        assertEquals(news, again.texts())

        // Opens the results screen directly, with the query in q and the kinds to search in type
        // as a comma-separated list.
        fun search(q: String, type: String) = launch<SearchResultActivity>(Intent(app, SearchResultActivity::class.java)
            .putExtra("q", q).putExtra("type", type))
        val movies = search("news", "movie").findViewById<RecyclerView>(R.id.rv_homepage)
        waitFor { movies.adapter != null }
        assertEquals(listOf(main.getString(R.string.movie), "The News Thief"), movies.texts())

        val none = search("zzz", "live,movie,tvseries").findViewById<RecyclerView>(R.id.rv_homepage)
        waitFor { none.adapter != null }
        // No match still sets an adapter, with no rows; compare the refused case below, where none
        // is set.
        assertEquals(0, none.adapter!!.itemCount)

        // A panel that refuses the link ends the wait with no results.
        MainActivity.liveStreamsList.clear()
        MainActivity.movieList.clear()
        MainActivity.seriesList.clear()
        LinkParser.setLink(link.replace("secret", "wrong"))
        val refused = search("news", "live,movie,tvseries")
        waitFor { refused.findViewById<View>(R.id.shimmer_view_container).visibility == View.GONE }
        // No adapter at all, unlike the empty one for a query with no match.
        assertEquals(null, refused.findViewById<RecyclerView>(R.id.rv_homepage).adapter)
    }
}
