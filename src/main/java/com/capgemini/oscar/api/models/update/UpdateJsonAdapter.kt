/*
 * Converts a single Update to and from a JSON object holding the integers version and
 * updatePriority. Both fields are required: fromJson collects them in any order, skips
 * unrecognized keys, and fails if either is missing, while toJson writes both.
 */
package com.capgemini.oscar.api.models.update

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class UpdateJsonAdapter(moshi: Moshi) : JsonAdapter<Update>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version",
            "updatePriority")

    /**
     * One Int adapter is shared by version and priority because both have the same type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.java, emptySet(), "version")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Update {
        var version: Int? = null
        var priority: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is version and 1 is updatePriority, following the order in options.
            when (reader.selectName(options)) {
                0 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                // An explicit null reports both the property name priority and the JSON key
                // updatePriority.
                1 -> priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "updatePriority", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject: for {"version": 3} the loop succeeds, but priority is
        // still null, so missingProperty is thrown for updatePriority.
        return Update(
                version = version ?: throw Util.missingProperty("version", "version", reader),
                priority = priority ?: throw Util.missingProperty("priority", "updatePriority", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Update?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.name("updatePriority")
        intAdapter.toJson(writer, value.priority)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Update)"
    }
}
