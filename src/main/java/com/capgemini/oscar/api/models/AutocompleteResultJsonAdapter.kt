/*
 * Moshi adapter for AutocompleteResult that requires both suggestion and type. fromJson scans the
 * keys and stores each field in a nullable local. It checks that every field is present only after
 * the object closes. toJson writes both keys in a fixed order.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutocompleteResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AutocompleteResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
          "suggestion",
          "type"
      )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
          emptySet(), "suggestion")

  /**
   * Capacity 40 fits GeneratedJsonAdapter(AutocompleteResult) exactly: 21 + 18 + 1.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("AutocompleteResult").append(')')
  }

  override fun fromJson(reader: JsonReader): AutocompleteResult {
    var _suggestion: String? = null
    var _type: String? = null
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, which is distinct from an absent
        // key.
        0 -> _suggestion = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("suggestion", "suggestion", reader)
        1 -> _type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only after endObject; for example, {"type":"city"} throws
    // missingProperty for suggestion.
    return AutocompleteResult(
        suggestion = _suggestion ?: throw Util.missingProperty("suggestion", "suggestion", reader),
        type = _type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AutocompleteResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("suggestion")
    stringAdapter.toJson(writer, value.suggestion)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
