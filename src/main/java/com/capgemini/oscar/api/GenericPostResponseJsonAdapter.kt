/*
 * Reads and writes GenericPostResponse as a JSON object with a single message key. fromJson walks
 * the object once and skips unknown keys. It fails when message is null or absent. toJson rejects
 * a null value and writes the one field.
 */
package com.capgemini.oscar.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class GenericPostResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenericPostResponse>() {
  /**
   * selectName maps "message" to 0 and any other key to -1, so the when below needs only those two
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun fromJson(reader: JsonReader): GenericPostResponse {
    var message: String? = null
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return GenericPostResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GenericPostResponse?) {
    Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value!!.message)
    writer.endObject()
  }

  /**
   * The capacity of 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for the class name
   * and 1 for ")".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GenericPostResponse").append(')')
    }
}
