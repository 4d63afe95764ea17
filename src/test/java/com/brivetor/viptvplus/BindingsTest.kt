/*
 * One Robolectric test inflates each view binding through a started AppCompatActivity's inflater.
 * For each listed field it checks that the field is the very view its root finds under the given
 * id. Included layouts are checked through their binding's root, found under the include's id.
 * Each binding's inflate also throws if its own lookups fail, so reaching the loop already proves
 * those lookups succeeded.
 */
package com.brivetor.viptvplus

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.brivetor.viptvplus.databinding.*
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every view binding inflates its own layout and binds its fields to the views with their ids. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun everyBindingInflatesItsLayoutAndBindsItsViews() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so AppCompat and Material widgets in the layouts can
        // resolve their themed attributes during inflation.
        controller.get().setTheme(R.style.AppThemeLight)
        // setup drives the activity through create, start and resume, so its inflater carries the
        // applied theme.
        val inflater = controller.setup().get().layoutInflater

        // For each binding: its name, its root, and (bound field, id that field's view has in the root).
        val bindings: List<Triple<String, View, List<Pair<View, Int>>>> = listOf(
            ActivitySearchBinding.inflate(inflater).run {
                // An include's id replaces the id of the included layout's root, so the nested
                // binding's root is found under R.id.toolbar.
                Triple("ActivitySearch", root, listOf(searchText to R.id.search_text, rangeSeekBar to R.id.range_seek_bar, toolbar.root to R.id.toolbar))
            },
            ActivitySearchResult2Binding.inflate(inflater).run {
                Triple("ActivitySearchResult2", root, listOf(fragmentContainer to R.id.fragment_container, toolbar.root to R.id.toolbar))
            },
            ActivitySearchResultBinding.inflate(inflater).run {
                Triple("ActivitySearchResult", root, listOf(movieRv to R.id.movie_rv, tvSeriesTitle to R.id.tv_series_title, toolbar.root to R.id.toolbar))
            },
            ActivitySettings2Binding.inflate(inflater).run {
                // Here toolbar is compared as a view itself, not as a nested binding's root.
                Triple("ActivitySettings2", root, listOf(notifySwitch to R.id.notify_switch, toolbar to R.id.toolbar))
            },
            AppBarLayoutBinding.inflate(inflater).run {
                // toolbar is the root itself; findViewById on a view returns that view when its
                // own id matches.
                Triple("AppBarLayout", root, listOf(toolbar to R.id.toolbar))
            },
            ContentDetailsBinding.inflate(inflater).run {
                Triple("ContentDetails", root, listOf(castRv to R.id.cast_rv, downloadBt to R.id.download_bt, seasonSpinner to R.id.season_spinner))
            },
            FragmentSearchResultBinding.inflate(inflater).run {
                Triple("FragmentSearchResult", root, listOf(rvHomepage to R.id.rv_homepage, noItem to R.id.no_item))
            },
            FragmentTvseriesBinding.inflate(inflater).run {
                Triple("FragmentTvseries", root, listOf(itemProgressBar to R.id.item_progress_bar, recyclerView to R.id.recyclerView, searchBar.root to R.id.search_bar))
            },
            HomepageItemTitleBinding.inflate(inflater).run {
                Triple("HomepageItemTitle", root, listOf(tvTitle to R.id.tv_title))
            },
            ItemGridImageAlbumsBinding.inflate(inflater).run {
                Triple("ItemGridImageAlbums", root, listOf(qualityTv to R.id.quality_tv, lytParent to R.id.lyt_parent))
            },
            LayoutCastCrewItemBinding.inflate(inflater).run {
                Triple("LayoutCastCrewItem", root, listOf(castCrewLayout to R.id.cast_crew_layout, crewNameTv to R.id.crew_name_tv))
            },
            LayoutCountryBinding.inflate(inflater).run {
                Triple("LayoutCountry", root, listOf(swipeLayout to R.id.swipe_layout, searchBar.root to R.id.search_bar))
            },
            LayoutCountryItem2Binding.inflate(inflater).run {
                Triple("LayoutCountryItem2", root, listOf(cardView to R.id.card_view, genreNameTv to R.id.genre_name_tv))
            },
            LayoutCountryItemBinding.inflate(inflater).run {
                Triple("LayoutCountryItem", root, listOf(cardView to R.id.card_view, genreNameTv to R.id.genre_name_tv))
            },
            ToolbarBinding.inflate(inflater).run {
                // btMenu is not listed, so only the title and search icon are compared here.
                Triple("Toolbar", root, listOf(pageTitleTv to R.id.page_title_tv, searchIv to R.id.search_iv))
            },
        )

        for ((name, root, fields) in bindings) {
            // A null root fails with the binding's name as the message.
            assertNotNull(name, root)
            for ((field, id) in fields) {
                // assertSame checks identity, so a field holding a different view, even one with
                // the same id, fails; the message names the binding and the id's entry name.
                assertSame("$name: ${root.resources.getResourceEntryName(id)}", root.findViewById<View>(id), field)
            }
        }
    }
}
