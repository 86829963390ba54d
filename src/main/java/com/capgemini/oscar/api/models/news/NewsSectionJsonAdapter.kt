/*
 * Converts NewsSection values to and from JSON with Moshi, handing each property to a typed
 * adapter that is fetched once from the Moshi instance in the constructor. fromJson reads object
 * keys in any order, looks each one up in a prebuilt name table and skips unknown keys. It builds
 * the NewsSection only after the object closes, so a title or sectionType that is missing or null
 * fails the whole read. toJson writes the four properties in a fixed order, and passes data and
 * hasShowAllCard to their adapters even when they are null.
 */
package com.capgemini.oscar.api.models.news

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NewsSectionJsonAdapter(moshi: Moshi) : JsonAdapter<NewsSection>() {
    /**
     * The position of each name here is the index that selectName returns, so the order must match
     * the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "sectionType", "data", "hasShowAllCard")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val sectionTypeAdapter: JsonAdapter<SectionType> = moshi.adapter(SectionType::class.java, emptySet(), "sectionType")
    private val nullableListOfNewsGroupDataAdapter: JsonAdapter<List<NewsGroupData>> = moshi.adapter(Types.newParameterizedType(List::class.java, NewsGroupData::class.java), emptySet(), "data")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasShowAllCard")
    override fun toString(): String {
        return "GeneratedJsonAdapter(NewsSection)"
    }

    override fun toJson(writer: JsonWriter, value: NewsSection?) {
        if (value == null) {
            // Only non-null values are accepted; nullable call sites need the nullSafe wrapper.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("sectionType")
        sectionTypeAdapter.toJson(writer, value.sectionType)
        writer.name("data")
        nullableListOfNewsGroupDataAdapter.toJson(writer, value.data)
        writer.name("hasShowAllCard")
        nullableBooleanAdapter.toJson(writer, value.hasShowAllCard)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NewsSection {
        reader.beginObject()
        var title: String? = null
        var sectionType: SectionType? = null
        var data: List<NewsGroupData>? = null
        var hasShowAllCard: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns the index of a known key, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both its name and its value consumed, or the reader
                    // would be left inside the entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for title fails here, while an absent title fails only
                    // after the loop.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    sectionType = sectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionType", "sectionType", reader)
                }
                2 -> {
                    // data may be absent or null; either way the section gets a null list.
                    data = nullableListOfNewsGroupDataAdapter.fromJson(reader)
                }
                3 -> {
                    hasShowAllCard = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Required fields are checked once the object ends, so {"title":"A"} throws a
        // missing-property error for sectionType.
        return NewsSection(title ?: throw Util.missingProperty("title", "title", reader), sectionType
                ?: throw Util.missingProperty("sectionType", "sectionType", reader), data, hasShowAllCard)
    }
}
