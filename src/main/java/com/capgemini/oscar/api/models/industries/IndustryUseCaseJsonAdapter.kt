/*
 * Converts JSON objects to and from IndustryUseCase instances with Moshi. IndustryUseCase has no
 * default values, so fromJson can call its constructor directly. Before it does, it collects the
 * values in local variables keyed by selectName indices. Absent optional keys simply pass null.
 * toJson writes all eight wire keys in declaration order.
 */
package com.capgemini.oscar.api.models.industries

import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.api.models.offers.Offer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IndustryUseCaseJsonAdapter(moshi: Moshi) : JsonAdapter<IndustryUseCase>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "clientName", "title", "description", "date", "geographicalArea",
        "relatedExperts", "relatedOffers")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    /**
     * One adapter serves both clientName and title. Only clientName is passed as the field name
     * for this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clientName")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableListOfExpertAdapter: JsonAdapter<List<Expert>> = moshi.adapter(Types.newParameterizedType(List::class.java, Expert::class.java),
        emptySet(), "experts")

    private val nullableListOfOfferAdapter: JsonAdapter<List<Offer>> = moshi.adapter(Types.newParameterizedType(List::class.java, Offer::class.java),
        emptySet(), "offers")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("IndustryUseCase").append(')')
    }

    /**
     * Required keys are id, clientName and title. A JSON null for one of them fails inside the
     * loop, while an absent key fails after endObject. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): IndustryUseCase {
        var id: Long? = null
        var clientName: String? = null
        var title: String? = null
        var description: String? = null
        var date: String? = null
        var geographicalArea: String? = null
        var experts: List<Expert>? = null
        var offers: List<Offer>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> clientName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientName", "clientName", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                // date is read as plain text with no format check, and whatever string arrives is
                // stored unchanged.
                4 -> date = nullableStringAdapter.fromJson(reader)
                5 -> geographicalArea = nullableStringAdapter.fromJson(reader)
                6 -> experts = nullableListOfExpertAdapter.fromJson(reader)
                7 -> offers = nullableListOfOfferAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Named arguments here map each local variable to its parameter, so the order of the
        // constructor's parameters does not matter for this call.
        return IndustryUseCase(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            clientName = clientName ?: throw Util.missingProperty("clientName", "clientName", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            date = date,
            geographicalArea = geographicalArea,
            experts = experts,
            offers = offers
        )
    }

    /**
     * A null value is rejected with NullPointerException. Nullable properties are still passed to
     * their adapters, so each key is written on each call.
     */
    override fun toJson(writer: JsonWriter, value: IndustryUseCase?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("clientName")
        stringAdapter.toJson(writer, value.clientName)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)
        writer.name("geographicalArea")
        nullableStringAdapter.toJson(writer, value.geographicalArea)
        // experts and offers go out under the "related…" wire keys that fromJson reads.
        writer.name("relatedExperts")
        nullableListOfExpertAdapter.toJson(writer, value.experts)
        writer.name("relatedOffers")
        nullableListOfOfferAdapter.toJson(writer, value.offers)
        writer.endObject()
    }
}
