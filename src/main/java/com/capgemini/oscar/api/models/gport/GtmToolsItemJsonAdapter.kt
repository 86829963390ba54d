/*
 * Converts GtmToolsItem to and from a JSON object with the keys id, title, url, ext and
 * lastUpdatedDate. Reading matches each key against a fixed option list, passes the value to an
 * Int or nullable String adapter taken from Moshi, and builds the item once the object ends.
 * Writing emits every key in that same order. Both sub-adapters are fetched once in the
 * constructor and reused on every call.
 */
package com.capgemini.oscar.api.models.gport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER",
    "CanBeVal", "LocalVariableName", "PropertyName", "EqualsOrHashCode", "BooleanLiteralArgument", "SENSELESS_COMPARISON",
    "CAST_NEVER_SUCCEEDS"
)
public class GtmToolsItemJsonAdapter(moshi: Moshi) : JsonAdapter<GtmToolsItem>() {
  /**
   * The index order here must match the when branches in fromJson: id is 0, title 1, url 2, ext 3
   * and lastUpdatedDate 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "url", "ext", "lastUpdatedDate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "title")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GtmToolsItem").append(')')
    }

  override fun fromJson(reader: JsonReader): GtmToolsItem {
    var id: Int? = null
    var title: String? = null
    var url: String? = null
    var ext: String? = null
    var lastUpdatedDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id fails at once, while the string fields below accept null.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> url = nullableStringAdapter.fromJson(reader)
        3 -> ext = nullableStringAdapter.fromJson(reader)
        4 -> lastUpdatedDate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // If a key repeats, its last value wins, because each branch simply overwrites its local
    // variable.
    reader.endObject()
    // An id key that never appeared leaves id null, so construction throws a missing-property
    // error; absent string fields just stay null.
    return GtmToolsItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        url = url,
        ext = ext,
        lastUpdatedDate = lastUpdatedDate
    )
  }

  /**
   * A null item throws here instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: GtmToolsItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("ext")
    nullableStringAdapter.toJson(writer, value.ext)
    writer.name("lastUpdatedDate")
    nullableStringAdapter.toJson(writer, value.lastUpdatedDate)
    writer.endObject()
  }
}
