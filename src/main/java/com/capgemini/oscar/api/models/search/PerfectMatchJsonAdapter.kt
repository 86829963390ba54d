/*
 * Converts PerfectMatch objects to and from a four-key JSON object with Moshi, using adapters
 * obtained from the Moshi instance passed in. Reading walks the object key by key and matches each
 * name against a precomputed options table. Each value goes into a local variable, and the
 * PerfectMatch is built only after the closing brace. Writing emits the same four keys in a fixed
 * order. The JSON key availableGrades feeds the availableGrade property.
 */
package com.capgemini.oscar.api.models.search

import com.capgemini.oscar.api.models.expert.Expert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PerfectMatchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PerfectMatch>() {
  /**
   * selectName returns a name's position in this list, so the indices 0 to 3 in fromJson must stay
   * in step with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("perfectMatch",
      "otherMatches", "availableLanguages", "availableGrades")

  private val nullableExpertAdapter: JsonAdapter<Expert?> = moshi.adapter(Expert::class.java,
      emptySet(), "perfectMatch")

  private val nullableListOfExpertAdapter: JsonAdapter<List<Expert>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Expert::class.java), emptySet(),
      "otherMatches")

  /**
   * Used for both availableLanguages and availableGrades, since both are nullable string lists.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "availableLanguages")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PerfectMatch").append(')')
  }

  override fun fromJson(reader: JsonReader): PerfectMatch {
    // Every property is optional: a missing key or an explicit JSON null leaves the value null,
    // and a repeated key keeps the last value read.
    var perfectMatch: Expert? = null
    var otherMatches: List<Expert>? = null
    var availableLanguages: List<String>? = null
    var availableGrades: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> perfectMatch = nullableExpertAdapter.fromJson(reader)
        1 -> otherMatches = nullableListOfExpertAdapter.fromJson(reader)
        2 -> availableLanguages = nullableListOfStringAdapter.fromJson(reader)
        3 -> availableGrades = nullableListOfStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PerfectMatch(
        perfectMatch = perfectMatch,
        otherMatches = otherMatches,
        availableLanguages = availableLanguages,
        availableGrade = availableGrades
    )
  }

  override fun toJson(writer: JsonWriter, value: PerfectMatch?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("perfectMatch")
    nullableExpertAdapter.toJson(writer, value.perfectMatch)
    writer.name("otherMatches")
    nullableListOfExpertAdapter.toJson(writer, value.otherMatches)
    writer.name("availableLanguages")
    nullableListOfStringAdapter.toJson(writer, value.availableLanguages)
    writer.name("availableGrades")
    nullableListOfStringAdapter.toJson(writer, value.availableGrade)
    writer.endObject()
  }
}
