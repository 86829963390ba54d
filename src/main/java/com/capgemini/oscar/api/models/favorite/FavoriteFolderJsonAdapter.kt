/*
 * Converts FavoriteFolder objects to and from JSON objects with Moshi, mapping the JSON keys
 * "total" and "lastModified" onto the properties totalElements and modifiedAt. The constructor
 * asks the Moshi instance once for one adapter per value type and reuses them on every call, with
 * stringAdapter serving both name and color. fromJson reads keys into local variables and builds
 * the folder only after the whole object has been consumed. toJson writes the same seven keys back
 * in a fixed order, so its output can be read again by fromJson.
 */
package com.capgemini.oscar.api.models.favorite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FavoriteFolderJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteFolder>() {
  /**
   * Order matters: selectName returns the position of a matched key in this list, and the when
   * branches in fromJson rely on those positions, so 0 is "id", 3 is "total" and 6 is
   * "isDeletable".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "color", "total",
      "lastModified", "favorites", "isDeletable")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalElements")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "modifiedAt")

  private val nullableListOfFavoriteAdapter: JsonAdapter<List<Favorite>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Favorite::class.java), emptySet(),
      "favorites")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDeletable")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FavoriteFolder").append(')') }

  override fun fromJson(reader: JsonReader): FavoriteFolder {
    reader.beginObject()
    var id: Long? = null
    var name: String? = null
    var color: String? = null
    var totalElements: Int? = null
    var modifiedAt: String? = null
    var favorites: List<Favorite>? = null
    var isDeletable: Boolean? = null
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their whole value, so extra fields do
      // not stop parsing; a repeated known key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails here at once, whereas a key that is
        // absent fails only later, when the folder is built.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
            reader)
        3 -> totalElements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalElements",
            "total", reader)
        // modifiedAt and favorites accept both an explicit null and an absent key, leaving null in
        // either case.
        4 -> modifiedAt = nullableStringAdapter.fromJson(reader)
        5 -> favorites = nullableListOfFavoriteAdapter.fromJson(reader)
        6 -> isDeletable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeletable",
            "isDeletable", reader)
      }
    }
    reader.endObject()
    // Required properties are checked in argument order, so an object lacking both "id" and "name"
    // reports "id" as missing. For example, {"id":1,"name":"a","color":"b","total":2} still fails,
    // on isDeletable, even though every other required key is present.
    return FavoriteFolder(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader),
        totalElements = totalElements ?: throw Util.missingProperty("totalElements", "total", reader),
        modifiedAt = modifiedAt,
        favorites = favorites,
        isDeletable = isDeletable ?: throw Util.missingProperty("isDeletable", "isDeletable",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FavoriteFolder?) {
    if (value == null) {
      // toJson refuses a null folder; callers that need null written must wrap the adapter with
      // nullSafe(), as the message says.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("total")
    intAdapter.toJson(writer, value.totalElements)
    writer.name("lastModified")
    nullableStringAdapter.toJson(writer, value.modifiedAt)
    writer.name("favorites")
    nullableListOfFavoriteAdapter.toJson(writer, value.favorites)
    writer.name("isDeletable")
    booleanAdapter.toJson(writer, value.isDeletable)
    writer.endObject()
  }
}
