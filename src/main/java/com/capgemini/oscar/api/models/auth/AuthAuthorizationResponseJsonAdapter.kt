/*
 * Converts AuthAuthorizationResponse to and from the token JSON by walking the object with a
 * JsonReader. Keys are matched against options by position and held in locals, and the instance is
 * built only after endObject. access_token must be present and non-null, while refresh_token may
 * be null or absent.
 */
package com.capgemini.oscar.api.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthAuthorizationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthAuthorizationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "refreshToken")

    override fun toString(): String = "GeneratedJsonAdapter(AuthAuthorizationResponse)"

    override fun fromJson(reader: JsonReader): AuthAuthorizationResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once with unexpectedNull. If the key repeats, the later
                // value wins, so {"access_token":"a","access_token":"b"} yields "b".
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                1 -> refreshToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys such as expires_in are dropped, name and value both, unless the
                    // reader is set to fail on unknown names.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthAuthorizationResponse(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
            refreshToken = refreshToken
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthAuthorizationResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }
}
