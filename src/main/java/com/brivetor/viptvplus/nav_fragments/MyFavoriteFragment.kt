/*
 * Builds the favorites screen from a JSON record kept in SharedPreferences. The key is "fav_"
 * followed by the stored m3uKey value, and Gson turns that string into a UserFavorite. Each
 * non-empty category then adds a title string followed by its item list to homePageModels. That
 * mixed list goes straight to HomePageNewAdapter, and the shimmer placeholder is stopped and
 * hidden once the adapter is set. Nothing is loaded in onCreateView, so all of this work happens
 * once the view exists.
 */
package com.brivetor.viptvplus.nav_fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.brivetor.viptvplus.R
import com.brivetor.viptvplus.adapters.HomePageNewAdapter
import com.brivetor.viptvplus.models.UserFavorite

import java.util.ArrayList
import java.util.Timer

class MyFavoriteFragment : Fragment()  {
    private lateinit var rvHomePage: RecyclerView
    private lateinit var scrollView: NestedScrollView
    private lateinit var coordinatorLayout:CoordinatorLayout
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private var timer: Timer? = null
    private lateinit var noItem: ImageView
    private lateinit var sharedPreferencesForFavorite: SharedPreferences
    /**
     * Flat list read by the adapter, alternating a section title String with that section's list.
     * For example, 2 live streams, no movies and 3 series give four entries: live TV title, live
     * list, series title, series list.
     */
    var homePageModels: ArrayList<Any> = ArrayList()
    private lateinit var tvNoItem: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        return inflater.inflate(
            R.layout.fragment_search_result,
            null
        )
    }

    /**
     * Loads the favorites stored for the current playlist and shows them grouped by
     * live TV, movies and series.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPreferencesForFavorite =
            requireContext().getSharedPreferences("viptv+", Context.MODE_PRIVATE)
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container)
        tvNoItem = view.findViewById(R.id.tv_noitem)
        coordinatorLayout =  view.findViewById(R.id.coordinator_lyt)
        scrollView =  view.findViewById(R.id.scrollView)
        noItem = view.findViewById(R.id.no_item)
        rvHomePage = view.findViewById(R.id.rv_homepage)
        rvHomePage.setHasFixedSize(true)

        // A recreated view starts from an empty list, so no section is added twice.
        homePageModels.clear()
        // This is a Boolean? that is compared with == true below, so a null stored value counts
        // the same as an empty one and no sections are added.
        var favoriteExist = sharedPreferencesForFavorite.getString(
            "fav_" + sharedPreferencesForFavorite.getString("m3uKey", ""),
            ""
        )?.isNotEmpty()
        if (favoriteExist == true) {
            // The same preference key is read again here, and Gson maps the JSON onto
            // UserFavorite's liveStreams, movies and series lists.
            val favoriteData = Gson().fromJson(
                sharedPreferencesForFavorite.getString(
                    "fav_" + sharedPreferencesForFavorite.getString(
                        "m3uKey",
                        ""
                    ), ""
                ), UserFavorite::class.java
            )

            // Empty categories get no title, so the adapter is never handed a heading without
            // items.
            if (favoriteData.liveStreams.isNotEmpty()) {
                homePageModels.add(
                    requireContext().resources.getString(R.string.live_tv)
                )

                homePageModels.add(favoriteData.liveStreams)
            }


            if (favoriteData.movies.isNotEmpty()) {
                homePageModels.add(
                    requireContext().resources.getString(R.string.movie)
                )

                homePageModels.add(favoriteData.movies)
            }

            if (favoriteData.series.isNotEmpty()) {
                homePageModels.add(
                    requireContext().resources.getString(R.string.tv_series)
                )

                homePageModels.add(favoriteData.series)
            }
        }
        // The empty trailing lambda means item callbacks from the adapter do nothing on this
        // screen.
        rvHomePage.adapter = requireActivity().let {
            HomePageNewAdapter(
                it,
                homePageModels
            ) {

            }
        }
        shimmerFrameLayout.stopShimmer()
        shimmerFrameLayout.visibility = View.GONE
    }
}
