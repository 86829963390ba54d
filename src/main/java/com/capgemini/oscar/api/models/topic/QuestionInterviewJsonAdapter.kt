/*
 * Reads and writes QuestionInterview as an object with index, title and duration, keyed the same
 * in JSON and Kotlin. Each key is matched by its position in options, stored in a nullable local,
 * and checked for presence only after endObject. As a result, key order in the input does not
 * matter and unknown keys are skipped.
 */
package com.capgemini.oscar.api.models.topic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionInterviewJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionInterview>() {
    private val options: JsonReader.Options = JsonReader.Options.of("index", "title", "duration")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * duration uses a Long adapter while index uses Int, so 3000000000 reads fine as a duration
     * but throws as an index.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "duration")

    override fun toString(): String = "GeneratedJsonAdapter(QuestionInterview)"

    override fun fromJson(reader: JsonReader): QuestionInterview {
        var index: Int? = null
        var title: String? = null
        var duration: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // Repeated keys overwrite, so {"duration": 10, "duration": 20} leaves 20.
                2 -> duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QuestionInterview(
            index = index ?: throw Util.missingProperty("index", "index", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
        )
    }

    /**
     * Writing needs a non-null instance, so wrap the adapter with nullSafe() to accept null. Keys
     * come out in the fixed order index, title, duration, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value: QuestionInterview?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("duration")
        longAdapter.toJson(writer, value.duration)
        writer.endObject()
    }
}
