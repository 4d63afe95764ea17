/*
 * Holds the parts of one playlist link in a global singleton and builds URLs from them. setLink
 * must run first: until then every field is null and the built strings contain "null". Each later
 * call to setLink overwrites the state for every user of the object. getLink makes a direct stream
 * address, while the other builders return player_api.php queries relative to a base URL.
 */
package com.brivetor.viptvplus.utils

import android.net.Uri

object LinkParser {
    var scheme: String? = null
    var host: String? = null
    var port: Int?    = null
    var path: String? = null
    var query: String? = null
    var username: String? = null
    var password: String? = null

    /**
     * No leading slash, so a relative URL built from it resolves against the base URL's directory.
     */
    var segment: String = "player_api.php?"

    fun setLink(link: String){
        val uri = Uri.parse(link)
        scheme   = uri.scheme
        host     = uri.host
        // Uri.port is -1 when the link has no explicit port; the scheme's default port is used then.
        port     = uri.port.takeIf { it != -1 } ?: if (scheme == "https") 443 else 80
        path     = uri.path
        query    = uri.query
        username = uri.getQueryParameter("username")
        password = uri.getQueryParameter("password")
    }

    fun getDomain(): String{
        return "$scheme://$host:$port"
    }

    fun getLink(type: String? = null, streamId: Int, extension: String? = null): String{
        var str = "$scheme://$host:$port/"
        type?.let {
            str += "$type/"
        }
        str += "$username/$password/$streamId"
        extension?.let {
            str += ".$extension"
        }
        return str
    }

    fun getLiveStreamsCategoriesUrl(): String{
        return segment+ "username=$username&password=$password&action=get_live_categories"
    }

    fun getVodCategoriesUrl(): String{
        return segment+ "username=$username&password=$password&action=get_vod_categories"
    }

    fun getSeriesCategoriesUrl(): String{
        return segment+ "username=$username&password=$password&action=get_series_categories"
    }

    fun getLiveViewList(): String{
        return segment+ "username=$username&password=$password&action=get_live_streams"
    }

    fun getVodList(): String{
        return segment+ "username=$username&password=$password&action=get_vod_streams"
    }

    fun getSeriesList(): String{
        return segment+ "username=$username&password=$password&action=get_series"
    }


    fun getLiveStreamsCategoryDetailUrl(categoryId: String): String{
        return segment+ "username=$username&password=$password&action=get_live_streams&category_id="+categoryId
    }

    fun getVodCategoryDetailUrl(categoryId: String): String{
        return segment+ "username=$username&password=$password&action=get_vod_streams&category_id="+categoryId
    }

    fun getSeriesCategoryDetailUrl(categoryId: String): String{
        return segment+ "username=$username&password=$password&action=get_series&category_id="+categoryId
    }

    fun getSeriesDetail(id: Int): String{
        return segment+ "username=$username&password=$password&action=get_series_info&series_id="+id
    }

    fun getVodDetail(id: Int): String{
        return segment+ "username=$username&password=$password&action=get_vod_info&vod_id="+id
    }

    /**
     * Only the credentials are checked, so scheme and host may still be null.
     */
    fun isValidLink(): Boolean{
        return (!username.isNullOrEmpty() && !password.isNullOrEmpty())
    }

}
