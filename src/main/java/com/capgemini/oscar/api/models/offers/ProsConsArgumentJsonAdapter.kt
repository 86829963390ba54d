/*
 * Reads and writes ProsConsArgument as a JSON object with the keys isPositive and argument. Each
 * value goes through a Boolean or String adapter obtained from Moshi. fromJson collects both
 * values into nullable locals and then passes them to the primary constructor, which needs both,
 * so no mask or reflection is involved. toJson writes the same two keys in the same order.
 */
package com.capgemini.oscar.api.models.offers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProsConsArgumentJsonAdapter(moshi: Moshi) : JsonAdapter<ProsConsArgument>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isPositive", "argument")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isPositive")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "argument")

    /**
     * Capacity 38 equals 21 characters for GeneratedJsonAdapter(, 16 for ProsConsArgument and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("ProsConsArgument")
        append(')')
    }

    /**
     * A missing key throws missingProperty once the object has ended, while an explicit null
     * throws unexpectedNull at once. Unknown keys are skipped, and a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): ProsConsArgument {
        var isPositive: Boolean? = null
        var argument: String? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> isPositive =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPositive",
                                "isPositive", reader)
                1 -> argument =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("argument",
                                "argument", reader)
            }
        }
        reader.endObject()
        return ProsConsArgument(
                isPositive = isPositive ?: throw Util.missingProperty("isPositive", "isPositive",
                        reader),
                argument = argument ?: throw Util.missingProperty("argument", "argument", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers needing nullable output wrap the
     * adapter in nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ProsConsArgument?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isPositive")
        booleanAdapter.toJson(writer, value.isPositive)
        writer.name("argument")
        stringAdapter.toJson(writer, value.argument)
        writer.endObject()
    }
}
