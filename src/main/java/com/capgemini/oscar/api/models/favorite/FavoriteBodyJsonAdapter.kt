/*
 * Converts a FavoriteBody to and from a JSON object with the keys itemId, type and folderId,
 * passing each value to an adapter obtained from the supplied Moshi. Reading scans the keys in
 * whatever order they arrive and stores each value in a nullable local, then builds the object
 * only if all three keys were found. Writing emits the three keys in a fixed order, and both the
 * itemId and folderId values go through the same longAdapter.
 */
package com.capgemini.oscar.api.models.favorite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FavoriteBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FavoriteBody>() {
    /**
     * The order of these names sets the index that selectName returns in fromJson: 0 is itemId, 1
     * is type, 2 is folderId, and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemId", "type", "folderId")

    /**
     * Shared by itemId and folderId; fromJson turns any null it returns into an unexpected-null
     * error instead of storing it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "itemId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("FavoriteBody").append(')')
        }

    public override fun fromJson(reader: JsonReader): FavoriteBody {
        var itemId: Long? = null
        var type: String? = null
        var folderId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and a repeated key simply replaces the earlier value,
            // because each branch only reassigns its local.
            when (reader.selectName(options)) {
                0 -> itemId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId", reader)

                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                2 -> folderId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "folderId",
                    "folderId",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value drops an unknown key together with its
                    // whole value, including any nested array or object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction fails with a
        // missing-property error that names it; for example, {"itemId":5,"type":"Card"} fails on
        // folderId.
        return FavoriteBody(
            itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            folderId = folderId ?: throw Util.missingProperty("folderId", "folderId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FavoriteBody?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemId")
        longAdapter.toJson(writer, value_.itemId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("folderId")
        longAdapter.toJson(writer, value_.folderId)
        writer.endObject()
    }
}
