package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.offers.Offer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResultOffersGroupsJsonAdapter(moshi: Moshi) : JsonAdapter<ResultOffersGroups>() {
    /**
     * Index 0 is "total" and index 1 is "items"; fromJson matches on these numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "items")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    private val listOfOfferAdapter: JsonAdapter<List<Offer>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Offer::class.java),
            emptySet(), "items")

    /**
     * 40 = 21 for "GeneratedJsonAdapter(", 18 for "ResultOffersGroups" and 1 for ')'.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ResultOffersGroups").append(')')
    }

    override fun fromJson(reader: JsonReader): ResultOffersGroups {
        reader.beginObject()
        var total: Int? = null
        var items: List<Offer>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "total" repeats, the last value wins; an explicit null throws.
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                // An empty array is accepted, but null is not.
                1 -> items = listOfOfferAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed before hasNext is checked
                    // again.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields throw only here, after endObject has consumed the closing brace.
        return ResultOffersGroups(
                total = total ?: throw Util.missingProperty("total", "total", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ResultOffersGroups?) {
        // Null is rejected; wrap this adapter in nullSafe() to write null.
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
