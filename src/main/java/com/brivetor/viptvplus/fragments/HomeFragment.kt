/*
 * Builds the home screen: a carousel of up to five movie posters at the top, a vertical list of
 * category sections below it, and a search bar that slides away while the user scrolls down. On
 * view creation, setHomePageItems either reuses the list cached in MainActivity.homePageModelList
 * or fetches the live, movie and series categories together, tags each with its VideoType, caches
 * the result and passes it to setAdapter. sliderImage walks MainActivity.movieList one poster at a
 * time through Glide and collects the posters that load into slideList, which setSlideImageAdapter
 * then hands to the pager. Tapping a category posts a ChangeFragment event on the default
 * EventBus, which carries the target fragment and its index.
 */
package com.brivetor.viptvplus.fragments

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.islamkhsh.CardSliderViewPager
import com.brivetor.viptvplus.MainActivity
import com.brivetor.viptvplus.R
import com.brivetor.viptvplus.adapters.HomePageNewAdapter
import com.brivetor.viptvplus.adapters.SliderAdapter
import com.brivetor.viptvplus.database.DatabaseHelper
import com.brivetor.viptvplus.database.dbmodels.table.CategoryTable
import com.brivetor.viptvplus.enums.VideoType
import com.brivetor.viptvplus.models.ChangeFragment
import com.brivetor.viptvplus.models.CommonModels
import com.brivetor.viptvplus.models.HomePageModel
import com.brivetor.viptvplus.models.HomePageType
import com.brivetor.viptvplus.models.home_content.Slide
import com.brivetor.viptvplus.mylinks.MyLinksActivity
import com.brivetor.viptvplus.network.RetrofitClient
import com.brivetor.viptvplus.network.apis.IpTvApi
import com.brivetor.viptvplus.utils.LinkParser
import com.brivetor.viptvplus.utils.defaultThread
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import org.greenrobot.eventbus.EventBus

