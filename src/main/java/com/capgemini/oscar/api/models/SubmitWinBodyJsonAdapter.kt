/*
 * Reads and writes SubmitWinBody, translating between the JSON keys clientName, sector,
 * offerGroup, description, tcv and contractDuration and the Kotlin property names. Every field is
 * optional: an absent key and an explicit null both leave the property null, so fromJson never
 * fails because a field is missing. Two shared adapters cover all six fields, one for strings and
 * one for boxed longs.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubmitWinBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitWinBody>() {
    /**
     * Positions here are the branch numbers in fromJson, so reordering these names requires
     * renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientName", "sector", "offerGroup",
            "description", "tcv", "contractDuration")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "clientName")

    /**
     * javaObjectType selects java.lang.Long rather than the primitive long, so the adapter can
     * accept and produce null. The one instance serves sectorId, offerId and amount.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "sectorId")

    override fun toString(): String = "GeneratedJsonAdapter(SubmitWinBody)"

    override fun fromJson(reader: JsonReader): SubmitWinBody {
        var clientName: String? = null
        var sectorId: Long? = null
        var offerId: Long? = null
        var description: String? = null
        var amount: Long? = null
        var contractDuration: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> clientName = nullableStringAdapter.fromJson(reader)
                1 -> sectorId = nullableLongAdapter.fromJson(reader)
                2 -> offerId = nullableLongAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                // If a "tcv" number does not fit in a Long or has a fractional part, the Long
                // adapter throws rather than truncating it.
                4 -> amount = nullableLongAdapter.fromJson(reader)
                5 -> contractDuration = nullableStringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubmitWinBody(
                clientName = clientName,
                sectorId = sectorId,
                offerId = offerId,
                description = description,
                amount = amount,
                contractDuration = contractDuration
        )
    }

    override fun toJson(writer: JsonWriter, value: SubmitWinBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientName")
        nullableStringAdapter.toJson(writer, value.clientName)
        writer.name("sector")
        // Null members are passed to the writer as nulls, and whether their keys are then emitted
        // depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value.sectorId)
        writer.name("offerGroup")
        nullableLongAdapter.toJson(writer, value.offerId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("tcv")
        nullableLongAdapter.toJson(writer, value.amount)
        writer.name("contractDuration")
        nullableStringAdapter.toJson(writer, value.contractDuration)
        writer.endObject()
    }

}
