package com.capgemini.oscar.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResultExpertCardJsonAdapter(moshi: Moshi) : JsonAdapter<ResultExpertCard>() {
    /**
     * selectName returns the index into this list, so the order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "total", "query")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "query")

    /**
     * Capacity 38 is exact: 21 for "GeneratedJsonAdapter(", 16 for "ResultExpertCard" and 1 for
     * ')'.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("ResultExpertCard").append(')')
    }

    override fun fromJson(reader: JsonReader): ResultExpertCard {
        reader.beginObject()
        var id: Int? = null
        var total: Int? = null
        var query: String? = null
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here; it is not treated as an absent field.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                2 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query",
                        "query", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed to step past the whole unknown pair, including any
                    // nested value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared throws, naming the missing property.
        return ResultExpertCard(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                total = total ?: throw Util.missingProperty("total", "total", reader),
                query = query ?: throw Util.missingProperty("query", "query", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ResultExpertCard?) {
        // Null cannot be written; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("query")
        stringAdapter.toJson(writer, value.query)
        writer.endObject()
    }
}
