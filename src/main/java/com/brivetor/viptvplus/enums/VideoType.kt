/*
 * Enumerates video kinds, each paired with its string value.
 */
package com.brivetor.viptvplus.enums

enum class VideoType(val value: String) {
    MOVIE("movie"), TV_SERIES("tvseries"), LIVE_STREAMS("tv")
}
