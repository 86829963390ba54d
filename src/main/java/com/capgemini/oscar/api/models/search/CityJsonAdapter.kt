/*
 * Converts City to and from JSON with Moshi's streaming reader and writer. Reading walks the
 * object's keys, matches each against placeId and name, and skips unknown ones. City is built only
 * once the object closes. Writing always emits both keys in the same order. Both fields share one
 * String adapter.
 */
package com.capgemini.oscar.api.models.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<City>() {
    private val options: JsonReader.Options = JsonReader.Options.of("placeId",
            "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("City").append(')')
    }

    override fun fromJson(reader: JsonReader): City {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options: 0 is placeId and 1 is name. For an
            // unknown key it returns -1, and the name and value are both skipped so the reader
            // stays aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "placeId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
            }
        }
        reader.endObject()
        // A key absent from the JSON leaves its local null, so missingProperty fails here instead
        // of a partial City being built.
        return City(
                id = id ?: throw Util.missingProperty("id", "placeId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: City?) {
        // A null City is refused here, and wrapping with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("placeId")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
