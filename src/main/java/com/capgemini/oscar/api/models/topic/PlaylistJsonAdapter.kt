/*
 * Maps Playlist from the JSON keys currentId, currentIndex and audios onto its id, index and
 * playlist properties, and writes them back under the same keys. All three are required. A null
 * value fails during the loop with unexpectedNull, and an absent key fails after endObject with
 * missingProperty. Each error names both the property and the JSON key.
 */
package com.capgemini.oscar.api.models.topic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlaylistJsonAdapter(moshi: Moshi) : JsonAdapter<Playlist>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currentId", "currentIndex", "audios")

    /**
     * One Int adapter reads both currentId and currentIndex, and its "id" label names only the
     * first.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val listOfAudioAdapter: JsonAdapter<List<Audio>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Audio::class.java), emptySet(), "playlist")

    override fun toString(): String = "GeneratedJsonAdapter(Playlist)"

    override fun fromJson(reader: JsonReader): Playlist {
        var id: Int? = null
        var index: Int? = null
        var playlist: List<Audio>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "currentId", reader)
                1 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "currentIndex", reader)
                // The list itself must not be null, but an empty array is accepted and gives an
                // empty playlist. Each element is read by the Audio adapter that Moshi supplies.
                2 -> playlist = listOfAudioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playlist", "audios", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Given {"currentId": 3, "audios": []}, id passes, and the build then throws
        // missingProperty for index under currentIndex.
        return Playlist(
            id = id ?: throw Util.missingProperty("id", "currentId", reader),
            index = index ?: throw Util.missingProperty("index", "currentIndex", reader),
            playlist = playlist ?: throw Util.missingProperty("playlist", "audios", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Playlist?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentId")
        intAdapter.toJson(writer, value.id)
        writer.name("currentIndex")
        intAdapter.toJson(writer, value.index)
        writer.name("audios")
        listOfAudioAdapter.toJson(writer, value.playlist)
        writer.endObject()
    }
}
