/*
 * Shows a three-column grid of TV series, either for the one category passed in the fragment
 * arguments or for the full series list. onViewCreated binds the views through initComponent,
 * applies the dark-theme colors and then calls getSeries. getSeries either requests series from
 * the API through RetrofitClient or reuses MainActivity.seriesList, a list reached through the
 * MainActivity class rather than an instance. Each series becomes a HomePageModel of type ITEM,
 * and the models are handed to a new CommonAdapter. The shimmer placeholder runs until data
 * arrives or the request fails, and the one subscription kept in disposable is released in
 * onDestroy.
 */
package com.brivetor.viptvplus.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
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
import com.brivetor.viptvplus.models.CommonModels
import com.brivetor.viptvplus.models.HomePageModel
import com.brivetor.viptvplus.models.HomePageType
import com.brivetor.viptvplus.network.RetrofitClient
import com.brivetor.viptvplus.network.apis.IpTvApi
import com.brivetor.viptvplus.utils.ApiResources
import com.brivetor.viptvplus.utils.LinkParser
import com.brivetor.viptvplus.utils.SpacingItemDecoration
import com.brivetor.viptvplus.utils.Tools
import com.brivetor.viptvplus.utils.defaultThread
import io.reactivex.disposables.Disposable
import java.util.ArrayList

class TvSeriesFragment : Fragment() {

    private lateinit var apiResources: ApiResources

    private var activity: MainActivity? = null
    private var isLoading = false

    private var adView: RelativeLayout? = null
    private val list: MutableList<CommonModels> = ArrayList()
    private var mAdapter: CommonAdapter? = null
    private var disposable: Disposable? = null
    private val pageCount = 1
    private var progressBar: ProgressBar? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private var tvNoItem: TextView? = null
    private var coordinatorLayout: CoordinatorLayout? = null

    private val controlsVisible = true
    private var scrolledDistance = 0

    private var searchRootLayout: LinearLayout? = null
    private var searchBar: CardView? = null
    private var menuIv: ImageView? = null
    private var pageTitle: TextView? = null
    private var searchIv: ImageView? = null

    /**
     * Read lazily from the arguments on first use; a missing bundle or key gives an empty string,
     * which getSeries treats as no category and so loads the full list.
     */
    private val categoryId: String by lazy {
        arguments?.getString("id", "").orEmpty()
    }
    private val categoryName: String by lazy {
        arguments?.getString("name", "").orEmpty()
    }
   

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Casting to the nullable type gives null when no activity is attached, but throws if the
        // host is any other Activity type.
        activity = getActivity() as MainActivity?

        return inflater.inflate(R.layout.fragment_movies,null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initComponent must run first because it assigns pageTitle and the other views that the
        // non-null assertions below would otherwise find null.
        initComponent(view)
        // This title holds only for the full list, because getSeries replaces it with categoryName
        // when a category id is present.
        pageTitle!!.text = resources.getString(R.string.tv_series)
        // In dark mode the colors and icons are loaded from MainActivity.activity's resources
        // rather than from this fragment's.
        if (MainActivity.isDark) {
            pageTitle!!.setTextColor(MainActivity.activity.resources.getColor(R.color.white))
            searchBar!!.setCardBackgroundColor(MainActivity.activity.resources.getColor(R.color.black_window_light))
            menuIv!!.setImageDrawable(MainActivity.activity.resources.getDrawable(R.drawable.ic_menu))
            searchIv!!.setImageDrawable(MainActivity.activity.resources.getDrawable(R.drawable.ic_search_white))
        }
        getSeries()
    }


