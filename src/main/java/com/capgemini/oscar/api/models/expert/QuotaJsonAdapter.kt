/*
 * Converts Quota to and from a JSON object with five keys. fromJson collects values into nullable
 * locals in any key order and skips unknown keys. It then checks that the four required values
 * arrived before calling the Quota constructor directly; only shouldDisplay may be absent or null.
 * toJson writes the five keys back in a fixed order, with "shouldDisplay" carrying
 * shouldDisplayHideView.
 */
package com.capgemini.oscar.api.models.expert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuotaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Quota>() {

    /**
     * The index in this list is what selectName returns, and it must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "limit",
        "credit",
        "refundDate",
        "shouldDisplay",
        "isWhitelisted"
    )

    /**
     * Int::class.java is the primitive int. The ?: throw at each call site turns a null result
     * into an error that names limit or credit.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "limit")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "refundDate")

    /**
     * javaObjectType asks for a boxed Boolean, so a JSON null reads as null for shouldDisplay.
     * isWhitelisted below uses the primitive type and must be non-null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldDisplayHideView")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isWhitelisted")

    override fun fromJson(reader: JsonReader): Quota {
        var limit: Int? = null
        var credit: Int? = null
        var refundDate: String? = null
        var shouldDisplayHideView: Boolean? = null
        var isWhitelisted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null fails at once with a message naming the key, while a missing key is
                // caught after the loop.
                0 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
                1 -> credit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credit", "credit", reader)
                2 -> refundDate =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "refundDate",
                        "refundDate",
                        reader
                    )
                // This is the only optional value: an absent key and a null both give null.
                3 -> shouldDisplayHideView = nullableBooleanAdapter.fromJson(reader)
                4 -> isWhitelisted =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isWhitelisted",
                        "isWhitelisted",
                        reader
                    )
            }
        }
        reader.endObject()

        // The checks run in this order, so when several keys are missing only the first of limit,
        // credit, refundDate and isWhitelisted is reported. Getting past the chain smart-casts all
        // four to non-null for the constructor call.
        if (limit == null) {
            throw Util.missingProperty("limit", "limit", reader)
        } else if (credit == null) {
            throw Util.missingProperty("credit", "credit", reader)
        } else if (refundDate == null) {
            throw Util.missingProperty("refundDate", "refundDate", reader)
        } else if (isWhitelisted == null) {
            throw Util.missingProperty("isWhitelisted", "isWhitelisted", reader)
        }

        return Quota(limit, credit, refundDate, shouldDisplayHideView, isWhitelisted)
    }

    override fun toJson(writer: JsonWriter, value: Quota?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("credit")
        intAdapter.toJson(writer, value.credit)
        writer.name("refundDate")
        stringAdapter.toJson(writer, value.refundDate)
        writer.name("shouldDisplay")
        nullableBooleanAdapter.toJson(writer, value.shouldDisplayHideView)
        writer.name("isWhitelisted")
        booleanAdapter.toJson(writer, value.isWhitelisted)
        writer.endObject()
    }

    override fun toString(): String {
        // 27 is the exact finished length: 20 + 1 + 5 + 1.
        return buildString(27) {
            append("GeneratedJsonAdapter")
            append('(')
            append("Quota")
            append(')')
        }
    }
}
