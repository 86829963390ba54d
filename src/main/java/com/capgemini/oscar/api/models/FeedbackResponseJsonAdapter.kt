/*
 * Converts FeedbackResponse to and from a JSON object with the keys id, value and explanation.
 * fromJson requires id and value and skips unknown keys. It builds the object through a cached
 * reflective constructor whose bit mask tells it whether to apply explanation's default. toJson
 * writes the three keys in order.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedbackResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackResponse>() {
    /**
     * Cached after the first lookup; the volatile field makes a cached value visible to other
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<FeedbackResponse>? = null
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "value", "explanation")

    /**
     * Adapter for primitive int; a JSON null for id yields null here, which fromJson rejects.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "explanation")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"FeedbackResponse"})"
    }

    override fun fromJson(reader: JsonReader): FeedbackResponse {
        var id: Int? = null
        var description: String? = null
        var explanation: String? = null
        // Only bit 2 (explanation) is ever cleared. For {"id":1,"value":"x"} the mask stays -1,
        // and explanation takes its default of null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> description = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("description", "value", reader)
                2 -> {
                    explanation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<FeedbackResponse> = this.constructorRef ?:
                FeedbackResponse::class.java.getDeclaredConstructor(Integer.TYPE, String::class.java,
                        String::class.java, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A missing id or value fails here, after the whole object has been consumed.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                description ?: throw Util.missingProperty("description", "value", reader),
                explanation,
                mask0,
                null)
    }

    /**
     * A null value throws rather than writing JSON null; wrapping the adapter with nullSafe
     * handles that case.
     */
    override fun toJson(writer: JsonWriter, value: FeedbackResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("value")
        stringAdapter.toJson(writer, value.description)
        writer.name("explanation")
        nullableStringAdapter.toJson(writer, value.explanation)
        writer.endObject()
    }
}
