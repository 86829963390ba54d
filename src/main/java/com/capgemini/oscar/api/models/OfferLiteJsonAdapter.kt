/*
 * Reads and writes OfferLite as a JSON object whose single known key is cardsGroups. All other
 * keys are skipped, and neither a missing key nor a JSON null is an error.
 */
package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.cover.CardsGroup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OfferLiteJsonAdapter(moshi: Moshi) : JsonAdapter<OfferLite>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cardsGroups")

  private val nullableListOfCardsGroupAdapter: JsonAdapter<List<CardsGroup>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CardsGroup::class.java),
              emptySet(), "cardsGroups")

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("OfferLite").append(')')
  }

  override fun fromJson(reader: JsonReader): OfferLite {
    var cardsGroups: List<CardsGroup>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null stores null, and a repeated key keeps the last value read.
        0 -> cardsGroups = nullableListOfCardsGroupAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, cardsGroups stays null.
    return OfferLite(
        cardsGroups = cardsGroups
    )
  }

  override fun toJson(writer: JsonWriter, offerLite: OfferLite?) {
    if (offerLite == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardsGroups")
    // A null list is passed to the writer as a null value, and the writer's settings decide
    // whether the key then appears in the output.
    nullableListOfCardsGroupAdapter.toJson(writer, offerLite.cardsGroups)
    writer.endObject()
  }
}
