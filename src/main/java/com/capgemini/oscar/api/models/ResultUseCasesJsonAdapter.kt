/*
 * Maps a JSON object with "total" and "items" to ResultUseCases and back, with a
 * List<CardsGroupLite> as the element type. The list adapter is built once from
 * Types.newParameterizedType, so Moshi resolves an element adapter for CardsGroupLite rather than
 * a raw list. Reading fills two nullable locals while scanning keys in any order, then requires
 * both.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResultUseCasesJsonAdapter(moshi: Moshi) : JsonAdapter<ResultUseCases>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total", "items")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    private val listOfCardsGroupLiteAdapter: JsonAdapter<List<CardsGroupLite>> = moshi.adapter(Types.newParameterizedType(List::class.java, CardsGroupLite::class.java), emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(ResultUseCases)"

    override fun fromJson(reader: JsonReader): ResultUseCases {
        var total: Int? = null
        var items: List<CardsGroupLite>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but null fails at once through unexpectedNull, a
                // JsonDataException that names the key and the reader path.
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                1 -> items = listOfCardsGroupLiteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                        "items", reader)
                else -> {
                    // selectName returned -1 for an unlisted key, so the name and its whole value,
                    // nested objects included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResultUseCases(total ?: throw Util.missingProperty("total", "total", reader),
                items ?: throw Util.missingProperty("items", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value: ResultUseCases?) {
        if (value == null) {
            // Callers that may pass null must wrap this adapter with nullSafe(); otherwise a null
            // value throws here before anything is written.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("items")
        listOfCardsGroupLiteAdapter.toJson(writer, value.items)
        writer.endObject()
    }

}
