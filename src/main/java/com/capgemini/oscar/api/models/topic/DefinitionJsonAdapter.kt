/*
 * Reads and writes Definition as a JSON object with the keys id, keyword and definition. Reading
 * collects each known key into a local variable, skips unknown keys, and builds the result only
 * after the object closes. Writing emits the three keys in that order.
 */
package com.capgemini.oscar.api.models.topic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DefinitionJsonAdapter(moshi: Moshi) : JsonAdapter<Definition>() {

    /**
     * Indexes 0, 1 and 2 from selectName pick the branches in fromJson, so the order here must
     * match them.
     */
    private val options = JsonReader.Options.of("id", "keyword", "definition")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * One string delegate serves both keyword and definition.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "keyword")

    override fun toString(): String {
        // Capacity 32 equals 21 prefix characters, 10 for the class name and 1 for the
        // parenthesis.
        return buildString(32) {
            append("GeneratedJsonAdapter(")
            append("Definition")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Definition {
        var id: Int? = null
        var keyword: String? = null
        var definition: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws unexpectedNull; a later duplicate key replaces the
                    // earlier value.
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    keyword = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("keyword", "keyword", reader)
                }
                2 -> {
                    definition = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("definition", "definition", reader)
                }
            }
        }
        reader.endObject()
        // A required key absent from the object throws missingProperty here, after endObject.
        return Definition(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            keyword = keyword ?: throw Util.missingProperty("keyword", "keyword", reader),
            definition = definition ?: throw Util.missingProperty("definition", "definition", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Definition?) {
        // Callers that need null support must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("keyword")
        stringAdapter.toJson(writer, value.keyword)
        writer.name("definition")
        stringAdapter.toJson(writer, value.definition)
        writer.endObject()
    }
}
