package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.expert.Expert
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResultExpertsJsonAdapter(moshi: Moshi) : JsonAdapter<ResultExperts>() {
    /**
     * Index 0 is "total" and index 1 is "items"; the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "items")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    private val listOfExpertAdapter: JsonAdapter<List<Expert>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Expert::class.java),
            emptySet(), "items")

    /**
     * 35 = 21 for "GeneratedJsonAdapter(", 13 for "ResultExperts" and 1 for ')'.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("ResultExperts").append(')')
    }

    override fun fromJson(reader: JsonReader): ResultExperts {
        reader.beginObject()
        var total: Int? = null
        var items: List<Expert>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws, but an empty items array is accepted.
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                1 -> items = listOfExpertAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key and its value are dropped together, whether the value is
                    // nested or not.
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace before the required-field checks run.
        reader.endObject()
        // Absent fields throw; total is not checked against items.size.
        return ResultExperts(
                total = total ?: throw Util.missingProperty("total", "total", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ResultExperts?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("items")
        listOfExpertAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
