/*
 * Converts ExpertAvailabilityStatus to and from a JSON object with a single "status" key. When
 * reading, it walks the object's keys and hands the list to a list adapter that it obtains from
 * Moshi at construction. Any other keys are skipped. When writing, it always emits the "status"
 * key, even when the list is null.
 */
package com.capgemini.oscar.api.models.expert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ExpertAvailabilityStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExpertAvailabilityStatus>() {
  /**
   * Pre-encodes the key so that selectName returns 0 for "status" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  /**
   * The list adapter is resolved once, with no qualifier annotations; "status" is the field name
   * Moshi uses in its error messages.
   */
  private val nullableListOfAvailabilityDateAdapter:
      JsonAdapter<List<AvailabilityDate>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AvailabilityDate::class.java),
      emptySet(), "status")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ExpertAvailabilityStatus").append(')') }

  public override fun fromJson(reader: JsonReader): ExpertAvailabilityStatus? {
    var status: List<AvailabilityDate>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If the key is absent, status stays null; if it is repeated, the last value wins.
      when (reader.selectName(options)) {
        0 -> status = nullableListOfAvailabilityDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExpertAvailabilityStatus(
        status = status
    )
  }

  public override fun toJson(writer: JsonWriter, value: ExpertAvailabilityStatus?) {
    if (value == null) {
      // A null value is rejected rather than written as JSON null; wrapping the adapter with
      // nullSafe() is needed to write null.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    // The key is written even when the list is null, and the list adapter is left to encode that
    // null.
    nullableListOfAvailabilityDateAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
