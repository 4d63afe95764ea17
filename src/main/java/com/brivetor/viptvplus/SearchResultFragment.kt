/*
 * Shows the search results for a query and a type list passed in the fragment arguments, as
 * sections of matching live streams, movies and series in one RecyclerView. onViewCreated reads
 * the arguments, binds the views and then calls search. search zips three list sources. Each
 * source emits an empty list when its type was not requested, the shared MainActivity list when
 * that is already filled, or else a list fetched from the IPTV API and mapped to HomePageModel
 * items. Matching entries are collected into homePageModels, which is handed to HomePageNewAdapter
 * on the main thread, and onDestroy disposes the subscription.
 */
package com.brivetor.viptvplus

import android.os.Bundle
import android.util.Log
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
import com.brivetor.viptvplus.adapters.HomePageNewAdapter
import com.brivetor.viptvplus.database.DatabaseHelper
import com.brivetor.viptvplus.enums.VideoType
import com.brivetor.viptvplus.models.HomePageModel
import com.brivetor.viptvplus.models.HomePageType
import com.brivetor.viptvplus.models.home_content.Slide
import com.brivetor.viptvplus.network.RetrofitClient
import com.brivetor.viptvplus.network.apis.IpTvApi
import com.brivetor.viptvplus.utils.LinkParser
import com.brivetor.viptvplus.utils.defaultThread

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.Timer

class SearchResultFragment:Fragment() {
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private lateinit var tvNoItem: TextView
    private lateinit var coordinatorLayout: CoordinatorLayout
    private lateinit var noItem: ImageView
    private lateinit var rvHomePage: RecyclerView
    private lateinit var scrollView: NestedScrollView
    /**
     * The helper built here gets whatever context the fragment has at construction; onViewCreated
     * replaces it with one built from the attached context.
     */
    private var db: DatabaseHelper = DatabaseHelper(context)
    /**
     * Created in onViewCreated and cancelled in onDestroy; nothing in this class schedules work on
     * it.
     */
    private var timer: Timer? = null
    /**
     * Holds the zip subscription so onDestroy can dispose it and the result callback cannot touch
     * views afterwards.
     */
    var disposable: Disposable?=null
    var isFromSearch = false

