/*
 * Reads and writes CardsGroupLite as a JSON object whose id is required and whose other four
 * fields may be null or missing. fromJson gathers values into nullable locals and builds the
 * object only after the whole JSON object has been read. It throws if id was null or never
 * appeared. A single nullable String adapter serves universe, title and description.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardsGroupLiteJsonAdapter(moshi: Moshi) : JsonAdapter<CardsGroupLite>() {

    /**
     * The index in this list picks the when branch in fromJson, so reordering one without the
     * other would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "universe", "client", "title", "description")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
            Long::class.java, emptySet(), "id")!!

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "universe")!!

    private val nullableClientAdapter: JsonAdapter<Client?> = moshi.adapter<Client?>(
            Client::class.java, emptySet(), "client")!!

    override fun toString(): String = "GeneratedJsonAdapter(CardsGroupLite)"

    override fun fromJson(reader: JsonReader): CardsGroupLite {
        // This is nullable so that an id that never appeared can still be detected once the end of
        // the object is reached.
        var id: Long? = null
        var universe: String? = null
        var client: Client? = null
        var title: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id fails here at once, while an absent id fails only after
                // endObject.
                0 -> id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> universe = nullableStringAdapter.fromJson(reader)
                2 -> client = nullableClientAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional fields that never appeared stay null, which matches the constructor defaults.
        return CardsGroupLite(
                id = id
                        ?: throw Util.missingProperty("id", "id", reader),
                universe = universe,
                client = client,
                title = title,
                description = description
        )
    }

    override fun toJson(writer: JsonWriter, value: CardsGroupLite?) {
        val writer1 = writer
        val value1 = value
        if (value1 == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer1.beginObject()
        // Each key is written even when its value is null, in the same order as the options list.
        writer1.name("id")
        this.longAdapter.toJson(writer1, value1.id)
        writer1.name("universe")
        this.nullableStringAdapter.toJson(writer1, value1.universe)
        writer1.name("client")
        this.nullableClientAdapter.toJson(writer1, value1.client)
        writer1.name("title")
        this.nullableStringAdapter.toJson(writer1, value1.title)
        writer1.name("description")
        this.nullableStringAdapter.toJson(writer1, value1.description)
        writer1.endObject()
    }
}
