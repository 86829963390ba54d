/*
 * Reads and writes AvailabilityDate as a JSON object with the keys "day" and "availabilities",
 * using Moshi. The constructor gets a String adapter and a List<Availability> adapter from the
 * Moshi instance it is given, and the list adapter passes each element to the adapter Moshi finds
 * for Availability. fromJson accepts the keys in any order and skips unknown ones, but throws if
 * either field is null or absent. toJson writes both fields in a fixed order and rejects a null
 * value.
 */
package com.capgemini.oscar.api.models.expert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class AvailabilityDateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvailabilityDate>() {
  /**
   * The position of each name here is what selectName returns below: 0 for "day", 1 for
   * "availabilities", -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day", "availabilities")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "day")

  private val
      listOfAvailabilityAdapter: JsonAdapter<List<Availability>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Availability::class.java),
      emptySet(), "availabilities")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AvailabilityDate").append(')') }

  override fun fromJson(reader: JsonReader): AvailabilityDate {
    var day: String? = null
    var availabilities: List<Availability>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the value read earlier, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> day = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day",
            reader)
        1 -> availabilities = listOfAvailabilityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("availabilities", "availabilities", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields must have been seen by now: for example, {"day":"x"} reaches this point with
    // availabilities still null and throws a missing-property error.
    return AvailabilityDate(
        day = day ?: throw Util.missingProperty("day", "day", reader),
        availabilities = availabilities ?: throw Util.missingProperty("availabilities",
            "availabilities", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AvailabilityDate?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    stringAdapter.toJson(writer, value.day)
    writer.name("availabilities")
    listOfAvailabilityAdapter.toJson(writer, value.availabilities)
    writer.endObject()
  }
}
