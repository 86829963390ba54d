/*
 * Converts Favorite objects to and from JSON with Moshi, reading the key "id" into favoriteIds and
 * the keys "created" and "modified" into createAt and modifiedAt. Adapters for each value type are
 * fetched once from the Moshi instance, and nullableStringAdapter serves both timestamps. fromJson
 * collects values into locals while walking the object and builds the Favorite only after
 * endObject. toJson writes the same seven keys in a fixed order, so its output parses back.
 */
package com.capgemini.oscar.api.models.favorite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FavoriteJsonAdapter(moshi: Moshi) : JsonAdapter<Favorite>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "itemId", "folderId", "type",
      "created", "modified", "data")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "favoriteIds")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "itemId")

  /**
   * The boxed Long type is requested so that this adapter can yield null for folderId, unlike
   * longAdapter, which backs the required "id".
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "folderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "createAt")

  /**
   * Any lets "data" hold arbitrary JSON; Moshi's adapter for Any yields maps, lists, strings,
   * doubles or booleans, so a number read here comes back as a Double.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "data")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Favorite").append(')') }

  override fun fromJson(reader: JsonReader): Favorite {
    reader.beginObject()
    var favoriteIds: Long? = null
    var itemId: Int? = null
    var folderId: Long? = null
    var type: String? = null
    var createAt: String? = null
    var modifiedAt: String? = null
    var data: Any? = null
    while (reader.hasNext()) {
      // Index positions follow the options list: for example, 4 and 5 are "created" and
      // "modified", and both are optional.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> favoriteIds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favoriteIds",
            "id", reader)
        1 -> itemId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId",
            reader)
        2 -> folderId = nullableLongAdapter.fromJson(reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        4 -> createAt = nullableStringAdapter.fromJson(reader)
        5 -> modifiedAt = nullableStringAdapter.fromJson(reader)
        // data is required and must not be null: {"data":null} fails on this line, and an object
        // without "data" fails in the constructor call below.
        6 -> data = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
      }
    }
    reader.endObject()
    // An object with id, itemId, type and data but no folderId, created or modified still builds,
    // leaving those three properties null.
    return Favorite(
        favoriteIds = favoriteIds ?: throw Util.missingProperty("favoriteIds", "id", reader),
        itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
        folderId = folderId,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        createAt = createAt,
        modifiedAt = modifiedAt,
        data = data ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Favorite?) {
    if (value == null) {
      // A null Favorite is rejected here; wrap the adapter with nullSafe() to write null values.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.favoriteIds)
    writer.name("itemId")
    intAdapter.toJson(writer, value.itemId)
    writer.name("folderId")
    nullableLongAdapter.toJson(writer, value.folderId)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("created")
    nullableStringAdapter.toJson(writer, value.createAt)
    writer.name("modified")
    nullableStringAdapter.toJson(writer, value.modifiedAt)
    writer.name("data")
    anyAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
