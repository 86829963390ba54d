/*
 * Builds a UseCase from a JSON object that holds "cardsGroup" and "cardsGroupLite" objects,
 * handing each nested object to the adapter Moshi supplies for its type, and writes the two back
 * in that order. Both keys are mandatory and must not be null, and unknown keys are skipped.
 * Because fromJson constructs the UseCase only after endObject, a failure in either nested adapter
 * aborts the whole read.
 */
package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.cover.CardsGroup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UseCaseJsonAdapter(moshi: Moshi) : JsonAdapter<UseCase>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardsGroup", "cardsGroupLite")

    /**
     * The trailing "cardsGroup" argument is only the field name Moshi reports in error messages
     * when it looks up the adapter.
     */
    private val cardsGroupAdapter: JsonAdapter<CardsGroup> = moshi.adapter(CardsGroup::class.java, emptySet(), "cardsGroup")

    private val cardsGroupLiteAdapter: JsonAdapter<CardsGroupLite> = moshi.adapter(CardsGroupLite::class.java, emptySet(), "cardsGroupLite")

    override fun toString(): String = "GeneratedJsonAdapter(UseCase)"

    override fun fromJson(reader: JsonReader): UseCase {
        var cardsGroup: CardsGroup? = null
        var cardsGroupLite: CardsGroupLite? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cardsGroup = cardsGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardsGroup",
                        "cardsGroup", reader)
                1 -> cardsGroupLite = cardsGroupLiteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardsGroupLite",
                        "cardsGroupLite", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input {"cardsGroupLite": {...}} leaves cardsGroup null, so this line throws
        // a missing-property error for cardsGroup and no UseCase is created.
        return UseCase(cardsGroup ?: throw Util.missingProperty("cardsGroup", "cardsGroup", reader),
                cardsGroupLite ?: throw Util.missingProperty("cardsGroupLite", "cardsGroupLite", reader))
    }

    override fun toJson(writer: JsonWriter, value: UseCase?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardsGroup")
        // Only the two nested objects are written; favoriteId and favoriteKind are derived on
        // UseCase and are not serialized.
        cardsGroupAdapter.toJson(writer, value.cardsGroup)
        writer.name("cardsGroupLite")
        cardsGroupLiteAdapter.toJson(writer, value.cardsGroupLite)
        writer.endObject()
    }

}
