/*
 * Converts Client to and from a JSON object with the keys id, name and sector. id and name are
 * required. A JSON null for either throws while that key is read, and a missing key throws once
 * the object has ended. Unknown keys are skipped, and toJson writes all three keys in a fixed
 * order.
 */
package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.sector.Sector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClientJsonAdapter(moshi: Moshi) : JsonAdapter<Client>() {

    /**
     * selectName returns an index into this list, and the when branches in fromJson depend on that
     * order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "name", "sector")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
            Int::class.java, emptySet(), "id")!!

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java, emptySet(), "name")!!

    private val nullableSectorAdapter: JsonAdapter<Sector?> = moshi.adapter<Sector?>(
            Sector::class.java, emptySet(), "sector")!!

    override fun toString(): String = "GeneratedJsonAdapter(Client)"

    override fun fromJson(reader: JsonReader): Client {
        var id: Int? = null
        var name: String? = null
        var sector: Sector? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"id":null,"name":"a"} stops here with an unexpected-null error
                // before name is read.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // sector may be null or absent; in either case it ends up null.
                2 -> sector = nullableSectorAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If id or name is still null here, that key never appeared, so {"name":"a"} throws a
        // missing-property error for id.
        return Client(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                sector = sector
        )
    }

    override fun toJson(writer: JsonWriter, value: Client?) {
        val writer1 = writer
        val value1 = value
        if (value1 == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer1.beginObject()
        writer1.name("id")
        this.intAdapter.toJson(writer1, value1.id)
        writer1.name("name")
        this.stringAdapter.toJson(writer1, value1.name)
        writer1.name("sector")
        this.nullableSectorAdapter.toJson(writer1, value1.sector)
        writer1.endObject()
    }
}
