/*
 * Reads and writes RegisterBody as a JSON object with one string key, email, which must be present
 * and non-null when reading. Other keys are skipped.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Capacity 34 is 21 prefix characters, 12 for the class name and one closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("RegisterBody").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterBody {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws a data exception naming both the property and the JSON key, which are
        // both email here.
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
    // Thrown when the object closes without any email key.
    return RegisterBody(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, registerBody: RegisterBody?) {
    if (registerBody == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, registerBody.email)
    writer.endObject()
  }
}
