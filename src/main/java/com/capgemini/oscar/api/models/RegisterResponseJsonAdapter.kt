/*
 * Converts RegisterResponse to and from a JSON object whose only known key, email, must hold a
 * non-null string. Unknown keys are skipped on read.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Capacity 38 covers 21 prefix characters, 16 for the class name and a closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("RegisterResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterResponse {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws a data exception that names the property and the JSON key, both
        // email.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached with a null email only when the key never appeared, and that case throws.
    return RegisterResponse(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, registerResponse: RegisterResponse?) {
    // Null input throws at once rather than writing a JSON null.
    if (registerResponse == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, registerResponse.email)
    writer.endObject()
  }
}
