/*
 * Converts FeedbackBody to and from a JSON object with the keys reasonId, content, deviceOS,
 * deviceModel and oscarVersion. fromJson reads the keys in any order and skips unknown ones. It
 * records in a bit mask which optional keys appeared, then builds the object through a reflective
 * constructor that takes that mask, so absent keys get the class's default values. toJson writes
 * all five keys in a fixed order.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedbackBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackBody>() {
    /**
     * Looked up on the first fromJson call and reused after that. Concurrent first calls may each
     * look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<FeedbackBody>? = null
    /**
     * The position of each name here is the index that selectName returns, which the when branches
     * in fromJson match on.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("reasonId", "content", "deviceOS", "deviceModel",
                    "oscarVersion")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "reasonId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "content")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deviceOS")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"FeedbackBody"})"
    }

    override fun fromJson(reader: JsonReader): FeedbackBody {
        var reasonId: Int? = null
        var content: String? = null
        var deviceOS: String? = null
        var deviceModel: String? = null
        var oscarVersion: String? = null
        // Starts with all bits set, and bit n is cleared when constructor parameter n is read. For
        // example, reading only content and deviceOS leaves 0xfffffffb, so reasonId, deviceModel
        // and oscarVersion take their defaults. Bit 1 (content) is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // default.
                    reasonId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // content must be present and non-null: a JSON null fails here, and a missing key
                // fails after the loop.
                1 -> content = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("content", "content", reader)
                2 -> {
                    deviceOS = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    deviceModel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    oscarVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<FeedbackBody> = this.constructorRef ?:
                FeedbackBody::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
        // The trailing null fills the constructor's marker parameter.
        return localConstructor.newInstance(reasonId,
                content ?: throw Util.missingProperty("content", "content", reader),
                deviceOS,
                deviceModel,
                oscarVersion,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: FeedbackBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reasonId")
        nullableIntAdapter.toJson(writer, value.reasonId)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("deviceOS")
        nullableStringAdapter.toJson(writer, value.deviceOS)
        writer.name("deviceModel")
        nullableStringAdapter.toJson(writer, value.deviceModel)
        writer.name("oscarVersion")
        nullableStringAdapter.toJson(writer, value.oscarVersion)
        writer.endObject()
    }
}
