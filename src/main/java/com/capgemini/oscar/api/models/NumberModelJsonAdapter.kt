/*
 * Converts NumberModel to and from a JSON object with the keys date, number and unit. Every field
 * is nullable, so fromJson never fails on a missing or null key and calls the constructor
 * directly. toJson writes the three keys in order.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NumberModelJsonAdapter(moshi: Moshi) : JsonAdapter<NumberModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("date", "number", "unit")

    /**
     * One nullable string adapter serves all three fields; the name date only labels it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "date")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"NumberModel"})"
    }

    override fun fromJson(reader: JsonReader): NumberModel {
        var date: String? = null
        var number: String? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key is skipped, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> date = nullableStringAdapter.fromJson(reader)
                1 -> number = nullableStringAdapter.fromJson(reader)
                2 -> unit = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys absent from the JSON arrive as null; for example, {"number":"5"} gives null for
        // date and unit.
        return NumberModel(
                date,
                number,
                unit
        )
    }

    override fun toJson(writer: JsonWriter, value: NumberModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value.number)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value.unit)
        writer.endObject()
    }
}
