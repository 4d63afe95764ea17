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
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Jobs 4-7 and 9: home, the live TV, movies and series pages, and search. */
class BrowseTest : AppTest() {
    private val allLive = listOf("Harbor News 24", "Ticker Channel", "Pitchside Arena", "Velodrome TV", "Cartoon Meadow", "Puppet Lantern")

    /** The arguments HomeFragment gives a category's page. */
    private fun category(id: String, name: String) = Bundle().apply { putString("id", id); putString("name", name) }

    @Test
    fun homeShowsCategoryRowsAndABoxOpensItsPage() {
        val main = home()
        val rows = main.findViewById<RecyclerView>(R.id.rv_homepage)
        assertEquals(listOf(main.getString(R.string.live_tv), "Headlines", "Sports", "Kids",
            main.getString(R.string.movie), "Action", "Comedy", "Drama",
            main.getString(R.string.tv_series), "Crime", "Documentary", "Sci-Fi"), rows.texts())

        rows.item(1).findViewById<RecyclerView>(R.id.recyclerView).item(1).findViewById<View>(R.id.item_layout).performClick()
        val page = page(main)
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
        waitFor { bar.height > 0 && bar.translationY == -2f * bar.height }

        drawer(main, R.id.nav_movies)
        waitFor { MainActivity.movieList.size == 8 }
        drawer(main, R.id.nav_home)
        val slider = main.findViewById<CardSliderViewPager>(R.id.c_viewPager)
        waitFor { slider.adapter?.itemCount == 5 }
    }

    @Test
    fun wrongLinkLeadsToMyLinks() {
        LinkParser.setLink(link.replace("secret", "wrong"))
        launch<MainActivity>()
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(dialog.context.getString(R.string.wrong_link), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(MyLinksActivity::class.java, follow().javaClass)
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
        drawer(main, R.id.nav_movies)
        waitFor { page(main).adapter!!.itemCount == 8 }
        EventBus.getDefault().post(ChangeFragment(1, MoviesFragment().apply { arguments = category("22", "Drama") }))
        waitFor { page(main).adapter!!.itemCount == 2 }
        assertEquals(listOf("Silent Orchard", "Winter Violinist"), page(main).texts())
    }

    @Test
    fun seriesPageListsAllAndOneCategory() {
        val main = home()
        drawer(main, R.id.nav_tv_series)
        waitFor { page(main).adapter!!.itemCount == 4 }
        assertEquals(listOf("Night News Desk", "Coral Detectives", "Glacier Chronicles", "Orbit Academy"), page(main).texts())
        EventBus.getDefault().post(ChangeFragment(3, TvSeriesFragment().apply { arguments = category("31", "Documentary") }))
        waitFor { page(main).adapter!!.itemCount == 1 }
        assertEquals(listOf("Glacier Chronicles"), page(main).texts())
    }

    @Test
    fun searchFindsTheNameInEveryKindAndNothingElse() {
        val main = home()
        tap(main.findViewById(R.id.search_iv))
        val search = follow()
        search.findViewById<EditText>(R.id.search_text).setText("news")
        tap(search.findViewById(R.id.search_btn))
        val found = follow().findViewById<RecyclerView>(R.id.rv_homepage)
        waitFor { found.adapter != null }
        assertEquals(listOf(main.getString(R.string.live_tv), "Harbor News 24", main.getString(R.string.movie), "The News Thief",
            main.getString(R.string.tv_series), "Night News Desk"), found.texts())

        val none = launch<SearchResultActivity>(Intent(app, SearchResultActivity::class.java)
            .putExtra("q", "zzz").putExtra("type", "live,movie,tvseries")).findViewById<RecyclerView>(R.id.rv_homepage)
        waitFor { none.adapter != null }
        assertEquals(0, none.adapter!!.itemCount)
    }
}