    private fun initComponent(view: View) {

        apiResources = ApiResources()

        this.adView = view.findViewById(R.id.adView)
        progressBar = view.findViewById(R.id.item_progress_bar)
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container)
        // The placeholder starts here, and each branch of getSeries, including the error handlers,
        // stops it and sets it to GONE.
        shimmerFrameLayout.startShimmer()
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt)
        tvNoItem = view.findViewById(R.id.tv_noitem)

        searchRootLayout = view.findViewById(R.id.search_root_layout)
        searchBar = view.findViewById(R.id.search_bar)
        menuIv = view.findViewById(R.id.bt_menu)
        pageTitle = view.findViewById(R.id.page_title_tv)
        searchIv = view.findViewById(R.id.search_iv)

        recyclerView = view.findViewById(R.id.recyclerView)
        // The grid has 3 columns, and the decoration below is given the same span count with 0 dp
        // spacing, so the two must change together.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.addItemDecoration(SpacingItemDecoration(3, Tools.dpToPx(getActivity(), 0), true))
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        
    }


    private fun getSeries() {

        // With a category id, the series come from the category URL that LinkParser builds, and
        // the result is not cached, so each visit fetches again.
        if (categoryId.isNotEmpty()){

            pageTitle!!.text= categoryName

            disposable = RetrofitClient.getRetrofitNewApi(MainActivity.activity).create(IpTvApi::class.java).getSeriesDetailsById(
                LinkParser.getSeriesCategoryDetailUrl(categoryId)
            ).defaultThread().subscribe({
                        // Each series keeps only its series_id, name and cover, tagged as a
                        // TV_SERIES item; for example, a reply of 12 series fills 4 rows of 3
                        // cells.
                        seriesList ->

                    val listSeries = ArrayList<HomePageModel>()
                    for (series in seriesList){
                        listSeries.add(HomePageModel(series.series_id,series.name,series.cover, HomePageType.ITEM, VideoType.TV_SERIES.value))
                    }

                    // requireContext throws if the fragment is no longer attached when the reply
                    // arrives.
                    mAdapter = CommonAdapter(requireContext(), listSeries)
                    recyclerView.adapter = mAdapter
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                },{error->
                    Log.e("series hata", error.message.toString())
                    // On failure the error is only logged and the placeholder hidden, so the grid
                    // is left without an adapter.
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                })
        }else{
            // The full list is fetched only while the shared list is empty, so later visits reuse
            // it without a request; an empty reply leaves it empty, and the next visit fetches
            // again.
            if (MainActivity.seriesList.isEmpty()){


                disposable = RetrofitClient.getRetrofitNewApi(MainActivity.activity).create(IpTvApi::class.java).getSeriesDetailsById(
                    LinkParser.getSeriesList()
                ).defaultThread().subscribe({
                        seriesList ->

                    val listSeries = ArrayList<HomePageModel>()
                    for (series in seriesList){
                        listSeries.add(HomePageModel(series.series_id,series.name,series.cover, HomePageType.ITEM, VideoType.TV_SERIES.value))
                    }
                    MainActivity.seriesList.addAll(listSeries)
                    // The adapter is given the shared MainActivity.seriesList itself rather than
                    // the local listSeries, so it shows whatever that list holds.
                    mAdapter = CommonAdapter(requireContext(), MainActivity.seriesList)
                    recyclerView.adapter = mAdapter
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                },{error->
                    Log.e("series hata", error.message.toString())
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                })
            }else{
                // Series already loaded once: reuse the list cached in MainActivity
                mAdapter = CommonAdapter(requireContext(), MainActivity.seriesList)
                recyclerView.adapter = mAdapter
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        }


    }

    override fun onStart() {
        super.onStart()

        // The click listeners reach the host through the static MainActivity.activity reference,
        // and the cast throws if that reference is not a MainActivity.
        menuIv!!.setOnClickListener { (MainActivity.activity as MainActivity).openDrawer() }
        searchIv!!.setOnClickListener { (MainActivity.activity as MainActivity).goToSearchActivity() }


        shimmerFrameLayout.startShimmer()

    }

    override fun onDestroy() {
        // Disposing here stops a request still running from delivering into a destroyed fragment.
        disposable?.dispose()
        super.onDestroy()
    }

}
