/*
 * Maps FeatureFlipping to and from a JSON object of three booleans. fromJson stores each value in
 * a nullable local as its key appears and skips any other key. Only after the object ends does it
 * check that all three were seen, so input key order does not matter. toJson writes the keys in
 * declaration order.
 */
package com.capgemini.oscar.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeatureFlippingJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureFlipping>() {
  private val options: JsonReader.Options = JsonReader.Options.of("redirectedNews", "userWins",
      "industries")

  /**
   * One boolean adapter serves all three keys, despite being requested under the redirectedNews
   * name.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "redirectedNews")

  /**
   * 37 = 21 + 15 + 1, the exact length of the resulting string.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FeatureFlipping").append(')') }

  override fun fromJson(reader: JsonReader): FeatureFlipping {
    var redirectedNews: Boolean? = null
    var userWins: Boolean? = null
    var industries: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // true or false is stored; null throws at once instead of waiting for the final check.
        0 -> redirectedNews = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "redirectedNews", "redirectedNews", reader)
        1 -> userWins = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userWins",
            "userWins", reader)
        2 -> industries = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("industries",
            "industries", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // e.g. {"redirectedNews":true,"userWins":false} reaches here with industries null and throws
    // missingProperty.
    return FeatureFlipping(
        redirectedNews = redirectedNews ?: throw Util.missingProperty("redirectedNews",
            "redirectedNews", reader),
        userWins = userWins ?: throw Util.missingProperty("userWins", "userWins", reader),
        industries = industries ?: throw Util.missingProperty("industries", "industries", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FeatureFlipping?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("redirectedNews")
    booleanAdapter.toJson(writer, value.redirectedNews)
    writer.name("userWins")
    booleanAdapter.toJson(writer, value.userWins)
    writer.name("industries")
    booleanAdapter.toJson(writer, value.industries)
    writer.endObject()
  }
}
