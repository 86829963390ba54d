/*
 * Converts LikeProperties to and from a JSON object whose one key, "likesNumber", maps to the
 * likeNumber property. Reading walks the object with a precomputed name table and hands the value
 * to a primitive Int adapter, skipping any other keys. Writing emits that one key. A JSON null or
 * an absent key makes the read throw rather than default.
 */
package com.capgemini.oscar.api.models.news

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LikePropertiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LikeProperties>() {
    /**
     * selectName returns 0 for "likesNumber" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("likesNumber")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "likeNumber")

    override fun toString(): String {
        return StringBuilder(36)
            .append("GeneratedJsonAdapter(").append("LikeProperties").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): LikeProperties {
        var likeNumber: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    likeNumber = intAdapter.fromJson(reader)
                    // A JSON null for the key throws here rather than leaving likeNumber unset.
                    if (likeNumber == null) {
                        throw Util.unexpectedNull("likeNumber", "likesNumber", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, likeNumber is still null, so missingProperty is thrown.
        return LikeProperties(
            likeNumber = likeNumber ?: throw Util.missingProperty("likeNumber", "likesNumber",
                reader))
    }

    override fun toJson(writer: JsonWriter, value: LikeProperties?) {
        // Null is rejected here, so writing JSON null needs the adapter wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("likesNumber")
        intAdapter.toJson(writer, value.likeNumber)
        writer.endObject()
    }
}
