/*
 * Converts Audio to and from a JSON object with Moshi. Reading walks the keys once and matches
 * each against a fixed key table. Each value is decoded by a per-type delegate into a local
 * variable, and Audio is built only after the object closes, failing if a required key never
 * appeared. Writing emits all seven keys in a fixed order through the same delegates, which are
 * fetched from Moshi once, at construction.
 */
package com.capgemini.oscar.api.models.topic

import com.capgemini.oscar.api.models.Resource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioJsonAdapter(moshi: Moshi): JsonAdapter<Audio>() {

    /**
     * The positions here are the indexes selectName returns, so they must stay in step with the
     * branches in fromJson; reordering the names would send values to the wrong property.
     */
    private val options = JsonReader.Options.of(
        "id", "title", "audioDuration", "url", "picture", "question", "isFavorite"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "duration")
    private val resourceAdapter: JsonAdapter<Resource> = moshi.adapter(Resource::class.java, emptySet(), "photo")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,emptySet(), "question")
    /**
     * The boxed Boolean type is requested so that the delegate can yield null for isFavorite.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,emptySet(), "isFavorite")


    override fun toString(): String {
        // Capacity 27 is the exact length: 21 characters for the prefix, 5 for the class name and
        // 1 for the closing parenthesis.
        return buildString(27) {
            append("GeneratedJsonAdapter(")
            append("Audio")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Audio {
        var id: Int? = null
        var title: String? = null
        var duration: Long? = null
        var url: String? = null
        var photo: Resource? = null
        var question: String? = null
        var isFavorite: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a key repeated in the
            // input overwrites the earlier value, so the last one wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required key fails here, naming both the property and the
                    // JSON key; an absent key is caught only after the loop.
                    id = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    duration = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("duration", "audioDuration", reader)
                }
                3 -> {
                    url = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                }
                4 -> {
                    photo = this.resourceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("photo", "picture", reader)
                }
                5 -> {
                    // Optional fields accept null and stay null when their key is absent.
                    question = this.nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    isFavorite = this.nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return Audio(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            duration = duration ?: throw Util.missingProperty("duration", "audioDuration", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            photo = photo ?: throw Util.missingProperty("photo", "picture", reader),
            question = question,
            isFavorite = isFavorite
        )
    }

    override fun toJson(writer: JsonWriter, value: Audio?) {
        if (value == null) {
            // Null must be handled by a nullSafe wrapper around this adapter; calling it directly
            // with null throws.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("audioDuration")
        this.longAdapter.toJson(writer, value.duration)
        writer.name("url")
        this.stringAdapter.toJson(writer, value.url)
        writer.name("picture")
        this.resourceAdapter.toJson(writer, value.photo)
        // Question and isFavorite are written even when null; whether the key then appears in the
        // output depends on the writer's null-serialization setting.
        writer.name("question")
        this.nullableStringAdapter.toJson(writer, value.question)
        writer.name("isFavorite")
        this.nullableBooleanAdapter.toJson(writer, value.isFavorite)
        writer.endObject()
    }
}
