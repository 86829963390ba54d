/*
 * Converts OfferFavorite to and from a JSON object with the keys offer and cardsGroups, handing
 * each value to an adapter taken from the given Moshi instance. Reading collects both fields in
 * any order and skips unknown keys. It fails unless each key is present with a non-null value.
 * Writing emits both keys in a fixed order.
 */
package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.offers.Offer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OfferFavoriteJsonAdapter(moshi: Moshi) : JsonAdapter<OfferFavorite>() {
    private val options = JsonReader.Options.of("offer", "cardsGroups")
    private val offerAdapter: JsonAdapter<Offer> = moshi.adapter(com.capgemini.oscar.api.models.offers.Offer::class.java, emptySet(), "offer")
    private val listOfCardsGroupAdapter: JsonAdapter<List<CardsGroup>> = moshi.adapter(Types.newParameterizedType(List::class.java, CardsGroup::class.java), emptySet(), "cardsGroup")

    /**
     * Capacity 35 is 21 characters of prefix, 13 for the class name and one closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("OfferFavorite")
        append(')')
    }

    override fun fromJson(reader: JsonReader): OfferFavorite {
        var offer: Offer? = null
        var cardsGroup: List<CardsGroup>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options (0 for offer, 1 for cardsGroups) or
            // -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here, while a missing key throws only after the
                // loop.
                0 -> offer = offerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offer", "offer", reader)
                1 -> cardsGroup = listOfCardsGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardsGroup", "cardsGroups", reader)
            }
        }
        reader.endObject()
        return OfferFavorite(
                offer = offer ?: throw Util.missingProperty("offer", "offer", reader),
                cardsGroup = cardsGroup ?: throw Util.missingProperty("cardsGroup", "cardsGroups", reader)
        )
    }

    override fun toJson(writer: JsonWriter, offerFavorite: OfferFavorite?) {
        if (offerFavorite == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer")
        offerAdapter.toJson(writer, offerFavorite.offer)
        writer.name("cardsGroups")
        listOfCardsGroupAdapter.toJson(writer, offerFavorite.cardsGroup)
        writer.endObject()
    }
}
