/*
 * Reads and writes PerfectMatchBody as JSON with Moshi. fromJson scans keys against the options
 * table and delegates each value to one of four typed adapters resolved in the constructor. It
 * builds the body once the object closes and insists only on offerGroupId. toJson writes all six
 * keys in the same order and spelling, so neededGrades and languages round-trip to the neededRank
 * and language properties.
 */
package com.capgemini.oscar.api.models.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PerfectMatchBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PerfectMatchBody>() {

    /**
     * Positions 0 to 5 are the numbers the when branches in fromJson test, so this order and those
     * branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("offerGroupId", "offerId", "reason", "placeId", "languages", "neededGrades")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "offerGroupId")

    /**
     * javaObjectType gives the boxed Long, so offerId may be null. longAdapter above uses the
     * primitive type for the required offerGroupId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "offerId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    /**
     * A single list adapter serves both languages and neededGrades.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "language"
    )

    override fun toString(): String {
        // A capacity of 38 is exactly the length of GeneratedJsonAdapter(PerfectMatchBody): 21 +
        // 16 + 1 characters.
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("PerfectMatchBody")
            .append(')').toString()
    }

    /**
     * Inside run, calls such as beginObject, hasNext and selectName act on reader. The
     * PerfectMatchBody built last is the block's value and therefore the result.
     */
    override fun fromJson(reader: JsonReader): PerfectMatchBody =
        reader.run {
            var offerGroupId: Long? = null
            var offerId: Long? = null
            var reason: String? = null
            var placeId: String? = null
            var language: List<String>? = null
            var neededRank: List<String>? = null

            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Unknown keys are skipped, name and value together, so extra fields in
                        // the request are dropped.
                        skipName()
                        skipValue()
                    }

                    0 -> offerGroupId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("offerGroupId", "offerGroupId", reader)
                    1 -> offerId = nullableLongAdapter.fromJson(reader)
                    2 -> reason = nullableStringAdapter.fromJson(reader)
                    3 -> placeId = nullableStringAdapter.fromJson(reader)
                    4 -> language = nullableListOfStringAdapter.fromJson(reader)
                    5 -> neededRank = nullableListOfStringAdapter.fromJson(reader)
                    else -> {}
                }
            }
            reader.endObject()
            // For {"offerId":5}, the loop leaves offerGroupId null, so missingProperty is thrown.
            // Optional fields that never appeared stay null.
            PerfectMatchBody(
                offerGroupId = offerGroupId ?: throw Util.missingProperty(
                    "offerGroupId",
                    "offerGroupId",
                    reader
                ),
                offerId = offerId,
                reason = reason,
                placeId = placeId,
                language = language,
                neededRank = neededRank
            )
        }

    override fun toJson(writer: JsonWriter, value: PerfectMatchBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Inside run, name, beginObject and endObject go to writer. A null property value is still
        // handed to its nullable adapter under its fixed key.
        writer.run {
            beginObject()
            name("offerGroupId")
            longAdapter.toJson(writer, value.offerGroupId)
            name("offerId")
            nullableLongAdapter.toJson(writer, value.offerId)
            name("reason")
            nullableStringAdapter.toJson(writer, value.reason)
            name("placeId")
            nullableStringAdapter.toJson(writer, value.placeId)
            name("languages")
            nullableListOfStringAdapter.toJson(writer, value.language)
            name("neededGrades")
            nullableListOfStringAdapter.toJson(writer, value.neededRank)
            endObject()
        }
    }
}
