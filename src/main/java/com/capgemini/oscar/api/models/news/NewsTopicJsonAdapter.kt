/*
 * Converts NewsTopic values to and from JSON with Moshi, using one typed adapter per value type,
 * fetched once from the Moshi instance. fromJson collects each recognised key into a local
 * variable, skips unknown keys, and builds the topic after the object closes. Only id and
 * folderTitle are required; every other field stays null when absent. The same string and boolean
 * adapters are shared by several properties of matching type. archiveFolders are full NewsTopic
 * objects, so decoding them goes through this same kind of adapter for each nested topic.
 */
package com.capgemini.oscar.api.models.news

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NewsTopicJsonAdapter(moshi: Moshi) : JsonAdapter<NewsTopic>() {
    /**
     * Index order matches the branches 0 to 10 in fromJson, and these are the JSON names, which
     * differ from some property names, such as countRecentNews for recentNewsCount and active for
     * isActive.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "topicTitle", "folderId", "folderTitle", "topicHeadline",
                                             "news", "countRecentNews", "archiveFolders", "active", "isFavorite", "inProgress")
    /**
     * A non-null Long, used only for id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * Shared by topicTitle and topicHeadline, both of which accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "topicTitle")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "folderId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "folderTitle")
    private val nullableListOfNewsAdapter: JsonAdapter<kotlin.collections.List<News>?> = moshi.adapter(Types.newParameterizedType(List::class.java, News::class.java), emptySet(), "news")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "recentNewsCount")
    /**
     * Each element is decoded as a complete NewsTopic, so archive folders can nest as deeply as
     * the JSON does.
     */
    private val nullableListOfNewsTopicAdapter: JsonAdapter<List<NewsTopic>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NewsTopic::class.java), emptySet(), "archiveFolders")
    /**
     * One nullable Boolean adapter serves isActive, isFavorite and inProgress.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")
    override fun toString(): String {
        return "GeneratedJsonAdapter(NewsTopic)"
    }

    override fun toJson(writer: JsonWriter, value: NewsTopic?) {
        // Only non-null values are accepted; nullable call sites need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("topicTitle")
        nullableStringAdapter.toJson(writer, value.topicTitle)
        writer.name("folderId")
        nullableLongAdapter.toJson(writer, value.folderId)
        writer.name("folderTitle")
        stringAdapter.toJson(writer, value.folderTitle)
        writer.name("topicHeadline")
        nullableStringAdapter.toJson(writer, value.topicHeadline)
        writer.name("news")
        nullableListOfNewsAdapter.toJson(writer, value.news)
        // The property recentNewsCount is written back under its JSON name.
        writer.name("countRecentNews")
        nullableIntAdapter.toJson(writer, value.recentNewsCount)
        writer.name("archiveFolders")
        nullableListOfNewsTopicAdapter.toJson(writer, value.archiveFolders)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value.isActive)
        writer.name("isFavorite")
        nullableBooleanAdapter.toJson(writer, value.isFavorite)
        writer.name("inProgress")
        nullableBooleanAdapter.toJson(writer, value.inProgress)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NewsTopic {
        reader.beginObject()
        var id: Long? = null
        var topicTitle: String? = null
        var folderId: Long? = null
        var folderTitle: String? = null
        var topicHeadline: String? = null
        var news: List<News>? = null
        var recentNewsCount: Int? = null
        var archiveFolders: List<NewsTopic>? = null
        var isActive: Boolean? = null
        var isFavorite: Boolean? = null
        var inProgress: Boolean? = null
        while (reader.hasNext()) {
            // selectName gives the options index for a known key, or -1 for anything else.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and the value of an unknown key are both consumed so that the
                    // reader stays on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null id fails at once, while a missing id fails only after the
                    // loop.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    topicTitle = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // folderId stays null when absent, which gives the decoded topic a favoriteId
                    // of -1.
                    folderId = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    // folderTitle is the only required string, so a null value for it is rejected
                    // here.
                    folderTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("folderTitle", "folderTitle", reader)
                }
                4 -> {
                    topicHeadline = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    news = nullableListOfNewsAdapter.fromJson(reader)
                }
                6 -> {
                    recentNewsCount = nullableIntAdapter.fromJson(reader)
                }
                7 -> {
                    archiveFolders = nullableListOfNewsTopicAdapter.fromJson(reader)
                }
                8 -> {
                    isActive = nullableBooleanAdapter.fromJson(reader)
                }
                9 -> {
                    isFavorite = nullableBooleanAdapter.fromJson(reader)
                }
                10 -> {
                    inProgress = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // {"id":3,"folderTitle":"A"} yields a topic with every other field null, while {"id":3}
        // throws a missing-property error for folderTitle.
        return NewsTopic(id ?: throw Util.missingProperty("id", "id", reader), topicTitle, folderId, folderTitle
                ?: throw Util.missingProperty("folderTitle", "folderTitle", reader), topicHeadline, news,
                             recentNewsCount, archiveFolders, isActive, isFavorite, inProgress)
    }
}
