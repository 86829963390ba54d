/*
 * Converts CompleteOffer to and from JSON objects by hand, with one delegate adapter per property
 * type. fromJson reads keys in any order into local nullable variables. It keeps a bitmask of
 * which defaulted parameters were seen, then builds the object through Kotlin's default-argument
 * constructor. toJson writes all ten keys in a fixed order. The key list, the selectName branches,
 * the constructor signature and toJson must all be changed together when a property is added.
 */
package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.cover.CustomerStory
import com.capgemini.oscar.api.models.sector.Sector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompleteOfferJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompleteOffer>() {

    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches 0 to 9 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
        "photo", "cardsGroups", "background", "sectors", "customerStories", "oneChanceIn",
        "isAlreadyRated")

    /**
     * Shared by id and oneChanceIn.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "title")

    /**
     * Shared by photo and background.
     */
    private val nullableResourceAdapter: JsonAdapter<Resource?> =
        moshi.adapter<Resource?>(Resource::class.java, emptySet(), "photo")

    private val nullableListOfCardsGroupAdapter:
            JsonAdapter<List<CardsGroup>?> =
        moshi.adapter<List<CardsGroup>?>(Types.newParameterizedType(List::class.java,
            CardsGroup::class.java), emptySet(), "cardsGroups")

    private val nullableListOfSectorAdapter: JsonAdapter<List<Sector>?> =
        moshi.adapter<List<Sector>?>(Types.newParameterizedType(List::class.java,
            Sector::class.java), emptySet(), "sectors")

    private val nullableListOfCustomerStoryAdapter:
            JsonAdapter<List<CustomerStory>?> =
        moshi.adapter<List<CustomerStory>?>(Types.newParameterizedType(List::class.java,
            CustomerStory::class.java), emptySet(), "customerStories")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isAlreadyRated")

    // Cached synthetic constructor that applies default values according to the mask
    @Volatile
    private var constructorRef: Constructor<CompleteOffer>? = null

    /**
     * An unknown key is skipped. A required key that is present but null throws unexpectedNull,
     * while a required key that is absent throws missingProperty only after the whole object has
     * been read.
     */
    override fun fromJson(reader: JsonReader): CompleteOffer {
        var id: Int? = null
        var title: String? = null
        var description: String? = null
        var photo: Resource? = null
        var cardsGroups: List<CardsGroup>? = null
        var background: Resource? = null
        var sectors: List<Sector>? = null
        var customerStories: List<CustomerStory>? = null
        var oneChanceIn: Int? = null
        var isAlreadyRated: Boolean? = null
        // All bits start set, meaning "use the default" for every parameter; for example, JSON
        // with sectors but no customerStories gives -1 and 0x40.inv() = -65, so sectors is passed
        // and customerStories falls back to null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the key against options and returns -1 for a name not in the
            // list.
            when (reader.selectName(this.options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)

                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> photo = nullableResourceAdapter.fromJson(reader)
                4 -> cardsGroups = nullableListOfCardsGroupAdapter.fromJson(reader)
                5 -> background = nullableResourceAdapter.fromJson(reader)
                6 -> {
                    sectors = nullableListOfSectorAdapter.fromJson(reader)
                    // Bit 6 is the sixth zero-based constructor parameter, sectors; it is cleared
                    // even for an explicit null, which gives the same result as the default.
                    mask0 = mask0 and 0x40.inv()

                }

                7 -> {
                    customerStories = nullableListOfCustomerStoryAdapter.fromJson(reader)
                    // Bit 7 matches the customerStories parameter.
                    mask0 = mask0 and 0x80.inv()

                }

                8 -> oneChanceIn = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("oneChanceIn", "oneChanceIn", reader)

                9 -> isAlreadyRated = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isAlreadyRated",
                        "isAlreadyRated", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so that the next hasNext and
                    // selectName see the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The lookup is cached in a volatile field; two threads may each look it up, and the last
        // write wins with an equivalent constructor.
        val localConstructor: Constructor<CompleteOffer> = this.constructorRef
            ?: CompleteOffer::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Resource::class.java,
                List::class.java,
                Resource::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The last two arguments are the default mask and the marker slot that Kotlin's
        // default-argument constructor requires; null is passed for the marker.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            title,
            description,
            photo,
            cardsGroups,
            background,
            sectors,
            customerStories,
            oneChanceIn ?: throw Util.missingProperty("oneChanceIn", "oneChanceIn", reader),
            isAlreadyRated ?: throw Util.missingProperty("isAlreadyRated", "isAlreadyRated",
                reader),
            mask0,
            null
        )

    }

    /**
     * A null value is refused here, so callers wanting null output must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: CompleteOffer?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are handed to their adapters as null; whether the key then appears in
        // the output depends on the writer's null setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("photo")
        nullableResourceAdapter.toJson(writer, value.photo)
        writer.name("cardsGroups")
        nullableListOfCardsGroupAdapter.toJson(writer, value.cardsGroups)
        writer.name("background")
        nullableResourceAdapter.toJson(writer, value.background)
        writer.name("sectors")
        nullableListOfSectorAdapter.toJson(writer, value.sectors)
        writer.name("customerStories")
        nullableListOfCustomerStoryAdapter.toJson(writer, value.customerStories)
        writer.name("oneChanceIn")
        intAdapter.toJson(writer, value.oneChanceIn)
        writer.name("isAlreadyRated")
        booleanAdapter.toJson(writer, value.isAlreadyRated)
        writer.endObject()

    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "CompleteOffer" + ")"
}
