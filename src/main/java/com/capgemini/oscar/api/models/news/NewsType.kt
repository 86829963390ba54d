/*
 * Kinds of news media mapped from JSON strings, each with an icon resource; picture and unknown
 * use a transparent color.
 */
package com.capgemini.oscar.api.models.news

import com.capgemini.oscar.R
import com.squareup.moshi.Json

enum class NewsType(val icon: Int) {
    @Json(name = "picture")
    PICTURE(android.R.color.transparent),
    @Json(name = "video")
    VIDEO(R.drawable.ic_play_circle),
    @Json(name = "podcast")
    PODCAST(R.drawable.ic_headphones),
    @Json(name = "unknown")
    UNKNOWN(android.R.color.transparent)
}
