/*
 * Converts Card objects to and from JSON objects with the keys id, type and data. Each field goes
 * through its own Moshi adapter, built once from the given Moshi instance. fromJson accepts the
 * keys in any order and skips unknown keys, while toJson always writes all three keys in the same
 * fixed order.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {

    /**
     * The position in this list is the index that selectName returns, so the when branches in
     * fromJson must keep the same order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "type", "data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
            java.lang.Integer::class.java, emptySet(), "id")!!

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "type")!!

    private val nullableDataAdapter: JsonAdapter<Data?> = moshi.adapter<Data?>(
            Data::class.java, emptySet(), "data")!!

    override fun toString(): String = "GeneratedJsonAdapter(Card)"

    /**
     * A missing key leaves its field null, and a repeated key overwrites the earlier value, so
     * {"id":1,"id":2} gives id 2.
     */
    override fun fromJson(reader: JsonReader): Card {
        var id: Int? = null
        var type: String? = null
        var data: Data? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> data = nullableDataAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Card(
                id = id,
                type = type,
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: Card?) {
        val writer1 = writer
        val value1 = value
        if (value1 == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its field is null; the null value is handed to that
        // field's adapter.
        writer1.beginObject()
        writer1.name("id")
        this.nullableIntAdapter.toJson(writer1, value1.id)
        writer1.name("type")
        this.nullableStringAdapter.toJson(writer1, value1.type)
        writer1.name("data")
        this.nullableDataAdapter.toJson(writer1, value1.data)
        writer1.endObject()
    }
}
