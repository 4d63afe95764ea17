package com.brivetor.viptvplus.network

import android.content.Context
import com.brivetor.viptvplus.utils.LinkParser
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the panel's Retrofit. Until changeBaseUrl is called, requests go to the domain of the
 * link in force in LinkParser.
 */
object RetrofitClient {
    private var baseUrl: String? = null

    fun getRetrofitNewApi(context: Context?): Retrofit {
        return Retrofit.Builder()
            .baseUrl((baseUrl ?: LinkParser.getDomain()).trimEnd('/') + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun changeBaseUrl(url: String, context: Context?) {
        baseUrl = url
    }
}
