/*
 * Converts CompleteOffer to and from a JSON object with the keys "cardsGroups" and "coverDetails",
 * handing each value to a nested adapter fetched from the Moshi instance at construction. Reading
 * gathers the values into locals while walking the object, then builds CompleteOffer once the
 * object is closed. Writing emits both keys in a fixed order.
 */
package com.capgemini.oscar.api.models.cover

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CompleteOfferJsonAdapter(moshi: Moshi) : JsonAdapter<CompleteOffer>() {
    public override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("CompleteOffer").append(')') }

    /**
     * selectName returns a key's position in this list, so the order here must match the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardsGroups", "coverDetails")

    private val nullableListOfCardsGroupAdapter: JsonAdapter<List<CardsGroup>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CardsGroup::class.java), emptySet(), "cardsGroups")

    private val coverDetailAdapter: JsonAdapter<CoverDetail> = moshi.adapter(CoverDetail::class.java, emptySet(), "coverDetails")

    public override fun fromJson(reader: JsonReader): CompleteOffer {
        reader.beginObject()
        var cardsGroups: List<CardsGroup>? = null
        var coverDetails: CoverDetail? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is accepted here and leaves cardsGroups null; if the key repeats,
                // the last value wins.
                0 -> cardsGroups = nullableListOfCardsGroupAdapter.fromJson(reader)
                // An explicit null is rejected at once, while an absent key is only caught after
                // the object ends.
                1 -> coverDetails = coverDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverDetails",
                        "coverDetails", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CompleteOffer(
                cardsGroups = cardsGroups,
                coverDetails = coverDetails ?: throw Util.missingProperty("coverDetails", "coverDetails", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CompleteOffer?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardsGroups")
        nullableListOfCardsGroupAdapter.toJson(writer, value_.cardsGroups)
        writer.name("coverDetails")
        coverDetailAdapter.toJson(writer, value_.coverDetails)
        writer.endObject()
    }
}
