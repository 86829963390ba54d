/*
 * Reads and writes SectorPatchBody as a JSON object with a single items array, and each element
 * goes through the adapter Moshi resolves for Sector. Unknown keys are skipped on read. The
 * primary constructor is called directly because items has no default.
 */
package com.capgemini.oscar.api.models.sector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused_parameter", "unsafe_call", "ObjectLiteralToLambda", "RedundantSuppression", "NAME_SHADOWING", "LocalVariableName", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "CanBeVal", "LiftReturnOrAssignment", "MemberVisibilityCanBePrivate", "RemoveRedundantQualifierName", "PropertyName")
internal class SectorPatchBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SectorPatchBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * Built from a parameterized List<Sector> type, so that Moshi supplies a list adapter whose
   * elements go through the Sector adapter.
   */
  private val listOfSectorAdapter: JsonAdapter<List<Sector>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Sector::class.java), emptySet(),
      "items")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SectorPatchBody").append(')')
  }

  override fun fromJson(reader: JsonReader): SectorPatchBody {
    reader.beginObject()
    var items: kotlin.collections.List<Sector>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          items = listOfSectorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing items key throws here, while an explicit null already threw during reading, and an
    // empty array gives an empty list.
    return SectorPatchBody(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SectorPatchBody?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfSectorAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