    // Slides
    val slideList = ArrayList<Slide>()
    val slideImageMaxCount = 5
    /**
     * Filled from the comma-separated "type" argument, and each get*List checks its own key
     * against it; for "live,movie" it holds ["live", "movie"], so the series source emits an empty
     * list.
     */
    val searchType = ArrayList<String>()
    var randomlimit = 10
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_result, null)
    }
    /**
     * Mixed list passed to the adapter: each non-empty section is a String title followed by its
     * ArrayList of HomePageModel.
     */
    var homePageModels = ArrayList<Any>()
    var searchText = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchText = arguments?.getString("q")?:""
        var stringType = arguments?.getString("type","")?:""
        val list = stringType.split(",")
        searchType.addAll(list)
        // Cleared before a new search so sections from an earlier view are not shown twice.
        homePageModels.clear()
        db = DatabaseHelper(context)
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container)
        tvNoItem = view.findViewById(R.id.tv_noitem)
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt)
        scrollView = view.findViewById(R.id.scrollView)
        noItem = view.findViewById(R.id.no_item)
        rvHomePage = view.findViewById(R.id.rv_homepage)
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself.
        rvHomePage.setHasFixedSize(true)
        timer = Timer()
        // Called last because the subscribe callbacks use rvHomePage and shimmerFrameLayout, which
        // must already be bound.
        search()
    }
    // Loads live, movie and series lists together and keeps the entries whose name matches the search text
    private fun search(){
        // zip emits once, only after all three sources have each produced their list, so the
        // results render together; an error from any source skips the adapter and hides the shimmer.
        disposable = Observable.zip(getLiveList("live"),
            getVodList("movie"),
            getSeriesList("tvseries"),
            { liveList: List<HomePageModel>, vodList: List<HomePageModel>, seriesList: List<HomePageModel> ->
                if (liveList.isNotEmpty()) {
                    // The cache is filled only when it is empty, because on a cached run liveList
                    // is the cache object itself and adding it again would duplicate every entry.
                    if (MainActivity.liveStreamsList.isEmpty()){
                        MainActivity.liveStreamsList.addAll(liveList)
                    }
                    val filteredLiveList = ArrayList<HomePageModel>()
                    for (live in liveList) {
                        // An item matches when its name contains the text after both are
                        // lowercased, or after both are uppercased; for the name "Sports HD" and
                        // the text "hd", "sports hd" contains "hd". A null name throws here, which
                        // sends the zip to the error callback.
                        if (live.name!!.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault())) || live.name!!.uppercase(Locale.getDefault()).contains(searchText.uppercase(Locale.getDefault()))) {
                            filteredLiveList.add(live)
                        }
                    }
                    if (filteredLiveList.isNotEmpty()) {
                        // The title is added just before its list so the adapter sees each section
                        // header followed by its items.
                        homePageModels.add(getString(R.string.live_tv))
                        homePageModels.add(filteredLiveList)
                    }
                }
                if (vodList.isNotEmpty()) {
                    // Same caching rule as for live streams: the first fetched movie list becomes
                    // the shared list that later searches filter in memory.
                    if (MainActivity.movieList.isEmpty()){
                        MainActivity.movieList.addAll(vodList)
                    }
                    val filteredMovieList = ArrayList<HomePageModel>()
                    for (movie in vodList) {
                        if (movie.name!!.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault()))||movie.name!!.uppercase(Locale.getDefault()).contains(searchText.uppercase(Locale.getDefault()))) {
                            filteredMovieList.add(movie)
                        }
                    }
                    if (filteredMovieList.isNotEmpty()) {
                        homePageModels.add(getString(R.string.movie))
                        homePageModels.add(filteredMovieList)
                    }                }
                if (seriesList.isNotEmpty()) {
                    // Same caching rule again for series, so only the first fetched series list is
                    // stored.
                    if (MainActivity.seriesList.isEmpty()){
                        MainActivity.seriesList.addAll(seriesList)
                    }
                    val filteredSeriesList = ArrayList<HomePageModel>()
                    for (series in seriesList) {
                        if (series.name!!.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault()))||series.name!!.uppercase(Locale.getDefault()).contains(searchText.uppercase(Locale.getDefault()))) {
                            filteredSeriesList.add(series)
                        }
                    }
                    if (filteredSeriesList.isNotEmpty()) {
                        homePageModels.add(getString(R.string.tv_series))
                        homePageModels.add(filteredSeriesList)
                    }                }
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread once, after all three sources have emitted; the item
                // click handler passed here does nothing.
                val adapter = HomePageNewAdapter(requireContext(),homePageModels) {

                }
                rvHomePage.adapter = adapter
                // The shimmer placeholder stays visible until a result or an error arrives.
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }, {
                // The error is only logged; the section list stays as it was and no adapter is
                // set.
                Log.e("hata zip",it.message.toString())
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE

            })
    }
    /**
     * The parameter shadows the field, so this.searchType is the requested type list and
     * searchType is the key being checked.
     */
    private fun getLiveList(searchType:String): Observable<List<HomePageModel>> {
        if (this.searchType.contains(searchType)) {
            return if (MainActivity.liveStreamsList.isEmpty()) {
                // Each element of the fetched list is emitted on its own, mapped to a LIVE_STREAMS
                // item, and gathered back by toList, which emits one list once the stream
                // completes.
                RetrofitClient.getRetrofitNewApi(MainActivity.activity).create(IpTvApi::class.java)
                    .getLiveStreamsDetailsById(LinkParser.getLiveViewList())
                    .defaultThread()
                    .flatMapIterable { list ->
                        return@flatMapIterable list
                    }.map {live ->
                        HomePageModel(
                            live.stream_id,
                            live.name,
                            live.stream_icon,
                            HomePageType.ITEM,
                            VideoType.LIVE_STREAMS.value
                        )
                    }.toList()
                    .toObservable()

            }else{
                // Emits the shared cache list object itself, not a copy.
                Observable.fromCallable {
                    MainActivity.liveStreamsList
                }
            }
        }else{
            // An empty list still gives zip a value for this slot; a source that completed without
            // emitting would stop zip from emitting at all.
            return Observable.fromCallable {
                ArrayList()
            }
        }
    }
    
    /**
     * Same three-way choice as getLiveList, using the VOD endpoint, the movie cache and the MOVIE
     * video type.
     */
    private fun getVodList(searchType:String): Observable<List<HomePageModel>>{
        if (this.searchType.contains(searchType)){
            return if (MainActivity.movieList.isEmpty()){
                RetrofitClient.getRetrofitNewApi(MainActivity.activity).create(IpTvApi::class.java).getVodStreamsDetailsById(LinkParser.getVodList()).defaultThread()
                    .flatMapIterable {
                        return@flatMapIterable it }.map {
                        HomePageModel(it.stream_id, it.name, it.stream_icon, HomePageType.ITEM, VideoType.MOVIE.value)
                    }.toList().toObservable()

            }else{
                Observable.fromCallable {
                    MainActivity.movieList
                }
            }

        }else{
            return Observable.fromCallable {
                ArrayList()
            }
        }

    }
    /**
     * Same pattern for series, except that items take series_id and cover in place of stream_id
     * and stream_icon.
     */
    private fun getSeriesList(searchType:String): Observable<List<HomePageModel>>{
        if (this.searchType.contains(searchType)){
            return if (MainActivity.seriesList.isEmpty()){
                RetrofitClient.getRetrofitNewApi(MainActivity.activity).create(IpTvApi::class.java).getSeriesDetailsById(LinkParser.getSeriesList()).defaultThread().flatMapIterable {
                    return@flatMapIterable it
                }.map {
                    HomePageModel(it.series_id, it.name, it.cover, HomePageType.ITEM, VideoType.TV_SERIES.value)
                }.toList().toObservable()

            }else{
                Observable.fromCallable {
                    MainActivity.seriesList
                }
            }

        }else{
            return Observable.fromCallable {
                ArrayList()
            }
        }
    }

    override fun onDestroy() {
        // Disposing stops a pending network result from updating views after the fragment is gone.
        disposable?.dispose()
        timer?.cancel()
        super.onDestroy()
    }
}
