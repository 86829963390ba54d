package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.news.ExternalNews
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResultExternalNewsJsonAdapter(moshi: Moshi) : JsonAdapter<ResultExternalNews>() {
    /**
     * The when branches in fromJson depend on this order: 0 is "total", 1 is "items".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "items")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    private val listOfExternalNewsAdapter: JsonAdapter<List<ExternalNews>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ExternalNews::class.java),
            emptySet(), "items")

    /**
     * 40 = 21 for "GeneratedJsonAdapter(", 18 for "ResultExternalNews" and 1 for ')'.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ResultExternalNews").append(')')
    }

    override fun fromJson(reader: JsonReader): ResultExternalNews {
        reader.beginObject()
        var total: Int? = null
        var items: List<ExternalNews>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "total" key keeps only the last value.
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                // A JSON null for items throws instead of becoming an empty list.
                1 -> items = listOfExternalNewsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown pair is skipped so the loop can reach the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field must have appeared at least once, or a missing-property error is thrown.
        return ResultExternalNews(
                total = total ?: throw Util.missingProperty("total", "total", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ResultExternalNews?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("items")
        listOfExternalNewsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
