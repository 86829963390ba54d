/*
 * Converts GtmToolsIdsBody to and from a JSON object holding a single ids array, passing the array
 * itself to a Moshi adapter for List<Int>.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GtmToolsIdsBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GtmToolsIdsBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ids")

    /**
     * The element type is boxed Integer because a generic type argument cannot be a primitive.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
                    emptySet(), "ids")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"GtmToolsIdsBody"})"
    }

    override fun fromJson(reader: JsonReader): GtmToolsIdsBody {
        var ids: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for ids fails here; if the key repeats, the last value wins.
                0 -> ids = listOfIntAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ids", "ids", reader)
            }
        }
        reader.endObject()
        // No parameter has a default, so the primary constructor is called directly and needs no
        // mask or reflective lookup. A missing ids key fails here.
        return GtmToolsIdsBody(
                ids ?: throw Util.missingProperty("ids", "ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GtmToolsIdsBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ids")
        listOfIntAdapter.toJson(writer, value.ids)
        writer.endObject()
    }
}
