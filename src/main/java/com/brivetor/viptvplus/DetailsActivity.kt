/*
 * Shows one item's details and plays it. onCreate reads the extras and marks the favorite button
 * from the stored favorites. It then either builds a live-stream link at once or sends a detail
 * request. That request's callback comes through onInfo, which fills the shared text fields. It
 * then hands the body to the movie step, or to showSeasons and showEpisodes for series. Every play
 * path goes through play, which keeps at most one ExoPlayer, and onDestroy releases it. Favorites
 * are read and written as one Gson JSON value in the "viptv+" preferences, under a key built from
 * the stored m3uKey.
 */
package com.brivetor.viptvplus

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.brivetor.viptvplus.adapters.CommonAdapter
import com.brivetor.viptvplus.databinding.ContentDetailsBinding
import com.brivetor.viptvplus.enums.VideoType
import com.brivetor.viptvplus.models.EpiModel
import com.brivetor.viptvplus.models.Episodes
import com.brivetor.viptvplus.models.HomePageModel
import com.brivetor.viptvplus.models.HomePageType
import com.brivetor.viptvplus.models.UserFavorite
import com.brivetor.viptvplus.network.RetrofitClient
import com.brivetor.viptvplus.network.apis.IpTvApi
import com.brivetor.viptvplus.utils.LinkParser
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Details of a poster tapped anywhere: extras vType (a VideoType value), id, name and image. It
 * opens only behind SubscriptionControlActivity, which sends isSubscripted = true.
 */
