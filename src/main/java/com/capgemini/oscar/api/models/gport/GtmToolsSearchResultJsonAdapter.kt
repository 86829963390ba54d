/*
 * Reads and writes GtmToolsSearchResult as a JSON object whose only known key is results. The list
 * is handed to a List<GtmToolsItem> adapter obtained from Moshi, so each element goes through the
 * item rules for a required id and optional strings. Other keys are skipped on read and are never
 * written.
 */
package com.capgemini.oscar.api.models.gport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER",
    "CanBeVal", "LocalVariableName", "PropertyName", "EqualsOrHashCode", "BooleanLiteralArgument", "SENSELESS_COMPARISON",
    "CAST_NEVER_SUCCEEDS"
)
public class GtmToolsSearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<GtmToolsSearchResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  /**
   * Built from a parameterized List type, so Moshi can resolve an element adapter for
   * GtmToolsItem.
   */
  private val listOfGtmToolsItemAdapter: JsonAdapter<List<GtmToolsItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GtmToolsItem::class.java),
      kotlin.collections.emptySet(), "results")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GtmToolsSearchResult").append(')')
    }

  override fun fromJson(reader: JsonReader): GtmToolsSearchResult {
    var results: List<GtmToolsItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // results may not be null: an explicit null throws here and an absent key throws after the
        // object ends. An empty array is the only way to send no items.
        0 -> results = listOfGtmToolsItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
            "results", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GtmToolsSearchResult(
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  /**
   * A null result throws instead of being written, and the list is always written under results.
   */
  override fun toJson(writer: JsonWriter, value: GtmToolsSearchResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfGtmToolsItemAdapter.toJson(writer, value.results)
    writer.endObject()
  }
}
