/*
 * Moshi adapter that turns Author into a JSON object with the keys name, jobTitle and picture, and
 * back again. fromJson walks the object once. It matches each key against the options table by
 * index and hands each value to a nullable String or Resource adapter. toJson writes the same
 * three keys in a fixed order.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Author>() {
    /**
     * Key order matters: selectName returns the index in this list, and the when branches in
     * fromJson rely on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "jobTitle",
        "picture"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")
    private val nullableResourceAdapter: JsonAdapter<Resource?> =
        moshi.adapter(Resource::class.java, emptySet(), "picture")

    /**
     * Capacity 28 is the exact length of GeneratedJsonAdapter(Author): 21 + 6 + 1.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Author").append(')')
    }

    override fun fromJson(reader: JsonReader): Author {
        var name: String? = null
        var jobTitle: String? = null
        var picture: Resource? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                1 -> jobTitle = nullableStringAdapter.fromJson(reader)
                2 -> picture = nullableResourceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields from the server
                    // do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Author(
            name = name, jobTitle = jobTitle, picture = picture
        )
    }

    override fun toJson(writer: JsonWriter, value: Author?) {
        // A null value is rejected here; to write nullable values, wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("jobTitle")
        nullableStringAdapter.toJson(writer, value.jobTitle)
        writer.name("picture")
        nullableResourceAdapter.toJson(writer, value.picture)
        writer.endObject()
    }
}
