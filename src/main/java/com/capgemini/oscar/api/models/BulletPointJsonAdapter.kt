/*
 * Moshi adapter for BulletPoint that maps the JSON key title to the property label and description
 * to description. Both fields are optional, so an absent key or a null value leaves the field
 * null. toJson writes both keys under their JSON names.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BulletPointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BulletPoint>() {
    /**
     * Index 0 is title, so selectName sends that key into label; keep this order in step with the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "label")

    /**
     * Capacity 33 matches GeneratedJsonAdapter(BulletPoint): 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BulletPoint").append(')')
    }

    override fun fromJson(reader: JsonReader): BulletPoint {
        var label: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BulletPoint(
            label = label, description = description
        )
    }

    override fun toJson(writer: JsonWriter, value: BulletPoint?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output uses the JSON name title, not the property name label, so a round trip keeps the
        // same key.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
