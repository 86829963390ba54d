/*
 * Reads and writes CoverDetail as a JSON object, passing each field to a nested adapter and
 * sharing one list adapter for both Offer lists. Because three constructor parameters have
 * defaults, fromJson records in a bitmask which of them were present. It then builds the object
 * through Kotlin's defaults-aware constructor, which is found by reflection on the first read and
 * cached afterwards. Writing always emits all four keys in a fixed order.
 */
package com.capgemini.oscar.api.models.cover

import com.capgemini.oscar.api.models.offers.Offer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoverDetailJsonAdapter(moshi: Moshi) : JsonAdapter<CoverDetail>() {
    public override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("CoverDetail").append(')') }

    private val options: JsonReader.Options = JsonReader.Options.of("customerStories", "relatedNSO",
            "relatedOffers", "showAllCustomerStories")

    private val nullableListOfCustomerStoryAdapter: JsonAdapter<List<CustomerStory>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CustomerStory::class.java), emptySet(),
                    "customerStories")

    private val nullableListOfOfferAdapter: JsonAdapter<List<Offer>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Offer::class.java), emptySet(), "relatedNSO")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "showAllButton")

    /**
     * Holds the reflected constructor; it is volatile so that a value cached by one thread is seen
     * by others, and two threads racing on the first read merely look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<CoverDetail>? = null

    public override fun fromJson(reader: JsonReader): CoverDetail {
        var customerStories: List<CustomerStory>? = null
        var relatedNSO: List<Offer>? = null
        var relatedOffers: List<Offer>? = null
        var showAllButton: Boolean? = null
        // Every bit starts set, and each optional key that is found clears its bit; a bit that is
        // still set tells the constructor to use that parameter's default. For example, reading
        // only "relatedNSO" leaves mask0 as 0xfffffffd, so customerStories and relatedOffers fall
        // back to null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customerStories = nullableListOfCustomerStoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    relatedNSO = nullableListOfOfferAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    relatedOffers = nullableListOfOfferAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // Unlike the lists, the flag has no default, so it takes no mask bit and a
                    // JSON null fails here.
                    showAllButton = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showAllButton",
                            "showAllCustomerStories", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<CoverDetail>? = constructorRef
        return if (localConstructor == null) {
            // The parameter types must match the defaults-aware constructor exactly: the three
            // lists, a primitive boolean, the int mask, and the marker type that tells it apart
            // from the public constructor.
            val constructorFinal = CoverDetail::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                    List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorFinal
            // A missing flag is reported only now, after the object is fully consumed; the
            // trailing null fills the marker parameter.
            constructorFinal.newInstance(customerStories, relatedNSO, relatedOffers, showAllButton ?: throw Util.missingProperty("showAllButton",
                    "showAllCustomerStories", reader), mask0, null)
        } else {
            localConstructor.newInstance(customerStories, relatedNSO, relatedOffers, showAllButton ?: throw Util.missingProperty("showAllButton",
                    "showAllCustomerStories", reader), mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CoverDetail?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerStories")
        nullableListOfCustomerStoryAdapter.toJson(writer, value_.customerStories)
        writer.name("relatedNSO")
        nullableListOfOfferAdapter.toJson(writer, value_.relatedNSO)
        writer.name("relatedOffers")
        nullableListOfOfferAdapter.toJson(writer, value_.relatedOffers)
        writer.name("showAllCustomerStories")
        booleanAdapter.toJson(writer, value_.showAllButton)
        writer.endObject()
    }
}
