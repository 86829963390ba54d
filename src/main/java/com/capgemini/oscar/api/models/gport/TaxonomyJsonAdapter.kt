/*
 * Maps Taxonomy to and from JSON as a termId integer and a list of SubTaxonomy objects. The list
 * is handled by an adapter Moshi builds for the List<SubTaxonomy> type, so each element goes
 * through whatever adapter this Moshi instance has for SubTaxonomy.
 */
package com.capgemini.oscar.api.models.gport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TaxonomyJsonAdapter(moshi: Moshi) : JsonAdapter<Taxonomy>() {
    private val options: JsonReader.Options = JsonReader.Options.of("termId", "subTaxonomies")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "termId")

    private val nullableListOfSubTaxonomyAdapter: JsonAdapter<List<SubTaxonomy>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubTaxonomy::class.java), emptySet(), "subTaxonomies")

    override fun toString(): String = "GeneratedJsonAdapter(Taxonomy)"

    override fun fromJson(reader: JsonReader): Taxonomy {
        var termId: Int? = null
        var subTaxonomies: List<SubTaxonomy>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> termId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termId", "termId", reader)
                // Unlike termId, a null or absent subTaxonomies stays null rather than becoming an
                // empty list, and [] stays an empty list.
                1 -> subTaxonomies = nullableListOfSubTaxonomyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // termId has no default, so an object holding only subTaxonomies throws missingProperty
        // for termId.
        return Taxonomy(
            termId = termId ?: throw Util.missingProperty("termId", "termId", reader),
            subTaxonomies = subTaxonomies
        )
    }

    override fun toJson(writer: JsonWriter, value: Taxonomy?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("termId")
        intAdapter.toJson(writer, value.termId)
        // A null list is written as null or dropped according to the writer's serializeNulls
        // setting.
        writer.name("subTaxonomies")
        nullableListOfSubTaxonomyAdapter.toJson(writer, value.subTaxonomies)
        writer.endObject()
    }
}