class DetailsActivity : AppCompatActivity() {
    private lateinit var binding: ContentDetailsBinding
    private var player: SimpleExoPlayer? = null
    private var vType = ""
    private var id = 0
    private var name: String? = null
    private var image: String? = null
    private val gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the flag, the same extras are forwarded and this screen finishes; the return
        // matters because binding was never inflated.
        if (!intent.getBooleanExtra("isSubscripted", false)) {
            startActivity(Intent(this, SubscriptionControlActivity::class.java).putExtras(intent))
            finish()
            return
        }
        binding = ContentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        vType = intent.getStringExtra("vType") ?: ""
        id = intent.getIntExtra("id", 0)
        name = intent.getStringExtra("name")
        image = intent.getStringExtra("image")
        binding.textName.text = name
        Glide.with(this).load(image).placeholder(R.drawable.poster_placeholder).into(binding.imageThumb)
        binding.imgBack.setOnClickListener { finish() }
        // The heart starts selected when the list for this vType already holds an entry with this
        // id.
        binding.addFav.isSelected = favoriteList(loadFavorites()).any { it.id == id }
        binding.addFav.setOnClickListener { toggleFavorite() }
        val api = RetrofitClient.getRetrofitNewApi(this).create(IpTvApi::class.java)
        when (vType) {
            // For movies the watch button gets its listener only once the detail answer arrives,
            // since the link needs container_extension from movie_data.
            VideoType.MOVIE.value -> api.getVodDetail(LinkParser.getVodDetail(id)).enqueue(onInfo { body ->
                val extension = (body["movie_data"] as? Map<*, *>)?.get("container_extension")?.toString()
                binding.watchNowBt.setOnClickListener { play(LinkParser.getLink("movie", id, extension)) }
            })
            // A missing or non-map episodes value shows an empty season list rather than failing.
            VideoType.TV_SERIES.value -> api.getSeriesDetail(LinkParser.getSeriesDetail(id)).enqueue(onInfo { body ->
                showSeasons(body["episodes"] as? Map<*, *> ?: emptyMap<Any, Any>())
            })
            // Live streams send no request: the link comes from the id alone, and the detail texts
            // stay as laid out.
            VideoType.LIVE_STREAMS.value -> {
                binding.watchNowBt.setOnClickListener { play(LinkParser.getLink(streamId = id)) }
                binding.llOtherLiveStreamsContainer.visibility = View.VISIBLE
                binding.watchLiveTv.setOnClickListener {
                    startActivity(Intent(this, ItemTVActivity::class.java).putExtra("title", getString(R.string.live_tv)))
                }
            }
        }
    }

    /** Shows the answer's info on the main thread, then hands the whole answer on. */
    private fun onInfo(then: (Map<*, *>) -> Unit) = object : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            runOnUiThread {
                // Gson reads a JSON object into a Map when the call type is Any, so a non-object
                // body or an error response with no body logs the HTTP code and stops here.
                val body = response.body() as? Map<*, *>
                if (body == null) {
                    Log.e("details hata", response.code().toString())
                    return@runOnUiThread
                }
                val info = body["info"] as? Map<*, *> ?: emptyMap<Any, Any>()
                binding.tvDetails.text = info["plot"]?.toString()
                binding.tvGenre.text = info["genre"]?.toString()
                // Either spelling of the release date key is accepted, the lowercase one first.
                binding.tvReleaseDate.text = (info["releasedate"] ?: info["releaseDate"])?.toString()
                binding.tvDirector.text = info["director"]?.toString()
                binding.tvCast.text = info["cast"]?.toString()
                then(body)
            }
        }

        // A failed request is only logged, so a movie's watch button then never gets a listener.
        override fun onFailure(call: Call<Any>, t: Throwable) {
            Log.e("details hata", t.message.toString())
        }
    }

    private fun showSeasons(episodes: Map<*, *>) {
        // Keys are sorted as numbers, so season "10" follows "2"; a non-numeric key sorts as 0.
        // Each value goes through a Gson tree so it can be read as an EpiModel array.
        val seasons = episodes.entries.sortedBy { it.key.toString().toIntOrNull() ?: 0 }.map {
            Episodes(it.key.toString(), gson.fromJson(gson.toJsonTree(it.value), Array<EpiModel>::class.java).toList())
        }
        binding.rvServerList.layoutManager = GridLayoutManager(this, 3)
        binding.seasonSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, seasons.map { it.season })
        binding.seasonSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, rowId: Long) {
                showEpisodes(seasons[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Shows the first season at once; later spinner picks call showEpisodes again with the
        // chosen season.
        if (seasons.isNotEmpty()) showEpisodes(seasons[0])
    }

    private fun showEpisodes(season: Episodes) {
        val models = ArrayList(season.episodeList.map {
            // Every episode reuses the series poster; an id that is not a number becomes null.
            HomePageModel(it.id?.toIntOrNull(), it.title, image, HomePageType.ITEM, vType)
        })
        val adapter = CommonAdapter(this, models)
        // position indexes episodeList directly, which works because models was mapped from it one
        // to one in the same order; a null id falls back to 0.
        adapter.listener = { model, position ->
            play(LinkParser.getLink("series", model.id ?: 0, season.episodeList[position].container_extension))
            true
        }
        binding.rvServerList.adapter = adapter
    }

    private fun play(url: String) {
        // Releasing first ensures only one player is ever alive and attached to videoView.
        player?.release()
        player = SimpleExoPlayer.Builder(this).build().also {
            binding.videoView.player = it
            it.setMediaItem(MediaItem.fromUri(url))
            it.prepare()
            it.playWhenReady = true
        }
        binding.exoPlayerLayout.visibility = View.VISIBLE
    }

    private val preferences by lazy { getSharedPreferences("viptv+", MODE_PRIVATE) }

    /**
     * Each link has its own favorites, e.g. m3uKey "abc" gives the key "fav_abc".
     */
    private fun favoriteKey() = "fav_" + preferences.getString("m3uKey", "")

    /**
     * When nothing is stored yet, Gson yields null and an empty UserFavorite is used.
     */
    private fun loadFavorites(): UserFavorite =
        gson.fromJson(preferences.getString(favoriteKey(), ""), UserFavorite::class.java) ?: UserFavorite()

    /**
     * Any vType other than live or movie, including an empty one, uses the series list.
     */
    private fun favoriteList(favorite: UserFavorite) = when (vType) {
        VideoType.LIVE_STREAMS.value -> favorite.liveStreams
        VideoType.MOVIE.value -> favorite.movies
        else -> favorite.series
    }

    private fun toggleFavorite() {
        val favorite = loadFavorites()
        val list = favoriteList(favorite)
        // removeAll reports whether it removed anything, so a tap on a saved item removes every
        // entry with this id, and a tap on an unsaved one adds it.
        if (!list.removeAll { it.id == id }) list.add(HomePageModel(id, name, image, HomePageType.ITEM, vType))
        preferences.edit().putString(favoriteKey(), gson.toJson(favorite)).apply()
        binding.addFav.isSelected = list.any { it.id == id }
    }

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }
}
