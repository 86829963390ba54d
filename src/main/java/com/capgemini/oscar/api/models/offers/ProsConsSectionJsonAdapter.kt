/*
 * Converts between ProsConsSection objects and JSON objects keyed "title" and "arguments". The
 * values go through adapters taken from the Moshi instance at construction. fromJson reads each
 * known key into a local and skips unknown keys. It builds the section only after the object is
 * closed. toJson writes both keys in a fixed order.
 */
package com.capgemini.oscar.api.models.offers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [ProsConsSection].
 */
class ProsConsSectionJsonAdapter(moshi: Moshi) : JsonAdapter<ProsConsSection>() {

    /**
     * Position in this list is what selectName returns: 0 for "title", 1 for "arguments", and -1
     * for any other key.
     */
    private val options = JsonReader.Options.of("title", "arguments")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    /**
     * Resolved by the parameterized List<ProsConsArgument> type, so each list entry is read and
     * written by whatever adapter Moshi holds for ProsConsArgument.
     */
    private val listOfProsConsArgumentAdapter = moshi.adapter<List<ProsConsArgument>>(
        Types.newParameterizedType(List::class.java, ProsConsArgument::class.java),
        emptySet(),
        "arguments"
    )

    override fun toString(): String {
        // Capacity 37 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 15 for the class name and 1 for the closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("ProsConsSection").append(')')
        }
    }

    @Suppress("DefaultLocale", "UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ProsConsSection {

        var title: String? = null
        var arguments: List<ProsConsArgument>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier local, so the last occurrence wins; an
            // explicit JSON null for either key throws at once.
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    arguments = listOfProsConsArgumentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("arguments", "arguments", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return ProsConsSection(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            arguments = arguments ?: throw Util.missingProperty("arguments", "arguments", reader)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: ProsConsSection?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("arguments")
        listOfProsConsArgumentAdapter.toJson(writer, value.arguments)

        writer.endObject()
    }
}
