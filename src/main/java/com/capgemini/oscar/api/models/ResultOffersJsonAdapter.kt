/*
 * Converts between a JSON object with "total" and "items" keys and a ResultOffers. The count goes
 * through an Int adapter and the list through a List<Offer> adapter, and both adapters are taken
 * from the Moshi instance once, at construction. fromJson collects each key into a nullable local
 * and ignores unknown keys. It builds the result only after the closing brace, so both keys must
 * be present and neither may be null. toJson writes the two keys in a fixed order.
 */
package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.offers.Offer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResultOffersJsonAdapter(moshi: Moshi) : JsonAdapter<ResultOffers>() {
    /**
     * Order matters here: selectName returns 0 for "total" and 1 for "items", which match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "items")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    private val listOfOfferAdapter: JsonAdapter<List<Offer>> = moshi.adapter(Types.newParameterizedType(List::class.java, Offer::class.java), emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(ResultOffers)"

    override fun fromJson(reader: JsonReader): ResultOffers {
        var total: Int? = null
        var items: List<Offer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                1 -> items = listOfOfferAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                        "items", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here and raises a missing-property error, while
        // an explicit JSON null was already rejected inside the loop. If a key repeats, the last
        // value wins.
        return ResultOffers(total ?: throw Util.missingProperty("total", "total", reader),
                items ?: throw Util.missingProperty("items", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value: ResultOffers?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("items")
        listOfOfferAdapter.toJson(writer, value.items)
        writer.endObject()
    }

}
