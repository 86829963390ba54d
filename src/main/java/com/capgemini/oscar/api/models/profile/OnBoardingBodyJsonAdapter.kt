/*
 * Converts OnBoardingBody to and from a JSON object with Moshi's streaming reader and writer. The
 * options table fixes an index for each known key, and fromJson branches on that index to one of
 * two string adapters taken from the Moshi instance at construction. The version may be null or
 * missing, but the OS must be present and non-null, or decoding throws.
 */
package com.capgemini.oscar.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnBoardingBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnBoardingBody>() {
    /**
     * Order matters: selectName returns a key's position in this list, so 0 means the version and
     * 1 means the OS.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lastOnboardingVersion",
            "lastOnboardingOs")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "lastOnboardingVersion")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "lastOnboardingOs")

    override fun fromJson(reader: JsonReader): OnBoardingBody {
        var lastOnboardingVersion: String? = null
        var lastOnboardingOs: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> lastOnboardingVersion = this.nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for the OS throws here, while a missing OS key is caught
                // after the loop by missingProperty.
                1 -> lastOnboardingOs = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("lastOnboardingOs", "lastOnboardingOs", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OnBoardingBody(
            lastOnboardingVersion = lastOnboardingVersion,
            lastOnboardingOs = lastOnboardingOs ?: throw
            Util.missingProperty("lastOnboardingOs", "lastOnboardingOs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OnBoardingBody?) {
        // A null value is rejected instead of written; wrapping the adapter with nullSafe() writes
        // JSON null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("lastOnboardingVersion")
        this.nullableStringAdapter.toJson(writer, value.lastOnboardingVersion)
        writer.name("lastOnboardingOs")
        this.stringAdapter.toJson(writer, value.lastOnboardingOs)
        writer.endObject()
    }

    /**
     * The capacity 36 equals the length of the built string, 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("OnBoardingBody").append(')')
    }
}
