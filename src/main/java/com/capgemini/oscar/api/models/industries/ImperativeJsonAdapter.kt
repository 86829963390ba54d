/*
 * Converts JSON objects to and from Imperative instances with Moshi. The constructor fetches one
 * delegate adapter per value type from the supplied Moshi instance, and both directions reuse
 * them. fromJson reads the object's keys in any order and keeps each value in a local variable.
 * Only after endObject does it build the Imperative, so required keys are checked once the whole
 * object has been seen. toJson writes the same four keys in a fixed order.
 */
package com.capgemini.oscar.api.models.industries

import com.capgemini.oscar.api.models.news.News
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ImperativeJsonAdapter(moshi: Moshi) : JsonAdapter<Imperative>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering this list means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description", "relatedArticles")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableListOfNewsAdapter: JsonAdapter<List<News>> = moshi.adapter(Types.newParameterizedType(List::class.java, News::class.java),
        emptySet(), "relatedArticles")

    /**
     * The capacity of 32 is the length of the built text: 21 characters of prefix, 10 of type name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Imperative").append(')')
    }

    /**
     * Each key sets only its own local variable. A key that repeats overwrites the earlier value:
     * for {"id":1,"id":2} the result has id 2.
     */
    override fun fromJson(reader: JsonReader): Imperative {
        var id: Long? = null
        var title: String? = null
        var description: String? = null
        var relatedArticles: List<News>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key fails here with unexpectedNull. A key
                // that is absent is caught after the loop by missingProperty instead.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 ->
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // description and relatedArticles take no null check, so a JSON null and an absent
                // key both leave null.
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> relatedArticles = nullableListOfNewsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Imperative(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            relatedArticles = relatedArticles
        )
    }

    /**
     * A null value is rejected rather than written. Every key is written on each call, including
     * those whose values are null.
     */
    override fun toJson(writer: JsonWriter, value: Imperative?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("relatedArticles")
        nullableListOfNewsAdapter.toJson(writer, value.relatedArticles)
        writer.endObject()
    }
}
