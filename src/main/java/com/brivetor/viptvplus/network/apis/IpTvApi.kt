/*
 * Retrofit endpoint declarations in which every method takes its whole request URL through @Url,
 * so the caller supplies both path and query. Call methods run when the caller executes or
 * enqueues them, and Observable ones run when they are subscribed.
 */
package com.brivetor.viptvplus.network.apis

import com.brivetor.viptvplus.database.dbmodels.table.CategoryTable
import com.brivetor.viptvplus.database.dbmodels.table.LiveStream
import com.brivetor.viptvplus.database.dbmodels.table.Series
import com.brivetor.viptvplus.database.dbmodels.table.Vod

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface IpTvApi {

    @GET
    fun getLiveStreamsCategories(@Url url: String):Call<ArrayList<CategoryTable>>

    @GET
    fun getCategories(@Url url: String):Observable<ArrayList<CategoryTable>>

    @GET
    fun getLiveStreamsByCategoryId(@Url url: String):Call<ArrayList<LiveStream>>

    /**
     * Typed as Any, so Gson returns its generic maps and lists and the caller has to pick fields
     * out itself.
     */
    @GET
    fun getSeriesDetail(@Url url: String): Call<Any>

    /**
     * Movie info is left untyped too: info and movie_data as whatever Gson produces for Any.
     */
    @GET
    fun getVodDetail(@Url url: String): Call<Any>


    @GET
    fun getLiveStreamsDetailsById(@Url url: String):Observable<ArrayList<LiveStream>>

    @GET
    fun getVodStreamsDetailsById(@Url url: String):Observable<List<Vod>>

    @GET
    fun getSeriesDetailsById(@Url url: String):Observable<ArrayList<Series>>

}
