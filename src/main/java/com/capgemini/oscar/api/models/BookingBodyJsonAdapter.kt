/*
 * Moshi adapter that turns BookingBody into a JSON object and back; all four string fields are
 * required. fromJson reads the keys in any order into nullable locals. It rejects an explicit null
 * as soon as it arrives and an absent key once the object is closed. toJson writes
 * startingDateTime, subject, description and timezone in that order.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookingBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingBody>() {
    /**
     * The indexes 0 to 3 returned by selectName match the when branches in fromJson, so reordering
     * this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "startingDateTime",
            "subject",
            "description",
            "timezone"
    )

    /**
     * One non-null String adapter is shared by all four fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "startingDateTime")

    /**
     * Capacity 33 is the length of GeneratedJsonAdapter(BookingBody): 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BookingBody").append(')')
    }

    override fun fromJson(reader: JsonReader): BookingBody {
        var startingDateTime: String? = null
        var subject: String? = null
        var description: String? = null
        var timezone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a JSON null throws unexpectedNull at once, before the
                    // rest of the object is read.
                    startingDateTime = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("startingDateTime", "startingDateTime", reader)
                }
                1 -> {
                    subject = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("subject", "subject", reader)
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("description", "description", reader)
                }
                3 -> {
                    timezone = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timezone", "timezone", reader)
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so the reader stays lined up on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in field order, so a body lacking both subject and timezone
        // reports subject first.
        return BookingBody(
                startingDateTime = startingDateTime
                        ?: throw Util.missingProperty("startingDateTime", "startingDateTime", reader),
                subject = subject
                        ?: throw Util.missingProperty("subject", "subject", reader),
                description = description
                        ?: throw Util.missingProperty("description", "description", reader),
                timezone = timezone
                        ?: throw Util.missingProperty("timezone", "timezone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BookingBody?) {
        // Null values must be handled by wrapping this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startingDateTime")
        stringAdapter.toJson(writer, value.startingDateTime)
        writer.name("subject")
        stringAdapter.toJson(writer, value.subject)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("timezone")
        stringAdapter.toJson(writer, value.timezone)
        writer.endObject()
    }
}
