/*
 * Converts a FavoriteFolderBody to and from a JSON object with the keys favoritesIds, name and
 * color, where favoritesIds holds a list of longs that may be null. Reading gathers the values
 * into nullable locals as the keys appear, then requires only name and color. Writing emits all
 * three keys in a fixed order, including favoritesIds when itemsIds is null, and leaves the form
 * of that value to the list adapter.
 */
package com.capgemini.oscar.api.models.favorite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FavoriteFolderBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FavoriteFolderBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("favoritesIds", "name", "color")

    /**
     * The elements are boxed Long because a List cannot hold primitives, and whatever this adapter
     * returns is stored unchecked.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "itemsIds")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("FavoriteFolderBody").append(')')
        }

    public override fun fromJson(reader: JsonReader): FavoriteFolderBody {
        var itemsIds: List<Long>? = null
        var name: String? = null
        var color: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike name and color this has no null check, so a JSON null and a missing key
                // both leave itemsIds null.
                0 -> itemsIds = nullableListOfLongAdapter.fromJson(reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value is skipped, so an unknown key holding an array or object
                    // does not upset the reading of later keys.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"Work","color":"red"} yields itemsIds null, while omitting color
        // fails with a missing-property error for color.
        return FavoriteFolderBody(
            itemsIds = itemsIds,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FavoriteFolderBody?) {
        // A null FavoriteFolderBody cannot be written by this adapter; a caller that needs to
        // write null must use the wrapped form named in the message.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("favoritesIds")
        nullableListOfLongAdapter.toJson(writer, value_.itemsIds)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.endObject()
    }
}
