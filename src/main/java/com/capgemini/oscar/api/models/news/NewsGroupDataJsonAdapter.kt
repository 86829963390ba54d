/*
 * Converts NewsGroupData to and from a JSON object. Each property has its own delegate adapter,
 * all built once from the given Moshi instance. fromJson reads keys in any order, matches them
 * against the options table and keeps the last value of a repeated key. It builds the object only
 * after endObject. toJson writes the seven keys in a fixed order that fromJson can read back.
 */
package com.capgemini.oscar.api.models.news

import com.capgemini.oscar.api.models.topic.Interview
import com.capgemini.oscar.api.models.win.Win
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewsGroupDataJsonAdapter(moshi: Moshi) : JsonAdapter<NewsGroupData>() {
    /**
     * Each name's position here is the number selectName returns in fromJson, for example win is
     * 2. Reordering these names means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("news", "externalNews",
        "win", "externalSharedArticle", "topicFolder", "lastCxoInterview", "type")

    private val nullableNewsAdapter: JsonAdapter<News?> = moshi.adapter(News::class.java,
        emptySet(), "news")

    private val nullableExternalNewsAdapter: JsonAdapter<ExternalNews?> =
        moshi.adapter(ExternalNews::class.java, emptySet(), "externalNews")

    private val nullableWinAdapter: JsonAdapter<Win?> = moshi.adapter(Win::class.java, emptySet(),
        "win")

    private val nullableExternalSharedArticleAdapter: JsonAdapter<ExternalSharedArticle?> =
        moshi.adapter(ExternalSharedArticle::class.java, emptySet(), "externalSharedArticle")

    private val nullableNewsTopicAdapter: JsonAdapter<NewsTopic?> =
        moshi.adapter(NewsTopic::class.java, emptySet(), "topicFolder")

    /**
     * This adapter is registered under the property name interview, while the JSON key is
     * lastCxoInterview, as options index 5 and toJson show.
     */
    private val nullableInterviewAdapter: JsonAdapter<Interview?> =
        moshi.adapter(Interview::class.java, emptySet(), "interview")

    private val newsGroupTypeAdapter: JsonAdapter<NewsGroupType> =
        moshi.adapter(NewsGroupType::class.java, emptySet(), "type")

    override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(")
        .append("NewsGroupData").append(')').toString()

    override fun fromJson(reader: JsonReader): NewsGroupData {
        reader.beginObject()
        var news: News? = null
        var externalNews: ExternalNews? = null
        var win: Win? = null
        var externalSharedArticle: ExternalSharedArticle? = null
        var topicFolder: NewsTopic? = null
        var interview: Interview? = null
        // Type starts as null, so after the loop a missing type key can be told apart from one
        // that was read.
        var type: NewsGroupType? = null
        while (reader.hasNext()) {
            // selectName gives the index of the current key in options, or -1 when the key is not
            // listed there.
            when (reader.selectName(options)) {
                0 -> news = nullableNewsAdapter.fromJson(reader)
                1 -> externalNews = nullableExternalNewsAdapter.fromJson(reader)
                2 -> win = nullableWinAdapter.fromJson(reader)
                3 -> externalSharedArticle =
                    nullableExternalSharedArticleAdapter.fromJson(reader)
                4 -> topicFolder = nullableNewsTopicAdapter.fromJson(reader)
                5 -> interview = nullableInterviewAdapter.fromJson(reader)
                // A type key that is present but decodes to null fails at once as unexpectedNull,
                // whereas every other property accepts null.
                6 -> type = newsGroupTypeAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A type key absent from the whole object fails here as missingProperty. The six optional
        // properties simply stay null when their keys are absent.
        return NewsGroupData(
            news = news,
            externalNews = externalNews,
            win = win,
            externalSharedArticle = externalSharedArticle,
            topicFolder = topicFolder,
            interview = interview,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NewsGroupData?) {
        if (value == null) {
            // A null top-level value is rejected instead of written. Nullable output needs the
            // nullSafe wrapper.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("news")
        nullableNewsAdapter.toJson(writer, value.news)
        writer.name("externalNews")
        nullableExternalNewsAdapter.toJson(writer, value.externalNews)
        writer.name("win")
        nullableWinAdapter.toJson(writer, value.win)
        writer.name("externalSharedArticle")
        nullableExternalSharedArticleAdapter.toJson(writer, value.externalSharedArticle)
        writer.name("topicFolder")
        nullableNewsTopicAdapter.toJson(writer, value.topicFolder)
        // The interview property is written under the JSON key rather than the property name, so
        // the output decodes again through index 5.
        writer.name("lastCxoInterview")
        nullableInterviewAdapter.toJson(writer, value.interview)
        writer.name("type")
        newsGroupTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
