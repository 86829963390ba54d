/*
 * Converts Profile to and from a JSON object with Moshi's streaming API. fromJson walks the
 * object's keys once, matches each against the options table and decodes its value with a delegate
 * adapter obtained from the Moshi instance at construction. It then builds the Profile, throwing
 * for any required field that was absent. toJson writes every field back under the same JSON keys,
 * so a written profile reads back with the same values.
 */
package com.capgemini.oscar.api.models.profile

import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.expert.Quota
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {
    /**
     * selectName returns a key's index in this list, so each index in fromJson's branches must
     * match this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "firstname",
            "lastname", "mail", "photo", "winsCount", "sectorsCount", "shouldDisplayOnboarding",
            "quota")

    /**
     * One int adapter serves both id and totalIndustries ("sectorsCount").
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * A single string adapter serves firstName, lastName and email, even though it is requested
     * under firstName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "firstName")
    private val nullableResourceAdapter: JsonAdapter<Resource?> = moshi.adapter(Resource::class.java,
            emptySet(), "photo")
    /**
     * Asking for the boxed Integer type gives an adapter that reads JSON null as null, unlike the
     * primitive int adapter used for id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "totalWins")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "displayOnboarding")
    private val quotaAdapter: JsonAdapter<Quota> = moshi.adapter(Quota::class.java, emptySet(),
            "quota")

    override fun fromJson(reader: JsonReader): Profile {
        // Every field starts as null, so after the loop a null means the key never appeared. This
        // lets a missing required key be reported apart from an explicit JSON null.
        var id: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var photo: Resource? = null
        var totalWins: Int? = null
        var totalIndustries: Int? = null
        var displayOnboarding: Boolean? = null
        var quota: Quota? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key not listed in options yields -1. A repeated key simply overwrites the value
            // read earlier.
            when (reader.selectName(this.options)) {
                0 -> id = this.intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("id", "id", reader)
                1 -> firstName = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("firstName", "firstname", reader)
                2 -> lastName = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("lastName", "lastname", reader)
                3 -> email = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("email", "mail", reader)
                // For photo and totalWins, a JSON null or a missing key both leave the value null
                // without error.
                4 -> photo = this.nullableResourceAdapter.fromJson(reader)
                5 -> totalWins = this.nullableIntAdapter.fromJson(reader)
                6 -> totalIndustries = this.intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("totalIndustries", "sectorsCount", reader)
                7 -> displayOnboarding = this.booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("displayOnboarding", "shouldDisplayOnboarding", reader)
                // The nested object is decoded by whatever Quota adapter Moshi supplies. A JSON
                // null for it throws immediately.
                8 -> quota = this.quotaAdapter.fromJson(reader)  ?: throw
                Util.unexpectedNull("quota", "quota", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the unknown name and its whole value, nested objects included,
                    // keeps the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields still null here were never in the object. For example, a body without
        // "mail" throws missingProperty naming email and mail.
        return Profile(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstname", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastname", reader),
                email = email ?: throw Util.missingProperty("email", "mail", reader),
                photo = photo,
                totalWins = totalWins,
                totalIndustries = totalIndustries ?: throw
                Util.missingProperty("totalIndustries", "sectorsCount", reader),
                displayOnboarding = displayOnboarding ?: throw
                Util.missingProperty("displayOnboarding", "shouldDisplayOnboarding", reader),
                quota = quota ?: throw Util.missingProperty("quota", "quota", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Profile?) {
        // Null is rejected here; nullSafe() must wrap the adapter to write JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in a fixed order under their JSON names, the same names fromJson
        // accepts.
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("firstname")
        this.stringAdapter.toJson(writer, value.firstName)
        writer.name("lastname")
        this.stringAdapter.toJson(writer, value.lastName)
        writer.name("mail")
        this.stringAdapter.toJson(writer, value.email)
        writer.name("photo")
        this.nullableResourceAdapter.toJson(writer, value.photo)
        writer.name("winsCount")
        this.nullableIntAdapter.toJson(writer, value.totalWins)
        writer.name("sectorsCount")
        this.intAdapter.toJson(writer, value.totalIndustries)
        writer.name("shouldDisplayOnboarding")
        this.booleanAdapter.toJson(writer, value.displayOnboarding)
        writer.name("quota")
        this.quotaAdapter.toJson(writer, value.quota)
        writer.endObject()
    }

    /**
     * The capacity 29 equals the length of the built string, 21 + 7 + 1 characters.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Profile").append(')')
    }
}
