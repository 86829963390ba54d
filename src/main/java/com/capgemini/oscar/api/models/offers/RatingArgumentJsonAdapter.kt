/*
 * Converts between RatingArgument and a JSON object with the required keys "id" and "value".
 * fromJson follows the same path as the other adapters here: it reads into locals, skips unknown
 * keys and builds the result after endObject. toJson writes "id" and then "value".
 */
package com.capgemini.oscar.api.models.offers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [RatingArgument].
 */
class RatingArgumentJsonAdapter(moshi: Moshi) : JsonAdapter<RatingArgument>() {

    private val options = JsonReader.Options.of("id", "value")

    /**
     * Looked up by the primitive int type rather than the boxed Integer class.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "value")

    override fun toString(): String {
        // Capacity 36 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 14 for the class name and 1 for the parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("RatingArgument").append(')')
        }
    }

    @Suppress("DefaultLocale", "UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): RatingArgument {

        // Declared as Int? rather than Int so that null can mean the key has not been seen yet;
        // the constructor call below turns that case into a missing-property error.
        var id: Int? = null
        var value: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either key throws here instead of being stored, so after the
                    // loop a null local can only mean the key was absent.
                    id =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value_", "value", reader)
                }
                -1 -> {
                    // Unknown keys are consumed name first and then value, which leaves the reader
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return RatingArgument(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            value = value ?: throw Util.missingProperty("value_", "value", reader)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: RatingArgument?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
