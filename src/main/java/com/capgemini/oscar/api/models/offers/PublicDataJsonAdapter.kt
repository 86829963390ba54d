/*
 * Converts between PublicData and JSON objects with up to eight keys, each of which may be absent
 * or null. fromJson reads known keys into locals and records which ones appeared as bits in an Int
 * mask. It then calls the data class's defaults constructor through reflection, so absent
 * properties get their declared defaults. That constructor is looked up on first use and cached in
 * constructorRef. toJson emits all eight names in declaration order, and one shared string adapter
 * serves all six text fields.
 */
package com.capgemini.oscar.api.models.offers

import com.capgemini.oscar.api.models.expert.Expert
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [PublicData].
 */
class PublicDataJsonAdapter(moshi: Moshi) : JsonAdapter<PublicData>() {

    /**
     * Position in this list is both the selectName result and the mask bit index: key i clears bit
     * i, so "publicJobTitle" at index 4 clears 0x10.
     */
    private val options = JsonReader.Options.of(
        "publicHeadline",
        "publicDescription",
        "publicPunchline",
        "publicAuthorName",
        "publicJobTitle",
        "publicFooterDescription",
        "publicRelatedExperts",
        "publicRelatedOffers"
    )

    /**
     * Marked volatile so that a constructor cached by one thread is seen by others; if two threads
     * race on first use, both perform the lookup and either result can be used.
     */
    @Volatile
    private var constructorRef: Constructor<PublicData>? = null

    /**
     * Fetched under the name "publicHeadline" but reused for all six String fields; no null check
     * follows its results, so each field keeps whatever the adapter returns, including null.
     */
    private val nullableStringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "publicHeadline")
    private val nullableListOfExpertAdapter =
        moshi.adapter<List<Expert>>(
            Types.newParameterizedType(List::class.java, Expert::class.java),
            emptySet(),
            "publicRelatedExperts"
        )
    private val nullableListOfOfferAdapter =
        moshi.adapter<List<Offer>>(
            Types.newParameterizedType(List::class.java, Offer::class.java),
            emptySet(),
            "publicRelatedOffers"
        )

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("PublicData").append(')')
        }
    }

    @Suppress("DefaultLocale", "UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PublicData {

        var publicHeadline: String? = null
        var publicDescription: String? = null
        var publicPunchline: String? = null
        var publicAuthorName: String? = null
        var publicJobTitle: String? = null
        var publicFooterDescription: String? = null
        var publicRelatedExperts: List<Expert>? = null
        var publicRelatedOffers: List<Offer>? = null
        // Starts with all 32 bits set, meaning every property takes its default; only the low
        // eight bits map to properties. Example: if only "publicHeadline" and "publicJobTitle"
        // appear, the mask ends as -1 and ~0x1 and ~0x10, which is 0xffffffee.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    publicHeadline = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed through as given rather than replaced by the default.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    publicDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    publicPunchline = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    publicAuthorName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    publicJobTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    publicFooterDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    publicRelatedExperts = nullableListOfExpertAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    publicRelatedOffers = nullableListOfOfferAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The synthetic defaults constructor applies default values for every bit still set in mask.
        @Suppress("UNCHECKED_CAST")
        val constructor = constructorRef ?: PublicData::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            List::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // The arguments follow the lookup order above, and the trailing null fills the marker
        // slot.
        return constructor.newInstance(
            publicHeadline,
            publicDescription,
            publicPunchline,
            publicAuthorName,
            publicJobTitle,
            publicFooterDescription,
            publicRelatedExperts,
            publicRelatedOffers,
            mask,
            null
        ) as PublicData
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: PublicData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // A name is written even when its property is null; whether that pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("publicHeadline")
        nullableStringAdapter.toJson(writer, value.publicHeadline)

        writer.name("publicDescription")
        nullableStringAdapter.toJson(writer, value.publicDescription)

        writer.name("publicPunchline")
        nullableStringAdapter.toJson(writer, value.publicPunchline)

        writer.name("publicAuthorName")
        nullableStringAdapter.toJson(writer, value.publicAuthorName)

        writer.name("publicJobTitle")
        nullableStringAdapter.toJson(writer, value.publicJobTitle)

        writer.name("publicFooterDescription")
        nullableStringAdapter.toJson(writer, value.publicFooterDescription)

        writer.name("publicRelatedExperts")
        nullableListOfExpertAdapter.toJson(writer, value.publicRelatedExperts)

        writer.name("publicRelatedOffers")
        nullableListOfOfferAdapter.toJson(writer, value.publicRelatedOffers)

        writer.endObject()
    }
}
