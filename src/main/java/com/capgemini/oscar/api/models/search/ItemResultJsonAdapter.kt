/*
 * Converts search result items between JSON and ItemResult using Moshi. fromJson walks the object
 * key by key, matches each key against the options table by its index, and hands the value to a
 * typed adapter resolved once in the constructor. Only nodeId and title are required; every other
 * field may stay null. toJson writes the same sixteen keys back in a fixed order, so wire names
 * such as nodeId, firstname, industry and nbBusinessImperatives map to properties named id,
 * firstName, industryTitle and totalImperatives.
 */
package com.capgemini.oscar.api.models.search

import com.capgemini.oscar.api.models.DisplayableUrl
import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.sector.Sector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ItemResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemResult>() {

    /**
     * The index order here is a contract with the when branches in fromJson. selectName returns a
     * key's position, so nodeId yields 1 and nbLandeVio yields 15. Inserting or reordering a name
     * without renumbering those branches would route values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "nodeId",
        "title",
        "description",
        "sectors",
        "clientName",
        "photo",
        "url",
        "firstname",
        "lastname",
        "languages",
        "country",
        "city",
        "industry",
        "nbBusinessImperatives",
        "nbLandeVio"
    )

    private val nullableResultTypeAdapter: JsonAdapter<ResultType?> =
        moshi.adapter(ResultType::class.java, emptySet(), "type")

    /**
     * Built from the primitive Long class, unlike the boxed Int adapter below, and used only for
     * the required nodeId value.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * One instance serves every nullable string property: description, clientName, firstname,
     * lastname, country, city and industry.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableListOfSectorAdapter: JsonAdapter<List<Sector>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Sector::class.java),
            emptySet(),
            "sectors"
        )

    private val nullableResourceAdapter: JsonAdapter<Resource?> =
        moshi.adapter(Resource::class.java, emptySet(), "photo")

    private val nullableDisplayableUrlAdapter: JsonAdapter<DisplayableUrl?> =
        moshi.adapter(DisplayableUrl::class.java, emptySet(), "url")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "language"
        )

    /**
     * javaObjectType yields the boxed Integer, so a JSON null for either count reads back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalImperatives")

    override fun toString(): String {
        // A capacity of 32 is exactly the length of GeneratedJsonAdapter(ItemResult): 21 + 10 + 1
        // characters.
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("ItemResult").append(')')
            .toString()
    }

    /**
     * Every field starts null and is filled only when its key appears. A repeated key overwrites
     * the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): ItemResult {
        var id: Long? = null
        reader.beginObject()

        var type: ResultType? = null
        var title: String? = null
        var description: String? = null
        var sectors: List<Sector>? = null
        var clientName: String? = null
        var photo: Resource? = null
        var url: DisplayableUrl? = null
        var firstName: String? = null
        var lastName: String? = null
        var languages: List<String>? = null
        var country: String? = null
        var city: String? = null
        var industry: String? = null
        var totalImperatives: Int? = null
        var totalLandeVio: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table, for which selectName gave -1, are discarded:
                    // first the name, then its whole value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> type = nullableResultTypeAdapter.fromJson(reader)
                // A key that is present but yields no value is reported as unexpectedNull, using
                // the property name id and the JSON name nodeId. The title branch below follows
                // the same rule.
                1 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "nodeId", reader
                )

                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )

                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> sectors = nullableListOfSectorAdapter.fromJson(reader)
                5 -> clientName = nullableStringAdapter.fromJson(reader)
                6 -> photo = nullableResourceAdapter.fromJson(reader)
                7 -> url = nullableDisplayableUrlAdapter.fromJson(reader)
                8 -> firstName = nullableStringAdapter.fromJson(reader)
                9 -> lastName = nullableStringAdapter.fromJson(reader)
                10 -> languages = nullableListOfStringAdapter.fromJson(reader)
                11 -> country = nullableStringAdapter.fromJson(reader)
                12 -> city = nullableStringAdapter.fromJson(reader)
                13 -> industry = nullableStringAdapter.fromJson(reader)
                14 -> totalImperatives = nullableIntAdapter.fromJson(reader)
                15 -> totalLandeVio = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject. For input {"title":"A"}, the loop ends
        // with id still null, so missingProperty is thrown naming id and nodeId. A missing
        // description simply stays null.
        return ItemResult(
            type = type,
            id = id ?: throw Util.missingProperty("id", "nodeId", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            sectors = sectors,
            clientName = clientName,
            photo = photo,
            url = url,
            firstName = firstName,
            lastName = lastName,
            language = languages,
            country = country,
            city = city,
            industryTitle = industry,
            totalImperatives = totalImperatives,
            totalLandeVio = totalLandeVio
        )
    }

    /**
     * Null is rejected outright rather than written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ItemResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each nullable property is passed to its adapter even when it is null, under the same key
        // that fromJson reads.
        writer.name("type")
        nullableResultTypeAdapter.toJson(writer, value.type)
        writer.name("nodeId")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("sectors")
        nullableListOfSectorAdapter.toJson(writer, value.sectors)
        writer.name("clientName")
        nullableStringAdapter.toJson(writer, value.clientName)
        writer.name("photo")
        nullableResourceAdapter.toJson(writer, value.photo)
        writer.name("url")
        nullableDisplayableUrlAdapter.toJson(writer, value.url)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value.lastName)
        // The plural wire key languages maps to the singular language property.
        writer.name("languages")
        nullableListOfStringAdapter.toJson(writer, value.language)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("industry")
        nullableStringAdapter.toJson(writer, value.industryTitle)
        writer.name("nbBusinessImperatives")
        nullableIntAdapter.toJson(writer, value.totalImperatives)
        writer.name("nbLandeVio")
        nullableIntAdapter.toJson(writer, value.totalLandeVio)
        writer.endObject()
    }

}
