/*
 * Reads and writes UpdateConfig as a JSON object with one optional updates array, handing each
 * element to the Update adapter that Moshi supplies for the list type. Unknown keys are skipped by
 * name and value, so extra fields do not stop parsing.
 */
package com.capgemini.oscar.api.models.update

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class UpdateConfigJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updates")
    private val nullableListOfUpdateAdapter: JsonAdapter<List<Update>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Update::class.java), emptySet(),
            "updates")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UpdateConfig {
        reader.beginObject()
        var updates: List<Update>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent key, an explicit null or an empty object all give null updates, and
                // only a present array yields a list.
                0 -> updates = nullableListOfUpdateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateConfig(
                updates = updates
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: UpdateConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null list is passed to the list adapter as null rather than being skipped here.
        writer.beginObject()
        writer.name("updates")
        nullableListOfUpdateAdapter.toJson(writer, value.updates)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateConfig)"
    }
}
