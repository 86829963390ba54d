/*
 * Reads and writes GuestToken as an object with a single "token" string. Other keys are skipped,
 * and both a missing token and a null token fail with an exception.
 */
package com.capgemini.oscar.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GuestTokenJsonAdapter(moshi: Moshi) : JsonAdapter<GuestToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * 32 = 21 + 10 + 1, the length of "GeneratedJsonAdapter(GuestToken)".
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("GuestToken").append(')') }

  override fun fromJson(reader: JsonReader): GuestToken {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key repeats, the last string read wins.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GuestToken(
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  /**
   * Null is refused here; a caller wanting null output must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: GuestToken?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }
}
