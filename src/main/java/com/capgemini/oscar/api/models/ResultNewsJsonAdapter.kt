package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.news.News
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResultNewsJsonAdapter(moshi: Moshi) : JsonAdapter<ResultNews>() {
    /**
     * These indices must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "items")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    private val listOfNewsAdapter: JsonAdapter<List<News>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, News::class.java),
            emptySet(), "items")

    /**
     * 32 = 21 for "GeneratedJsonAdapter(", 10 for "ResultNews" and 1 for ')'.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("ResultNews").append(')')
    }

    override fun fromJson(reader: JsonReader): ResultNews {
        reader.beginObject()
        var total: Int? = null
        var items: List<News>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws immediately, even if a valid value for the same key came
                // earlier.
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                1 -> items = listOfNewsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are ignored, so extra server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen throws here, after the object has been fully read.
        return ResultNews(
                total = total ?: throw Util.missingProperty("total", "total", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ResultNews?) {
        // Null input throws; nullSafe() is needed to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("items")
        listOfNewsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
