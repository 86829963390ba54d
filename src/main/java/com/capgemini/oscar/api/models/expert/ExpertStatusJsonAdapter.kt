/*
 * Converts ExpertStatus to and from a JSON object with a single "status" key and skips any other
 * keys on input. Both directions use one nullable String adapter from moshi, so a null or absent
 * status is allowed.
 */
package com.capgemini.oscar.api.models.expert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExpertStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExpertStatus>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): ExpertStatus {
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An absent key and a JSON null both leave status null, so the two cannot be told
                // apart after reading.
                0 -> status = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ExpertStatus(
            status = status
        )
    }

    override fun toJson(writer: JsonWriter, value: ExpertStatus?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the exact finished length: 20 + 1 + 12 + 1.
        return buildString(34) {
            append("GeneratedJsonAdapter")
            append('(')
            append("ExpertStatus")
            append(')')
        }
    }
}
