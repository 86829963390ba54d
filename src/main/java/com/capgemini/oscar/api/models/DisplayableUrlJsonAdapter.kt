/*
 * Converts DisplayableUrl to and from a JSON object with two string keys, treating both as
 * required. fromJson collects the keys into nullable locals and fails if either is still missing,
 * while toJson writes both keys in order.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DisplayableUrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisplayableUrl>() {
    /**
     * Index 0 is "displayed" and index 1 is "full", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayed", "full")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayed")

    /**
     * The capacity of 36 is 21 for "GeneratedJsonAdapter(", plus 14 for "DisplayableUrl", plus 1
     * for ")".
     */
    override fun toString(): String = StringBuilder(36)
            .append("GeneratedJsonAdapter(").append("DisplayableUrl").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): DisplayableUrl {
        var displayed: String? = null
        var full: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is rejected here with unexpectedNull. A key that never appears
                // fails later, after the loop, with missingProperty.
                0 -> displayed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayed", "displayed",
                    reader)
                1 -> full = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("full", "full", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values must be present; for {"displayed": "a"}, the full check throws
        // missingProperty.
        return DisplayableUrl(
            (displayed ?: throw Util.missingProperty("displayed", "displayed", reader)),
            (full ?: throw Util.missingProperty("full", "full", reader))
        )
    }

    override fun toJson(writer: JsonWriter, value: DisplayableUrl?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayed")
        stringAdapter.toJson(writer, value.displayed)
        writer.name("full")
        stringAdapter.toJson(writer, value.full)
        writer.endObject()
    }
}
