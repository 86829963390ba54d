/*
 * Streams ThorCustomer to and from JSON. fromJson matches each key against options by index,
 * decodes values through shared String delegates and skips unknown keys. It then calls the
 * constructor directly, since no property has a default. toJson writes the three keys in fixed
 * order.
 */
package com.capgemini.oscar.api.models.win

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThorCustomerJsonAdapter(moshi: Moshi) : JsonAdapter<ThorCustomer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("thorId", "name", "location")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "thorId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "location")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ThorCustomer)"
    }

    override fun fromJson(reader: JsonReader): ThorCustomer {
        reader.beginObject()
        var thorId: String? = null
        var name: String? = null
        var location: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null for thorId or name fails here; an absent one fails at construction
                // below, with thorId checked first. A repeated key keeps its last value.
                0 -> thorId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thorId", "thorId", reader)
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> location = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Consumes the unmatched name and its value, so the next hasNext sees the
                    // following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ThorCustomer(
                thorId = thorId ?: throw Util.missingProperty("thorId", "thorId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                location = location)
    }

    /**
     * A null customer throws, and only a nullSafe wrapper can encode null; a null location is
     * written or dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ThorCustomer?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thorId")
        stringAdapter.toJson(writer, value.thorId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value.location)
        writer.endObject()
    }
}
