package com.capgemini.oscar.api.models.news

import com.capgemini.oscar.R
import com.squareup.moshi.Json

/**
 * slug is the wire name, also compared with a news category. icon is a drawable id or null;
 * backgroundColor is the color resource of the section's carousel.
 */
enum class SectionType(val slug: String, val icon: Int?, val backgroundColor: Int) {
    @Json(name = "hotTopics")
    HOT_TOPICS("hotTopics", R.drawable.ic_hashtag_24dp, R.color.white),
    @Json(name = "topicFolder")
    TOPIC_FOLDER("topicFolder", R.drawable.ic_favorite_repertoire, R.color.white),
    @Json(name = "saveTheDate")
    SAVE_THE_DATE("saveTheDate", R.drawable.calendar_large, R.color.white),
    @Json(name = "moodBoard")
    MOOD_BOARD("moodBoard", null, R.color.dark_background),
    @Json(name = "moodBoardPromoted")
    MOOD_BOARD_PROMOTED("moodBoardPromoted", null, R.color.dark_background),
    @Json(name = "fromTheTrenches")
    FROM_THE_TRENCHES("fromTheTrenches", null, R.color.white),
    @Json(name = "lastTopicArticle")
    LAST_TOPIC_ARTICLE("lastTopicArticle", null, R.color.white),
    @Json(name = "userWins")
    USER_WINS("userWins", R.drawable.blue_star, R.color.white),
    @Json(name = "lastInterview")
    LAST_INTERVIEW("lastInterview", R.drawable.ic_headphones, R.color.white),
    @Json(name = "simpleList")
    SIMPLE_LIST("simpleList", null, R.color.white)
}
