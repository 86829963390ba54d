/*
 * Converts Offer objects to and from JSON objects with Moshi. It keeps one delegate adapter per
 * property type and one name table whose positions match the constructor's parameter order.
 * fromJson walks the object key by key, stores each decoded value in a local and clears that key's
 * bit in an int mask. It then calls Offer's defaults-aware constructor, which is found once by
 * reflection and cached, so keys left out of the JSON are handled by the constructor's defaults.
 * toJson writes all eighteen keys back in the same fixed order.
 */
package com.capgemini.oscar.api.models.offers

import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.cover.CoverDetail
import com.capgemini.oscar.api.models.industries.Industry
import com.capgemini.oscar.api.models.sector.Sector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OfferJsonAdapter(moshi: Moshi) : JsonAdapter<Offer>() {
    @Volatile
    private var constructorRef: Constructor<Offer>? = null
    /**
     * Position in this table is what selectName returns and what the when branches in fromJson
     * switch on. It also equals the mask bit index and the Offer constructor position, so keys
     * must only be added or reordered in step with all three. The JSON key parentOfferGroupId
     * fills the parentId property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "parentOfferGroupId",
            "title",
            "photo",
            "description",
            "cardsGroups",
            "background",
            "offers",
            "focusOffers",
            "sectors",
            "gportOfferId",
            "isOptimized",
            "coverDetails",
            "industry",
            "oneChanceIn",
            "isAlreadyRated",
            "type",
            "publicData")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "parentId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")
    /**
     * Delegates are requested once and reused on every call, and several serve two properties
     * each: this one for photo and background, nullableLongAdapter for parentId and gportOfferId,
     * booleanAdapter for both flags, and the Offer list adapter for offers and focusOffers.
     */
    private val nullableResourceAdapter: JsonAdapter<Resource?> = moshi.adapter(Resource::class.java,
            emptySet(), "photo")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")
    private val nullableListOfCardsGroupAdapter: JsonAdapter<List<CardsGroup>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CardsGroup::class.java), emptySet(), "cardsGroups")
    private val nullableListOfOfferAdapter: JsonAdapter<List<Offer>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Offer::class.java), emptySet(), "offers")
    private val nullableListOfSectorAdapter: JsonAdapter<List<Sector>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Sector::class.java), emptySet(), "sectors")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isOptimized")
    private val nullableCoverDetailAdapter: JsonAdapter<CoverDetail?> =
            moshi.adapter(CoverDetail::class.java, emptySet(), "coverDetails")
    private val nullableIndustryAdapter: JsonAdapter<Industry?> =
            moshi.adapter(Industry::class.java, emptySet(), "industry")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "oneChanceIn")
    private val offerTypeAdapter: JsonAdapter<OfferType> = moshi.adapter(OfferType::class.java,
            emptySet(), "type")
    private val nullablePublicDataAdapter: JsonAdapter<PublicData?> = moshi.adapter(PublicData::class.java,
            emptySet(), "publicData")

    /**
     * Capacity 27 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 5
     * for Offer and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(")
        append("Offer")
        append(')')
    }

    /**
     * Needs the reader positioned at a JSON object and consumes it whole. It throws if id is
     * absent, or if id, title, isOptimized, oneChanceIn, isAlreadyRated or type comes as an
     * explicit null. The other properties accept null.
     */
    override fun fromJson(reader: JsonReader): Offer {
        var id: Long? = null
        var parentId: Long? = null
        var title: String? = null
        var photo: Resource? = null
        var description: String? = null
        var cardsGroups: List<CardsGroup>? = null
        var background: Resource? = null
        var offers: List<Offer>? = null
        var focusOffers: List<Offer>? = null
        var sectors: List<Sector>? = null
        var gportOfferId: Long? = null
        // Primitive locals start at false or 0 only as placeholders. When their key is absent, the
        // matching mask bit stays set and the value is left to the constructor's default handling.
        var isOptimized: Boolean = false
        var coverDetails: CoverDetail? = null
        var industry: Industry? = null
        var oneChanceIn: Int = 0
        var isAlreadyRated: Boolean = false
        var type: OfferType? = null
        var publicData: PublicData? = null
        // Bits still set mark constructor parameters that were absent, so their defaults apply
        var mask0 = -1
        reader.beginObject()
        // Returns to the object after each value, so keys may come in any order, and a key met
        // twice keeps its last value.
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a key not in options. Both the name and its whole
                    // value, nested or not, are consumed so the reader stays aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                // id clears no mask bit because it is required: its absence is caught when the
                // constructor arguments are built, not by a default.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> {
                    parentId = nullableLongAdapter.fromJson(reader)
                    // Clearing bit 1 tells the constructor that parentId was present, so even an
                    // explicit JSON null is kept. Every later branch does the same with the bit
                    // equal to its options index.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    photo = nullableResourceAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    cardsGroups = nullableListOfCardsGroupAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    background = nullableResourceAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    offers = nullableListOfOfferAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    focusOffers = nullableListOfOfferAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    sectors = nullableListOfSectorAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    gportOfferId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    isOptimized = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOptimized",
                            "isOptimized", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    coverDetails = nullableCoverDetailAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    industry = nullableIndustryAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    oneChanceIn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oneChanceIn",
                            "oneChanceIn", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    isAlreadyRated =
                            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAlreadyRated",
                                    "isAlreadyRated", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    type = offerTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    publicData = nullablePublicDataAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
            }
        }
        reader.endObject()
        // Looks up Offer's synthetic constructor, which takes the 18 properties, then an int mask
        // and a DefaultConstructorMarker; one int holds all 18 bits. The lookup runs only while
        // constructorRef is null and stores its result there.
        val localConstructor: Constructor<Offer> = this.constructorRef
                ?: Offer::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Long::class.javaObjectType,
                        String::class.java,
                        Resource::class.java,
                        String::class.java,
                        List::class.java,
                        Resource::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        Long::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        CoverDetail::class.java,
                        Industry::class.java,
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        OfferType::class.java,
                        PublicData::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Example: a body with only id and title gives mask0 = -1 and (1 shl 2).inv() = -5. Bit 2
        // is then clear while bits 1 and 3 to 17 stay set, so only title is marked as supplied
        // among the masked slots. The trailing null fills the marker slot. An exception thrown
        // inside the constructor reaches the caller wrapped in InvocationTargetException.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                parentId,
                title,
                photo,
                description,
                cardsGroups,
                background,
                offers,
                focusOffers,
                sectors,
                gportOfferId,
                isOptimized,
                coverDetails,
                industry,
                oneChanceIn,
                isAlreadyRated,
                type,
                publicData,
                mask0,
                null
        )
    }

    /**
     * Writes one JSON object with every key in options order, each through the same delegate
     * fromJson uses, so fromJson can read the output back. A null value throws at once, and
     * wrapping the adapter in nullSafe writes JSON null instead. Whether null properties appear as
     * pairs depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Offer?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        // Written under parentOfferGroupId to mirror options index 1 in fromJson, although the
        // property is parentId.
        writer.name("parentOfferGroupId")
        nullableLongAdapter.toJson(writer, value.parentId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("photo")
        nullableResourceAdapter.toJson(writer, value.photo)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("cardsGroups")
        nullableListOfCardsGroupAdapter.toJson(writer, value.cardsGroups)
        writer.name("background")
        nullableResourceAdapter.toJson(writer, value.background)
        writer.name("offers")
        nullableListOfOfferAdapter.toJson(writer, value.offers)
        writer.name("focusOffers")
        nullableListOfOfferAdapter.toJson(writer, value.focusOffers)
        writer.name("sectors")
        nullableListOfSectorAdapter.toJson(writer, value.sectors)
        writer.name("gportOfferId")
        nullableLongAdapter.toJson(writer, value.gportOfferId)
        writer.name("isOptimized")
        booleanAdapter.toJson(writer, value.isOptimized)
        writer.name("coverDetails")
        nullableCoverDetailAdapter.toJson(writer, value.coverDetails)
        writer.name("industry")
        nullableIndustryAdapter.toJson(writer, value.industry)
        writer.name("oneChanceIn")
        intAdapter.toJson(writer, value.oneChanceIn)
        writer.name("isAlreadyRated")
        booleanAdapter.toJson(writer, value.isAlreadyRated)
        writer.name("type")
        offerTypeAdapter.toJson(writer, value.type)
        writer.name("publicData")
        nullablePublicDataAdapter.toJson(writer, value.publicData)
        writer.endObject()
    }
}
