/*
 * Converts Expert objects to and from JSON objects with Moshi, matching the 27 JSON keys listed in
 * options. fromJson reads keys in any order into local variables and records in an Int bit mask
 * which properties were present. It then builds the Expert through a reflective constructor that
 * takes the values, the mask and a marker argument. That constructor is looked up once and cached
 * in constructorRef for later calls. toJson writes all 27 values back under the same keys in a
 * fixed order, each through the sub-adapter for its type.
 */
package com.capgemini.oscar.api.models.expert

import com.capgemini.oscar.api.models.Resource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExpertJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Expert>() {

    /**
     * The position of each name is the index selectName returns, so this order must match the
     * numbered branches in fromJson. Keys match exactly: the JSON uses "firstname", "lastname" and
     * "offersTxt" where the Kotlin property names differ.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "firstname",
        "lastname",
        "country",
        "languages",
        "title",
        "tags",
        "photo",
        "city",
        "timezone",
        "email",
        "phone",
        "quote",
        "attributionRegion",
        "twitter",
        "linkedin",
        "offer",
        "offerGroup",
        "certification",
        "skills",
        "successStory",
        "customers",
        "status",
        "offersTxt",
        "availabilitiesByDay",
        "oscarContributor",
        "quota"
    )

    /**
     * Sub-adapters are obtained from moshi once per adapter instance and shared by every property
     * of the same type. Long::class.java is the primitive long, so a JSON null for id ends in an
     * error rather than a null id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Serves every optional String property; a JSON null yields null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Built from a parameterized List<String> type so that elements are read as strings; languages
     * and tags both use it.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "languages")

    /**
     * Used for title, email and quote, whose call sites throw on a JSON null instead of accepting
     * it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The photo value is handed in full to whatever adapter moshi supplies for Resource.
     */
    private val nullableResourceAdapter: JsonAdapter<Resource?> = moshi.adapter(Resource::class.java, emptySet(), "photo")

    private val nullableListOfAvailabilityDateAdapter: JsonAdapter<List<AvailabilityDate>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AvailabilityDate::class.java),
            emptySet(),
            "availabilitiesByDay"
        )

    private val nullableQuotaAdapter: JsonAdapter<Quota?> = moshi.adapter(Quota::class.java, emptySet(), "quota")

    @Volatile
    private var constructorRef: Constructor<Expert>? = null

    /**
     * Reads one JSON object. Every property starts as null and is filled in whatever key order
     * arrives, and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): Expert {
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var country: String? = null
        var languages: List<String>? = null
        var title: String? = null
        var tags: List<String>? = null
        var photo: Resource? = null
        var city: String? = null
        var timezone: String? = null
        var email: String? = null
        var phone: String? = null
        var quote: String? = null
        var attributionRegion: String? = null
        var twitter: String? = null
        var linkedin: String? = null
        var offer: String? = null
        var offerGroup: String? = null
        var certification: String? = null
        var skills: String? = null
        var successStory: String? = null
        var customers: String? = null
        var status: String? = null
        var offerName: String? = null
        var availabilitiesByDay: List<AvailabilityDate>? = null
        var oscarContributor: String? = null
        var quota: Quota? = null
        reader.beginObject()
        // Each property read clears its bit, so the synthetic constructor applies defaults only to the missing ones.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unrecognised name, so the name
                    // must be skipped before its value, including any nested content.
                    reader.skipName()
                    reader.skipValue()
                }
                // id clears no mask bit because it is required: an explicit null fails here, and a
                // missing key fails after the loop.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    // -3 is the inverse of 1 shl 1 and clears bit 1 for firstName, the
                    // constructor's second parameter. Each later branch clears the bit at its own
                    // index the same way. A JSON null still clears the bit, so an explicit null
                    // overrides any default.
                    mask0 = mask0 and -3
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    languages = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    // A null title is rejected, but an absent key leaves bit 5 set, so the
                    // constructor's own handling of title applies. email and quote follow the same
                    // rule.
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    photo = nullableResourceAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    timezone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
                10 -> {
                    email =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                    mask0 = mask0 and -1025
                }
                11 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2049
                }
                12 -> {
                    quote =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quote", "quote", reader)
                    mask0 = mask0 and -4097
                }
                13 -> {
                    attributionRegion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -8193
                }
                14 -> {
                    twitter = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -16385
                }
                15 -> {
                    linkedin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -32769
                }
                16 -> {
                    offer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }
                17 -> {
                    offerGroup = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }
                18 -> {
                    certification = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }
                19 -> {
                    skills = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -524289
                }
                20 -> {
                    successStory = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -1048577
                }
                21 -> {
                    customers = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2097153
                }
                22 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -4194305
                }
                23 -> {
                    // The JSON key "offersTxt" fills offerName.
                    offerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -8388609
                }
                24 -> {
                    availabilitiesByDay = nullableListOfAvailabilityDateAdapter.fromJson(reader)
                    mask0 = mask0 and -16777217
                }
                25 -> {
                    oscarContributor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -33554433
                }
                26 -> {
                    quota = nullableQuotaAdapter.fromJson(reader)
                    // -67108865 is the inverse of 1 shl 26, the highest bit used. Example: JSON
                    // holding only id and title ends with mask0 equal to -33, which is every bit
                    // set except bit 5.
                    mask0 = mask0 and -67108865
                }
            }
        }
        reader.endObject()
        // Reads the volatile field once into a local, so the rest of the method works on a single
        // value.
        var localConstructor: Constructor<Expert>? = constructorRef
        if (localConstructor == null) {
            // Looks up the constructor that takes every property in order, then an Int mask and
            // the marker type. These 29 types must stay in step with the newInstance arguments
            // below and with the options list, or the lookup throws NoSuchMethodException.
            localConstructor = Expert::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                List::class.java,
                Resource::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Quota::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }

        // This is the only missing-property check. Every other absent key is left to the mask, so
        // id is the one key this adapter requires to be present.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }

        // Arguments follow the order of the looked-up parameter types: mask0 fills the Int slot
        // and null fills the marker slot. Reflection unboxes id into the primitive long parameter.
        val result = localConstructor.newInstance(
            id,
            firstName,
            lastName,
            country,
            languages,
            title,
            tags,
            photo,
            city,
            timezone,
            email,
            phone,
            quote,
            attributionRegion,
            twitter,
            linkedin,
            offer,
            offerGroup,
            certification,
            skills,
            successStory,
            customers,
            status,
            offerName,
            availabilitiesByDay,
            oscarContributor,
            quota,
            mask0,
            null
        )

        return result
    }

    /**
     * Writes all 27 keys in the order of options and always emits each name. Whether a null value
     * appears in the output or is dropped follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Expert?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("languages")
        nullableListOfStringAdapter.toJson(writer, value.languages)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value.tags)
        writer.name("photo")
        nullableResourceAdapter.toJson(writer, value.photo)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value.timezone)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("quote")
        stringAdapter.toJson(writer, value.quote)
        writer.name("attributionRegion")
        nullableStringAdapter.toJson(writer, value.attributionRegion)
        writer.name("twitter")
        nullableStringAdapter.toJson(writer, value.twitter)
        writer.name("linkedin")
        nullableStringAdapter.toJson(writer, value.linkedin)
        writer.name("offer")
        nullableStringAdapter.toJson(writer, value.offer)
        writer.name("offerGroup")
        nullableStringAdapter.toJson(writer, value.offerGroup)
        writer.name("certification")
        nullableStringAdapter.toJson(writer, value.certification)
        writer.name("skills")
        nullableStringAdapter.toJson(writer, value.skills)
        writer.name("successStory")
        nullableStringAdapter.toJson(writer, value.successStory)
        writer.name("customers")
        nullableStringAdapter.toJson(writer, value.customers)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("offersTxt")
        // offerName goes out under "offersTxt", mirroring fromJson so that a round trip keeps the
        // value.
        nullableStringAdapter.toJson(writer, value.offerName)
        writer.name("availabilitiesByDay")
        nullableListOfAvailabilityDateAdapter.toJson(writer, value.availabilitiesByDay)
        writer.name("oscarContributor")
        nullableStringAdapter.toJson(writer, value.oscarContributor)
        writer.name("quota")
        nullableQuotaAdapter.toJson(writer, value.quota)
        writer.endObject()
    }

    override fun toString(): String {
        // 28 is the exact length of the finished text: 20 + 1 + 6 + 1 characters.
        return buildString(28) {
            append("GeneratedJsonAdapter")
            append('(')
            append("Expert")
            append(')')
        }
    }
}
