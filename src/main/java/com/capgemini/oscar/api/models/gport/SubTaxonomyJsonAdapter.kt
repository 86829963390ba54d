/*
 * Reads and writes SubTaxonomy as a JSON object with the keys name and gtmTools. Reading walks the
 * object once, sending name to a String adapter and gtmTools to a List<GtmToolsItem> adapter, both
 * taken from Moshi at construction. Unknown keys are skipped. Both fields are required, so nulls
 * and absent keys throw instead of producing a partial object.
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
public class SubTaxonomyJsonAdapter(moshi: Moshi) : JsonAdapter<SubTaxonomy>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "gtmTools")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "name")

  private val listOfGtmToolsItemAdapter: JsonAdapter<List<GtmToolsItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GtmToolsItem::class.java), kotlin.collections.emptySet(),
      "gtmTools")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SubTaxonomy").append(')')
    }

  override fun fromJson(reader: JsonReader): SubTaxonomy {
    var name: String? = null
    var gtmTools: List<GtmToolsItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either field throws unexpectedNull as soon as it is read, before
        // the rest of the object is consumed.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> gtmTools = listOfGtmToolsItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gtmTools",
            "gtmTools", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are only detected after endObject, with name checked before gtmTools.
    reader.endObject()
    return SubTaxonomy(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        gtmTools = gtmTools ?: throw Util.missingProperty("gtmTools", "gtmTools", reader)
    )
  }

  /**
   * Writes name and then gtmTools, so the output order is fixed whatever order the input used.
   */
  override fun toJson(writer: JsonWriter, value: SubTaxonomy?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("gtmTools")
    listOfGtmToolsItemAdapter.toJson(writer, value.gtmTools)
    writer.endObject()
  }
}
