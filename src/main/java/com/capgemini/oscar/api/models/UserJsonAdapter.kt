/*
 * Maps a User to and from a JSON object with the lowercase keys "firstname" and "lastname", while
 * the Kotlin properties are firstName and lastName. Both names are optional strings, read and
 * written through one shared nullable string adapter.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * The keys are matched exactly, so a payload that uses "firstName" does not match, is skipped
     * as unknown and leaves the property null.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstname", "lastname")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun toString(): String = "GeneratedJsonAdapter(User)"

    override fun fromJson(reader: JsonReader): User {
        var firstName: String? = null
        var lastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing or null key yields a User with that name null, so reading never throws because
        // a field is absent.
        return User(
                firstName = firstName,
                lastName = lastName
        )
    }

    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.endObject()
    }

}
