/*
 * Reads and writes Availability as a JSON object with the string fields "startTime" and "status",
 * using Moshi. One String adapter from Moshi serves both fields. fromJson accepts the keys in any
 * order and ignores unknown ones, but a null or absent field throws. toJson writes startTime and
 * then status, and refuses a null Availability.
 */
package com.capgemini.oscar.api.models.expert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvailabilityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Availability>() {
  /**
   * selectName maps "startTime" to 0, "status" to 1 and any other key to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startTime", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "startTime")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Availability").append(')') }

  override fun fromJson(reader: JsonReader): Availability {
    var startTime: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
            "startTime", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next key, even when the unknown
          // value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // startTime is checked before status, so an object that lacks both reports startTime as the
    // missing property.
    return Availability(
        startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Availability?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startTime")
    stringAdapter.toJson(writer, value.startTime)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
