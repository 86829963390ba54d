package com.capgemini.oscar.api.models.news

import com.squareup.moshi.Json

/**
 * Lists the group kinds that NewsGroupData.type decodes to, each matched by the string in its
 * annotation.
 */
enum class NewsGroupType {
    @Json(name = "news")
    NEWS,
    @Json(name = "externalNews")
    EXTERNAL_NEWS,
    @Json(name = "externalSharedArticle")
    EXTERNAL_SHARED_ARTICLE,
    @Json(name = "win")
    WIN,
    @Json(name = "topicFolder")
    TOPIC_FOLDER,
    @Json(name = "interview")
    INTERVIEW,
    /**
     * Only the literal string unknown maps here. Moshi's standard enum adapter rejects other
     * unlisted strings.
     */
    @Json(name = "unknown")
    UNKNOWN
}
