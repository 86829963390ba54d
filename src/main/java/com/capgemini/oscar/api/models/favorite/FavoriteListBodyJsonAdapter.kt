/*
 * Converts FavoriteListBody to and from a JSON object whose only recognised key is "items",
 * passing each element to the adapter Moshi supplies for List<FavoriteBody>. That list adapter is
 * resolved once in the constructor and reused on every call. fromJson keeps the list in a local
 * variable until the object ends, then builds the body from it.
 */
package com.capgemini.oscar.api.models.favorite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FavoriteListBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteListBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listOfFavoriteBodyAdapter: JsonAdapter<List<FavoriteBody>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FavoriteBody::class.java),
      emptySet(), "items")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FavoriteListBody").append(')') }

  override fun fromJson(reader: JsonReader): FavoriteListBody {
    reader.beginObject()
    var items: List<FavoriteBody>? = null
    while (reader.hasNext()) {
      // Any other key is skipped together with its value; if "items" appears twice, the last list
      // wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // "items" must be present and not null: {"items":null} fails here, {} fails when the body
        // is built, and {"items":[]} gives an empty list.
        0 -> items = listOfFavoriteBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
      }
    }
    reader.endObject()
    return FavoriteListBody(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FavoriteListBody?) {
    // A null body is rejected; nullSafe() is needed to write null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfFavoriteBodyAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
