/*
 * Parses and writes Flags, delegating the nested "features" object to whatever adapter Moshi
 * returns for FeatureFlipping. Any missing or null switch inside it therefore fails there before
 * Flags is built.
 */
package com.capgemini.oscar.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlagsJsonAdapter(moshi: Moshi) : JsonAdapter<Flags>() {
  private val options: JsonReader.Options = JsonReader.Options.of("features")

  private val featureFlippingAdapter: JsonAdapter<FeatureFlipping> =
      moshi.adapter(FeatureFlipping::class.java, emptySet(), "features")

  /**
   * 27 = 21 + 5 + 1, the length of "GeneratedJsonAdapter(Flags)".
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Flags").append(')') }

  override fun fromJson(reader: JsonReader): Flags {
    var features: FeatureFlipping? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for features is rejected here; other keys fall to -1 and are skipped with
        // their values, nested objects included.
        0 -> features = featureFlippingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features",
            "features", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object lacking features, such as {}, throws missingProperty here.
    return Flags(
        features = features ?: throw Util.missingProperty("features", "features", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Flags?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("features")
    featureFlippingAdapter.toJson(writer, value.features)
    writer.endObject()
  }
}
