/*
 * Shows movie streams in a three-column grid, with a shimmer placeholder while they load. If the
 * arguments carry a category id, it fetches that category's streams and titles the page with the
 * category name. Otherwise it uses the movie list held statically on MainActivity, fetching it
 * only while that list is empty. onViewCreated finds the views, applies dark-theme colours and
 * starts the load. onStart wires the menu and search buttons, and onDestroy disposes of the
 * pending request.
 */
package com.brivetor.viptvplus.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.brivetor.viptvplus.MainActivity
import com.brivetor.viptvplus.R
import com.brivetor.viptvplus.adapters.CommonAdapter
import com.brivetor.viptvplus.enums.VideoType
import com.brivetor.viptvplus.models.HomePageModel
import com.brivetor.viptvplus.models.HomePageType
import com.brivetor.viptvplus.network.RetrofitClient
import com.brivetor.viptvplus.network.apis.IpTvApi
import com.brivetor.viptvplus.utils.LinkParser
import com.brivetor.viptvplus.utils.SpacingItemDecoration
import com.brivetor.viptvplus.utils.Tools
import com.brivetor.viptvplus.utils.defaultThread
import io.reactivex.disposables.Disposable
import java.util.ArrayList

class MoviesFragment : Fragment() {
    private var pageTitle: TextView? = null
    private var searchRootLayout: LinearLayout? = null
    private lateinit var recyclerView: RecyclerView
    private var searchBar: CardView? = null
    private var menuIv: ImageView? = null
    private var searchIv: ImageView? = null
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private var coordinatorLayout: CoordinatorLayout? = null
    private var mAdapter: CommonAdapter? = null
    private var disposable: Disposable? = null
    /**
     * Holds the search bar's current hidden state so that animateSearchBar can ignore a request
     * that matches it.
     */
    var isSearchBarHide: Boolean = false

    /**
     * Empty when there are no arguments or no "id" key, and an empty id makes getVods show the
     * full movie list instead of one category.
     */
    private val categoryId: String by lazy {
        arguments?.getString("id", "") ?: ""
    }

    /**
     * Used only as the page title, and only when categoryId is not empty.
     */
    private val categoryName: String by lazy {
        arguments?.getString("name", "") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_movies, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because it assigns every view that the lines below dereference with !!.
        initComponent(view)

        // Default title; getVods replaces it with the category name when a category was given.
        pageTitle!!.text = resources.getString(R.string.movie)

        // Only the dark theme is recoloured here; light-theme colours come from the layout as
        // inflated.
        if (MainActivity.isDark) {
            pageTitle!!.setTextColor(MainActivity.activity.resources.getColor(R.color.white))
            searchBar!!.setCardBackgroundColor(MainActivity.activity.resources.getColor(R.color.black_window_light))
            menuIv!!.setImageDrawable(MainActivity.activity.resources.getDrawable(R.drawable.ic_menu))
            searchIv!!.setImageDrawable(MainActivity.activity.resources.getDrawable(R.drawable.ic_search_white))
        }

        getVods()
    }

    private fun initComponent(view: View) {
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt)
        searchRootLayout = view.findViewById(R.id.search_root_layout)
        searchBar = view.findViewById(R.id.search_bar)
        menuIv = view.findViewById(R.id.bt_menu)
        pageTitle = view.findViewById(R.id.page_title_tv)
        searchIv = view.findViewById(R.id.search_iv)
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container)
        shimmerFrameLayout.visibility = View.VISIBLE
        shimmerFrameLayout.startShimmer()

        recyclerView = view.findViewById(R.id.recyclerView)
        // Three columns, with a spacing decoration whose span count of 3 matches the grid.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.addItemDecoration(SpacingItemDecoration(3, Tools.dpToPx(activity, 0), true))
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
    }

    private fun getVods() {
        // A non-empty category id is fetched on every visit, since its results are kept only in
        // this fragment's adapter.
        if (categoryId.isNotEmpty()) {
            pageTitle!!.text = categoryName
            disposable = RetrofitClient
                .getRetrofitNewApi(MainActivity.activity)
                .create(IpTvApi::class.java)
                .getVodStreamsDetailsById(LinkParser.getVodCategoryDetailUrl(categoryId))
                .defaultThread()
                .subscribe({ data ->
                    val dataList = ArrayList<HomePageModel>()
                    // Each stream becomes an ITEM entry tagged with the MOVIE video type value; an
                    // empty response gives an empty grid.
                    for (item in data)
                        dataList.add(HomePageModel(item.stream_id, item.name, item.stream_icon, HomePageType.ITEM, VideoType.MOVIE.value))

                    mAdapter = CommonAdapter(requireContext(), dataList)
                    recyclerView.adapter = mAdapter
                    // The shimmer is stopped and hidden on success and on error alike, so the
                    // placeholder never stays up after the request ends.
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                }, { error ->
                    Log.e("vod hata", error.message.toString())
                    // On error no adapter is set, so the grid stays blank once the shimmer is
                    // hidden.
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                })
        } else {
            // MainActivity.movieList is shared across fragment instances, so the full list is
            // requested only while it is still empty.
            if (MainActivity.movieList.isEmpty()) {
                disposable = RetrofitClient
                    .getRetrofitNewApi(MainActivity.activity)
                    .create(IpTvApi::class.java)
                    .getVodStreamsDetailsById(LinkParser.getVodList())
                    .defaultThread()
                    .subscribe({ data ->
                        val dataList = ArrayList<HomePageModel>()
                        for (item in data)
                            // Items are appended straight into the shared list, so later visits
                            // take the cached branch below without a network call.
                            MainActivity.movieList.add(HomePageModel(item.stream_id, item.name, item.stream_icon, HomePageType.ITEM, VideoType.MOVIE.value))

                        mAdapter = CommonAdapter(requireContext(), MainActivity.movieList)
                        recyclerView.adapter = mAdapter
                        shimmerFrameLayout.stopShimmer()
                        shimmerFrameLayout.visibility = View.GONE
                    }, { error ->
                        Log.e("vod hata", error.message.toString())
                        shimmerFrameLayout.stopShimmer()
                        shimmerFrameLayout.visibility = View.GONE
                    })
            } else {
                // Movies were already loaded once; reuse the shared list
                mAdapter = CommonAdapter(requireContext(), MainActivity.movieList)
                recyclerView.adapter = mAdapter
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Both buttons delegate to MainActivity through a cast of the static activity reference.
        menuIv!!.setOnClickListener {
            (MainActivity.activity as MainActivity).openDrawer()
        }

        searchIv!!.setOnClickListener {
            (MainActivity.activity as MainActivity).goToSearchActivity()
        }

        shimmerFrameLayout.startShimmer()
    }

    override fun onDestroy() {
        // Disposing here stops a request still running from delivering into a destroyed fragment.
        disposable?.dispose()
        super.onDestroy()
    }

    private fun animateSearchBar(hide: Boolean) {
        // Returns early when the requested state equals the current one, so repeated calls do not
        // restart the animation.
        if (isSearchBarHide && hide || !isSearchBarHide && !hide) return
        isSearchBarHide = hide
        // Hiding moves the layout up by twice its height, so a 56 px bar goes to translationY
        // -112; showing returns it to 0. The animation starts after 100 ms and runs for 300 ms.
        val moveValue = if (hide) -(searchRootLayout!!.height * 2) else 0
        searchRootLayout!!.animate().translationY(moveValue.toFloat()).setStartDelay(100).setDuration(300).start()
    }
}