class HomeFragment : Fragment() {
    private lateinit var rvHomePage: RecyclerView
    private lateinit var searchBar: CardView
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private lateinit var menuIv: ImageView
    lateinit var cViewPager: CardSliderViewPager
    private lateinit var searchIv: ImageView
    private lateinit var noItem: ImageView
    private lateinit var searchRootLayout: LinearLayout
    private lateinit var scrollView: NestedScrollView
    private lateinit var timer: Timer
    var isSearchBarHide: Boolean = false
    private lateinit var pageTitle: TextView
    private lateinit var tvNoItem: TextView
    private lateinit var coordinatorLayout: CoordinatorLayout
    private val listSlider = ArrayList<CommonModels>()
    /**
     * Created again in onViewCreated, where the fragment's context is available.
     */
    private var db: DatabaseHelper? = DatabaseHelper(context)
    /**
     * Disposed in both onPause and onDestroy.
     */
    var disposable: Disposable? = null
    // The category requests; released only at destroy, as nothing starts them again on resume.
    private var categoriesDisposable: Disposable? = null
    /**
     * Slides for posters that loaded, in movieList order; sliderImage appends to it and
     * setSlideImageAdapter passes it to SliderAdapter.
     */
    val slideList = ArrayList<Slide>()
    val slideImageMaxCount = 5
    /**
     * Mixed list: a section title String, followed by that section's list of items, repeated per
     * section. HomePageNewAdapter receives this list as it is.
     */
    var homePageModels = ArrayList<Any>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, null)
    }

    /**
     * Every view must be bound before setHomePageItems and sliderImage run, because their
     * callbacks use rvHomePage, shimmerFrameLayout, noItem and cViewPager.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        db = DatabaseHelper(context)
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container)
        tvNoItem = view.findViewById(R.id.tv_noitem)
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt)
        scrollView = view.findViewById(R.id.scrollView)
        searchRootLayout = view.findViewById(R.id.search_root_layout)
        searchBar = view.findViewById(R.id.search_bar)
        menuIv = view.findViewById(R.id.bt_menu)
        noItem = view.findViewById(R.id.no_item)
        pageTitle = view.findViewById(R.id.page_title_tv)
        searchIv = view.findViewById(R.id.search_iv)
        rvHomePage = view.findViewById(R.id.rv_homepage)
        rvHomePage.setHasFixedSize(true)
        cViewPager = view.findViewById(R.id.c_viewPager)
        setHomePageItems()
        // Starts the poster chain at the first movie. If movieList is empty, the guard in
        // sliderImage does nothing and the pager gets no adapter.
        sliderImage(0)
        pageTitle.text = resources.getString(R.string.home)
        if (MainActivity.isDark) {
            pageTitle.setTextColor(MainActivity.activity.resources.getColor(R.color.white))
            searchBar.setCardBackgroundColor(MainActivity.activity.resources.getColor(R.color.black_window_light))
            menuIv.setImageDrawable(MainActivity.activity.resources.getDrawable(R.drawable.ic_menu))
            searchIv.setImageDrawable(MainActivity.activity.resources.getDrawable(R.drawable.ic_search_white))
        }
        // A cancelled java.util.Timer takes no new tasks. onPause cancels this one, and a new one
        // is made only here.
        timer = Timer()
        // Scrolling up shows the bar and scrolling down hides it. Equal scroll positions match
        // neither check, so the bar stays as it is.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY < oldScrollY) {
                animateSearchBar(false)
            }

            if (scrollY > oldScrollY) {
                animateSearchBar(true)
            }
        })
    }

    override fun onDestroy() {
        disposable?.dispose()
        categoriesDisposable?.dispose()
        super.onDestroy()
    }

    private fun setHomePageItems() {
        // The list cached in MainActivity is reused, so the network is hit only while that cache
        // is empty.
        if (MainActivity.homePageModelList.isEmpty()){
            // zip emits once, after all three category requests have each produced a value. If any
            // request fails, the error branch runs instead and nothing is cached.
            categoriesDisposable = Observable.zip(getCategoriesByType(VideoType.LIVE_STREAMS),getCategoriesByType(VideoType.MOVIE),
                getCategoriesByType(VideoType.TV_SERIES),
                { liveCategories, movieCategories, seriesCategories ->
                    if (liveCategories.isNotEmpty()){
                        homePageModels.add(getString(R.string.live_tv))
                        liveCategories.forEach {
                            it.type = VideoType.LIVE_STREAMS
                        }
                        homePageModels.add(liveCategories)
                    }
                    if (movieCategories.isNotEmpty()){
                        homePageModels.add(getString(R.string.movie))
                        movieCategories.forEach {
                            it.type = VideoType.MOVIE
                        }
                        homePageModels.add(movieCategories)
                    }
                    if (seriesCategories.isNotEmpty()){
                        homePageModels.add(getString(R.string.tv_series))
                        seriesCategories.forEach {
                            it.type = VideoType.TV_SERIES
                        }
                        homePageModels.add(seriesCategories)
                    }
                }).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe({
                // Caches the same list object, not a copy. Later changes to homePageModels
                // therefore also change the cache.
                MainActivity.homePageModelList = homePageModels
                setAdapter()
            },{
                // The dialog cannot be cancelled; its only button opens MyLinksActivity.
                AlertDialog.Builder(requireContext()).setCancelable(false).setMessage(getString(R.string.wrong_link)).setPositiveButton(getString(R.string.my_links),
                    DialogInterface.OnClickListener { dialog, which ->
                        startActivity(Intent(requireContext(),MyLinksActivity::class.java))
                    }).create().show()
            })
        }else{
            // Shares the cached object, so the adapter and the cache hold one list.
            homePageModels = MainActivity.homePageModelList
            setAdapter()
        }
    }

    private fun getCategoriesByType(type: VideoType): Observable<ArrayList<CategoryTable>> {
        val api = RetrofitClient.getRetrofitNewApi(MainActivity.activity).create(IpTvApi::class.java)
        // The when is used as an argument expression, so it must cover every VideoType. A new enum
        // value fails to compile until it gets a URL here.
        return api.getCategories(when(type){
            VideoType.LIVE_STREAMS -> LinkParser.getLiveStreamsCategoriesUrl()
            VideoType.MOVIE -> LinkParser.getVodCategoriesUrl()
            VideoType.TV_SERIES -> LinkParser.getSeriesCategoriesUrl()
        })
    }

    /**
     * First step of a chain: live streams, then getVods, then getSeries, then setAdapter. Each
     * step calls the next on success and on error, so one failed request skips only its own
     * section, title included.
     */
    private fun getLiveView() {
        // Cleared before the request so that results are not appended to those of an earlier run.
        MainActivity.liveStreamsList.clear()
        RetrofitClient.getRetrofitNewApi(MainActivity.activity)
            .create(IpTvApi::class.java).getLiveStreamsDetailsById(LinkParser.getLiveViewList()).defaultThread()
            .subscribe({

                homePageModels.add(MainActivity.activity.getString(R.string.live_tv))

                val resultList = it.map { live ->
                    HomePageModel(
                        live.stream_id,
                        live.name,
                        live.stream_icon,
                        HomePageType.ITEM,
                        VideoType.LIVE_STREAMS.value
                    )
                }
                MainActivity.liveStreamsList.addAll(resultList)
                // MainActivity keeps every stream, but the section shows at most the first 50.
                homePageModels.add(resultList.take(50))
                getVods()
            }, {
                Log.e("liveview hata",it.message.toString())
                getVods()
            })
    }

    private fun getVods(){
        MainActivity.movieList.clear()
        RetrofitClient.getRetrofitNewApi(MainActivity.activity)
            .create(IpTvApi::class.java).getVodStreamsDetailsById(LinkParser.getVodList()).defaultThread()
            .subscribe({

                homePageModels.add(MainActivity.activity.getString(R.string.movie))

                // Every movie goes to movieList; only those past index 20 are shown on the home list
                val resultList = it.mapIndexedNotNull { index, vod ->
                    when(index){
                        in 0..20 -> {
                            HomePageModel(vod.stream_id, vod.name, vod.stream_icon,
                                HomePageType.ITEM, VideoType.MOVIE.value).also {
                                homeModel ->
                                MainActivity.movieList.add(homeModel)
                            }
                            null
                        }
                        else ->
                            HomePageModel(vod.stream_id, vod.name, vod.stream_icon,
                                HomePageType.ITEM, VideoType.MOVIE.value).also {
                                    homeModel -> MainActivity.movieList.add(homeModel)
                            }
                    }
                }
                // Empties the carousel buffer that sliderImage fills.
                slideList.clear()
                homePageModels.add(resultList.take(50))
                getSeries()
            }, {
                Log.e("vod hata",it.message.toString())
                getSeries()
            })
    }

    /**
     * Loads one poster into noItem and decides in the Glide callback whether to move on, so
     * posters are tried strictly one after another. Example: with 8 movies where positions 1 and 3
     * fail, slides come from positions 0, 2, 4, 5 and 6, and the chain stops at 6 with five
     * slides.
     */
    fun sliderImage(position: Int) {
        // Guards against positions past the end of the list; such a call does nothing.
        if (MainActivity.movieList.size>position){
            val myOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(MainActivity.activity)
                .load(MainActivity.movieList[position].image)
                .apply(myOptions)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed poster is skipped. When the last movie fails, the pager is
                        // built from whatever was collected, even if that is nothing.
                        if (position+1 < MainActivity.movieList.size) {
                            MainActivity.activity.runOnUiThread {
                                // Posting to the main looper spaces the next request 50 ms after
                                // this callback.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    sliderImage(position + 1)
                                }, 50)
                            }
                        }else{
                            setSlideImageAdapter()
                        }
                        // Returning false lets Glide go on with its usual handling of the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // movieList is read again here because the callback runs later, after the
                        // load has finished.
                        val item = MainActivity.movieList[position]
                        val slide = Slide().also {
                            it.id = item.id.toString()
                            it.title = item.name
                            it.imageLink = item.image
                            it.actionId = item.id.toString()
                            it.actionType = VideoType.MOVIE.value
                        }
                        slideList.add(slide)
                        // Stops after slideImageMaxCount (5) successful images, or at the last movie.
                        if (slideList.size == slideImageMaxCount || position + 1 == MainActivity.movieList.size) {
                            setSlideImageAdapter()
                        } else {
                            MainActivity.activity.runOnUiThread {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    sliderImage(position + 1)
                                }, 50)
                            }
                        }
                        return false
                    }
                }).into(noItem)
        }
    }

    fun setSlideImageAdapter() {
        // SliderAdapter receives a callback that puts new items into the same adapter, reattaches
        // it and refreshes it, mirroring the setup below.
        val sliderAdapter = SliderAdapter(slideList) { adapter, items ->
            adapter.setItems(items)
            cViewPager.setAdapter(adapter)
            cViewPager.offscreenPageLimit = 50
            adapter.notifyDataSetChanged()
        }
        cViewPager.setAdapter(sliderAdapter)
        // With at most slideImageMaxCount slides, a limit of 50 keeps every page alive.
        cViewPager.offscreenPageLimit = 50
        sliderAdapter.notifyDataSetChanged()
    }

    /**
     * Last step of the chain. setAdapter runs on success and on error, so the shimmer is hidden
     * either way.
     */
    private fun getSeries() {
        MainActivity.seriesList.clear()
        RetrofitClient.getRetrofitNewApi(MainActivity.activity)
            .create(IpTvApi::class.java).getSeriesDetailsById(LinkParser.getSeriesList()).defaultThread()
            .subscribe({

                homePageModels.add(MainActivity.activity.getString(R.string.tv_series))

                val resultList = it.map { series ->
                    HomePageModel(series.series_id,series.name,series.cover,
                        HomePageType.ITEM,
                        VideoType.TV_SERIES.value)
                }
                MainActivity.seriesList.addAll(resultList)
                // Like the other sections, MainActivity gets the full list while the home list
                // shows at most 50 items.
                homePageModels.add(resultList.take(50))
                setAdapter()
            }, {
                Log.e("series hata",it.message.toString())
                setAdapter()
            })
    }

    private fun setAdapter() {
        // A new adapter is built on each call and replaces the old one. The click handler opens
        // the list for the chosen category.
        val mAdapter = HomePageNewAdapter(MainActivity.activity, homePageModels) {
            val bundle = Bundle()
            // The category is passed to the target fragment under the keys "id" and "name".
            bundle.putString("id", it.category_id)
            bundle.putString("name", it.category_name)
            var fragment: Fragment
            var index: Int
            // Fragment and index pairs: movies 1, live 2, series 3. Any other type goes to a new
            // HomeFragment with index 0.
            when (it.type){
                VideoType.LIVE_STREAMS -> {
                    fragment = LiveTvFragment()
                    index = 2
                }
                VideoType.MOVIE -> {
                    fragment = MoviesFragment()
                    index = 1
                }
                VideoType.TV_SERIES -> {
                    fragment = TvSeriesFragment()
                    index = 3
                }
                else -> {
                    fragment = HomeFragment()
                    index = 0
                }
            }
            fragment.arguments = bundle
            EventBus.getDefault().post(ChangeFragment(index,fragment))
        }
        rvHomePage.adapter = mAdapter
        // Stopping and hiding the shimmer here means the placeholder stays visible until section
        // data has been set.
        shimmerFrameLayout.stopShimmer()
        shimmerFrameLayout.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Both listeners cast MainActivity.activity to MainActivity.
        menuIv.setOnClickListener { (MainActivity.activity as MainActivity).openDrawer() }
        searchIv.setOnClickListener { (MainActivity.activity as MainActivity).goToSearchActivity() }
        shimmerFrameLayout.startShimmer()
    }

    override fun onPause() {
        super.onPause()
        // Releases disposable while the fragment is off screen; categoriesDisposable is kept until
        // onDestroy.
        disposable?.dispose()
        shimmerFrameLayout.stopShimmer()
        timer.cancel()
    }

    private fun animateSearchBar(hide: Boolean) {
        // Returns early when the bar is already in the requested state, so repeated scroll events
        // in one direction start just one animation.
        if (isSearchBarHide && hide || !isSearchBarHide && !hide) return
        isSearchBarHide = hide
        // Moves the bar up by twice its height so it fully leaves the screen. For example, a
        // height of 60 px gives translationY of -120, and showing it again returns to 0.
        val moveY = if (hide) -(2 * searchRootLayout.height) else 0
        // Each move waits 100 ms and then runs for 300 ms.
        searchRootLayout.animate().translationY(moveY.toFloat()).setStartDelay(100)
            .setDuration(300).start()
    }
}
