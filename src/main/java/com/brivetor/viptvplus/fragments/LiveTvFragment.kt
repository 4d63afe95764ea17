/*
 * Shows a three-column grid of live streams, with a shimmer placeholder while loading.
 * onViewCreated binds the views, applies dark-theme resources when MainActivity.isDark is set, and
 * then starts loading. With a category id argument it fetches that category through IpTvApi and
 * shows the result without caching it. Without one it uses the shared
 * MainActivity.liveStreamsList, filling it by a single request while it is empty. Any request
 * error falls back to the shared list, while onStart wires the menu and search buttons and
 * onDestroy disposes the subscription.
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

class LiveTvFragment : Fragment() {

    private var mAdapter: CommonAdapter? = null
    /**
     * A missing bundle or key yields an empty string, which makes getLiveView take the shared-list
     * path.
     */
    private val categoryId: String by lazy {
        arguments?.getString("id", ""
        ) ?: ""
    }
    /**
     * Read only when categoryId is non-empty, where it replaces the page title.
     */
    private val categoryName: String by lazy {
        arguments?.getString("name", ""
        ) ?: ""
    }
    private lateinit var recyclerView: RecyclerView
    private var mainActivity: MainActivity? = null
    private var disposable: Disposable? = null
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private var searchRootLayout: LinearLayout? = null
    private var searchBar: CardView? = null
    private var menuIv: ImageView? = null
    private var pageTitle: TextView? = null
    private var searchIv: ImageView? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast requires a MainActivity host; any other activity throws ClassCastException.
        mainActivity = activity as MainActivity
        return inflater.inflate(R.layout.fragment_livetv, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponent(view)
        // Default title; getLiveView overwrites it with categoryName when a category id is set.
        pageTitle!!.text = resources.getString(R.string.live_tv)
        // In light mode the layout's own colours and icons are kept.
        if(MainActivity.isDark) {
            pageTitle!!.setTextColor(MainActivity.activity.resources.getColor(R.color.white))
            searchBar!!.setCardBackgroundColor(MainActivity.activity.resources.getColor(R.color.black_window_light))
            menuIv!!.setImageDrawable(MainActivity.activity.resources.getDrawable(R.drawable.ic_menu))
            searchIv!!.setImageDrawable(MainActivity.activity.resources.getDrawable(R.drawable.ic_search_white))
        }
        // Stays visible until getLiveStreams or the category success callback stops it and sets it
        // to GONE.
        shimmerFrameLayout.visibility = View.VISIBLE
        shimmerFrameLayout.startShimmer()
        getLiveView()
    }

    private fun initComponent(view: View) {
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container)
        shimmerFrameLayout.startShimmer()
        searchRootLayout = view.findViewById(R.id.search_root_layout)
        searchBar = view.findViewById(R.id.search_bar)
        menuIv = view.findViewById(R.id.bt_menu)
        pageTitle = view.findViewById(R.id.page_title_tv)
        searchIv = view.findViewById(R.id.search_iv)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(MainActivity.activity, 3)
        // The span count of 3 matches the grid's columns, and the spacing is 0 dp.
        recyclerView.addItemDecoration(SpacingItemDecoration(3, Tools.dpToPx(activity, 0), true))
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
    }

    private fun getLiveStreams() {
        // Runs at the end of every path except category success, including both error handlers, so
        // a failed first load shows an empty grid.
        mAdapter = CommonAdapter(MainActivity.activity, MainActivity.liveStreamsList)
        recyclerView.adapter = mAdapter
        shimmerFrameLayout.stopShimmer()
        shimmerFrameLayout.visibility = View.GONE
    }

    // With a category id, loads that category's streams; otherwise shows the shared
    // stream list, fetching it first if it is still empty.
    private fun getLiveView() {
        // A non-empty id selects the category request.
        if (categoryId.count() > 0) {
            pageTitle!!.text = categoryName
            disposable = RetrofitClient.getRetrofitNewApi(MainActivity.activity).create(IpTvApi::class.java).getLiveStreamsDetailsById(
                LinkParser.getLiveStreamsCategoryDetailUrl(categoryId)).defaultThread().subscribe ({
                val list: ArrayList<HomePageModel> = ArrayList<HomePageModel>()
                for (item in it) {
                    // Each stream becomes an ITEM model tagged with the "tv" video type.
                    list.add(HomePageModel(item.stream_id, item.name, item.stream_icon,type = HomePageType.ITEM, VideoType.LIVE_STREAMS.value))
                }
                // Category results live only in this adapter and are not added to the shared list.
                mAdapter = CommonAdapter(MainActivity.activity, list)
                recyclerView.adapter = mAdapter
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }, {error ->
                Log.e("liveview hata", error.message.toString())
                // On failure the shared list is shown instead of the category.
                getLiveStreams()
            })
        } else if (MainActivity.liveStreamsList.isEmpty()) {
            disposable = RetrofitClient.getRetrofitNewApi(MainActivity.activity).create(IpTvApi::class.java).getLiveStreamsDetailsById(
                LinkParser.getLiveViewList()).defaultThread().subscribe ({
                val list: ArrayList<HomePageModel> = ArrayList<HomePageModel>()
                for (item in it) {
                    list.add(HomePageModel(item.stream_id, item.name, item.stream_icon, type = HomePageType.ITEM, VideoType.LIVE_STREAMS.value))
                }
                // Filling the shared list means later fragments without a category skip the
                // request; it is only appended here after the empty check.
                MainActivity.liveStreamsList.addAll(list)
                getLiveStreams()
            }, {error ->
                Log.e("liveview hata", error.message.toString())
                getLiveStreams()
            })
        } else {
            // A non-empty shared list is reused without any network call.
            getLiveStreams()
        }

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, replacing any listener set by an earlier start.
        menuIv!!.setOnClickListener {
            (MainActivity.activity as MainActivity).openDrawer()
        }
        searchIv!!.setOnClickListener {
            (MainActivity.activity as MainActivity).goToSearchActivity()
        }
        // The animation restarts on each start even after loading, but the container stays GONE
        // once hidden.
        shimmerFrameLayout.startShimmer()
    }

    override fun onDestroy() {
        // Disposing here stops a request still running from delivering into a destroyed fragment.
        disposable?.dispose()
        super.onDestroy()
    }
}
