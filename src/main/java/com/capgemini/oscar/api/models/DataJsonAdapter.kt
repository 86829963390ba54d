/*
 * Converts between JSON objects and Data values with Moshi, one property at a time. The
 * constructor gets one delegate adapter per property type from the given Moshi instance, and both
 * directions reuse those delegates. fromJson matches each incoming key against a fixed name table,
 * decodes the value with the matching delegate into a local variable, and builds Data once the
 * object closes. toJson writes the same keys in the same order. The name table, the index branches
 * in fromJson and the names written in toJson must change together, because the index a key
 * matches decides which local receives its value.
 */
package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.offers.ProsConsSection
import com.capgemini.oscar.api.models.topic.Playlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The Moshi instance is used only during construction to look up delegates; it is not kept as a
 * field.
 */
class DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
    /**
     * The position in this list is the index that selectName returns, so entry 0 ("label") drives
     * branch 0 and entry 30 ("playlist") drives branch 30. Inserting a name in the middle shifts
     * every later branch. Some JSON names differ from the property they fill: "sections" fills
     * prosCons, "thumbnail" fills thumbnails, "gportId" fills gPortId and "oscar_type" fills
     * oscarType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label",
            "alternativeLabel",
            "title",
            "description",
            "title2",
            "description2",
            "htmlLightField",
            "number1",
            "number2",
            "growthRate",
            "sourceName",
            "sourceDescription",
            "animation",
            "logo",
            "photo",
            "bigpoints",
            "video",
            "thumbnail",
            "publicationDate",
            "readingTime",
            "bulletpoints",
            "logos",
            "quote",
            "author",
            "sections",
            "gportId",
            "experts",
            "offers",
            "oscar_type",
            "cxoPersona",
            "playlist")

    /**
     * One String adapter serves all fourteen string properties. The third argument only names the
     * field in Moshi's error message if no adapter can be found.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * Shared by number1 and number2.
     */
    private val nullableNumberModelAdapter: JsonAdapter<NumberModel?> =
            moshi.adapter(NumberModel::class.java, emptySet(), "number1")

    /**
     * Shared by the five single-resource properties: animation, logo, photo, video and thumbnails.
     */
    private val nullableResourceAdapter: JsonAdapter<Resource?> =
            moshi.adapter(Resource::class.java, emptySet(), "animation")

    /**
     * Types.newParameterizedType describes List<String> at runtime, which the erased
     * List::class.java alone cannot do, so Moshi can choose an adapter for the element type. The
     * other list adapters below rely on the same step.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "bigPoints")

    /**
     * javaObjectType asks for the boxed Integer rather than the primitive int, so a JSON null can
     * come back as a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "readingTime")

    private val nullableListOfBulletPointAdapter: JsonAdapter<List<BulletPoint>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BulletPoint::class.java), emptySet(), "bulletPoints")

    private val nullableListOfResourceAdapter: JsonAdapter<List<Resource>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Resource::class.java), emptySet(), "logos")

    private val nullableAuthorAdapter: JsonAdapter<Author?> =
            moshi.adapter(Author::class.java, emptySet(), "author")

    private val nullableListOfProsConsSectionAdapter: JsonAdapter<List<ProsConsSection>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProsConsSection::class.java), emptySet(), "prosCons")

    /**
     * Uses the same boxed-type choice as readingTime, this time for gPortId.
     */
    private val nullableLongAdapter : JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "gPortId")

    private val nullableListOfExpertAdapter : JsonAdapter<List<Expert>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Expert::class.java), emptySet(), "experts")

    private val nullableListOfOfferAdapter : JsonAdapter<List<Offer>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Offer::class.java), emptySet(), "offers")

    private val nullablePlaylistAdapter : JsonAdapter<Playlist?> =
            moshi.adapter(Playlist::class.java, emptySet(), "playlist")

    /**
     * The capacity of 26 is exactly the length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 4 for "Data" and 1 for ")".
     */
    override fun toString(): String = StringBuilder(26)
            .append("GeneratedJsonAdapter(").append("Data").append(')').toString()

    /**
     * Reads exactly one JSON object. Keys may arrive in any order and in any subset.
     */
    override fun fromJson(
        reader: JsonReader
    ): Data {
        // Every property starts as null, so a missing key and an explicit null both end up null. A
        // key that appears twice keeps its later value.
        var label: String? = null
        var alternativeLabel: String? = null
        var title: String? = null
        var description: String? = null
        var title2: String? = null
        var description2: String? = null
        var htmlLightField: String? = null
        var number1: NumberModel? = null
        var number2: NumberModel? = null
        var growthRate: String? = null
        var sourceName: String? = null
        var sourceDescription: String? = null
        var animation: Resource? = null
        var logo: Resource? = null
        var photo: Resource? = null
        var bigPoints: List<String>? = null
        var video: Resource? = null
        var thumbnails: Resource? = null
        var publicationDate: String? = null
        var readingTime: Int? = null
        var bulletPoints: List<BulletPoint>? = null
        var logos: List<Resource>? = null
        var quote: String? = null
        var author: Author? = null
        var prosCons: List<ProsConsSection>? = null
        var gPortId: Long? = null
        var experts: List<Expert>? = null
        var offers: List<Offer>? = null
        var oscarType: String? = null
        var cxoPersona: String? = null
        var playlist: Playlist? = null

        // Throws if the next token is not the start of an object, so a top-level array or JSON
        // null cannot be read here.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the key when it is in options and returns its index. For an
            // unknown key it returns -1 and leaves the name unread, which is why that branch still
            // calls skipName.
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> alternativeLabel = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> title2 = nullableStringAdapter.fromJson(reader)
                5 -> description2 = nullableStringAdapter.fromJson(reader)
                6 -> htmlLightField = nullableStringAdapter.fromJson(reader)
                7 -> number1 = nullableNumberModelAdapter.fromJson(reader)
                8 -> number2 = nullableNumberModelAdapter.fromJson(reader)
                9 -> growthRate = nullableStringAdapter.fromJson(reader)
                10 -> sourceName = nullableStringAdapter.fromJson(reader)
                11 -> sourceDescription = nullableStringAdapter.fromJson(reader)
                12 -> animation = nullableResourceAdapter.fromJson(reader)
                13 -> logo = nullableResourceAdapter.fromJson(reader)
                14 -> photo = nullableResourceAdapter.fromJson(reader)
                // Only the lowercase key "bigpoints" matches, because the lookup is
                // case-sensitive; "bigPoints" in the input would be skipped as unknown.
                15 -> bigPoints = nullableListOfStringAdapter.fromJson(reader)
                16 -> video = nullableResourceAdapter.fromJson(reader)
                17 -> thumbnails = nullableResourceAdapter.fromJson(reader)
                18 -> publicationDate = nullableStringAdapter.fromJson(reader)
                19 -> readingTime = nullableIntAdapter.fromJson(reader)
                20 -> bulletPoints = nullableListOfBulletPointAdapter.fromJson(reader)
                21 -> logos = nullableListOfResourceAdapter.fromJson(reader)
                22 -> quote = nullableStringAdapter.fromJson(reader)
                23 -> author = nullableAuthorAdapter.fromJson(reader)
                // The JSON key "sections" (index 24) lands in prosCons.
                24 -> prosCons = nullableListOfProsConsSectionAdapter.fromJson(reader)
                25 -> gPortId = nullableLongAdapter.fromJson(reader)
                26 -> experts = nullableListOfExpertAdapter.fromJson(reader)
                27 -> offers = nullableListOfOfferAdapter.fromJson(reader)
                28 -> oscarType = nullableStringAdapter.fromJson(reader)
                29 -> cxoPersona = nullableStringAdapter.fromJson(reader)
                30 -> playlist = nullablePlaylistAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects and arrays, so
                    // extra fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // Closes the object and leaves the reader positioned after it, ready for any enclosing
        // adapter to continue.
        reader.endObject()
        // Data is built only after the whole object is read, since it takes every property through
        // its constructor. The arguments are named, so their order here does not matter.
        return Data(
                label = label,
                alternativeLabel = alternativeLabel,
                title = title,
                description = description,
                title2 = title2,
                description2 = description2,
                htmlLightField = htmlLightField,
                number1 = number1,
                number2 = number2,
                growthRate = growthRate,
                sourceName = sourceName,
                sourceDescription = sourceDescription,
                animation = animation,
                logo = logo,
                photo = photo,
                bigPoints = bigPoints,
                video = video,
                thumbnails = thumbnails,
                publicationDate = publicationDate,
                readingTime = readingTime,
                bulletPoints = bulletPoints,
                logos = logos,
                quote = quote,
                author = author,
                prosCons = prosCons,
                gPortId = gPortId,
            experts = experts,
            offers = offers,
            oscarType = oscarType,
            cxoPersona = cxoPersona,
            playlist = playlist
        )
    }

    /**
     * Writes all 31 keys every time, in the same order as options. Null properties are passed
     * through as null, and Moshi's JsonWriter drops such pairs unless serializeNulls is enabled.
     */
    override fun toJson(
        writer: JsonWriter,
        value: Data?
    ) {
        // The check comes before beginObject, so nothing is written when it fails.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("alternativeLabel")
        nullableStringAdapter.toJson(writer, value.alternativeLabel)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("title2")
        nullableStringAdapter.toJson(writer, value.title2)
        writer.name("description2")
        nullableStringAdapter.toJson(writer, value.description2)
        writer.name("htmlLightField")
        nullableStringAdapter.toJson(writer, value.htmlLightField)
        writer.name("number1")
        nullableNumberModelAdapter.toJson(writer, value.number1)
        writer.name("number2")
        nullableNumberModelAdapter.toJson(writer, value.number2)
        writer.name("growthRate")
        nullableStringAdapter.toJson(writer, value.growthRate)
        writer.name("sourceName")
        nullableStringAdapter.toJson(writer, value.sourceName)
        writer.name("sourceDescription")
        nullableStringAdapter.toJson(writer, value.sourceDescription)
        writer.name("animation")
        nullableResourceAdapter.toJson(writer, value.animation)
        writer.name("logo")
        nullableResourceAdapter.toJson(writer, value.logo)
        writer.name("photo")
        nullableResourceAdapter.toJson(writer, value.photo)
        // The value is written back under "bigpoints", the same key fromJson accepts, so it
        // survives a round trip.
        writer.name("bigpoints")
        nullableListOfStringAdapter.toJson(writer, value.bigPoints)
        writer.name("video")
        nullableResourceAdapter.toJson(writer, value.video)
        writer.name("thumbnail")
        nullableResourceAdapter.toJson(writer, value.thumbnails)
        writer.name("publicationDate")
        nullableStringAdapter.toJson(writer, value.publicationDate)
        writer.name("readingTime")
        nullableIntAdapter.toJson(writer, value.readingTime)
        writer.name("bulletpoints")
        nullableListOfBulletPointAdapter.toJson(writer, value.bulletPoints)
        writer.name("logos")
        nullableListOfResourceAdapter.toJson(writer, value.logos)
        writer.name("quote")
        nullableStringAdapter.toJson(writer, value.quote)
        writer.name("author")
        nullableAuthorAdapter.toJson(writer, value.author)
        // prosCons is written under "sections", the key fromJson reads it from.
        writer.name("sections")
        nullableListOfProsConsSectionAdapter.toJson(writer, value.prosCons)
        writer.name("gportId")
        nullableLongAdapter.toJson(writer, value.gPortId)
        writer.name("experts")
        nullableListOfExpertAdapter.toJson(writer, value.experts)
        writer.name("offers")
        nullableListOfOfferAdapter.toJson(writer, value.offers)
        writer.name("oscar_type")
        nullableStringAdapter.toJson(writer, value.oscarType)
        writer.name("cxoPersona")
        nullableStringAdapter.toJson(writer, value.cxoPersona)
        writer.name("playlist")
        nullablePlaylistAdapter.toJson(writer, value.playlist)
        writer.endObject()
    }
}
