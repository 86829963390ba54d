/*
 * Converts Topic objects to and from JSON objects through Moshi, with one adapter per property
 * type built once from the injected Moshi instance. fromJson reads keys in any order into local
 * nullable slots and builds the Topic only after the closing brace, so required fields are checked
 * at the end. toJson writes every property back in a fixed order, and the property photo travels
 * under the JSON key picture both ways.
 */
package com.capgemini.oscar.api.models.topic

import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.api.models.sector.Sector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class TopicJsonAdapter(moshi: Moshi) : JsonAdapter<Topic>() {
    /**
     * Name order fixes the indices selectName returns in fromJson (id is 0, experts is 6), so
     * reordering or inserting a name shifts every branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
            "picture", "sectors", "interviews", "relevantInterviews", "experts")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
            Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")
    private val resourceAdapter: JsonAdapter<Resource> = moshi.adapter(
            Resource::class.java, emptySet(), "photo")
    private val listOfSectorAdapter: JsonAdapter<List<Sector>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Sector::class.java), emptySet(),
            "sectors")
    /**
     * The nullable type lets an explicit JSON null or an absent key leave the list null; this one
     * adapter serves both interview keys.
     */
    private val nullableListOfInterviewAdapter: JsonAdapter<List<Interview>?> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, Interview::class.java),
                    emptySet(), "interviews")
    private val nullableListOfExpertAdapter: JsonAdapter<List<Expert>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Expert::class.java), emptySet(),
            "experts")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Topic {
        // Each slot stays null until its key is seen, and a repeated key overwrites the earlier
        // value.
        var id: Long? = null
        var title: String? = null
        var photo: Resource? = null
        var sectors: List<Sector>? = null
        var interviews: List<Interview>? = null
        var relevantInterviews: List<Interview>? = null
        var experts: List<Expert>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index, or -1 without consuming the name, which is
            // why the unknown branch skips both name and value.
            when (reader.selectName(options)) {
                // For required fields an explicit null fails at once, naming the property, the
                // JSON key and the reader's path; for example, "picture": null stops in branch 2.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> photo = resourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photo", "picture", reader)
                3 -> sectors = listOfSectorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectors", "sectors", reader)
                4 -> interviews = nullableListOfInterviewAdapter.fromJson(reader)
                5 -> relevantInterviews = nullableListOfInterviewAdapter.fromJson(reader)
                6 -> experts = nullableListOfExpertAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object lacking sectors parses every other key and then fails here with
        // missingProperty.
        return Topic(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                photo = photo ?: throw Util.missingProperty("photo", "picture",
                        reader),
                sectors = sectors ?: throw Util.missingProperty("sectors", "sectors",
                        reader),
                interviews = interviews,
                relevantInterviews = relevantInterviews,
                experts = experts
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Topic?) {
        // Null is rejected rather than written as JSON null, so callers needing null output must
        // use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written in the same order as options, and null optional lists are
        // passed to their adapters as null.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("picture")
        resourceAdapter.toJson(writer, value.photo)
        writer.name("sectors")
        listOfSectorAdapter.toJson(writer, value.sectors)
        writer.name("interviews")
        nullableListOfInterviewAdapter.toJson(writer, value.interviews)
        writer.name("relevantInterviews")
        nullableListOfInterviewAdapter.toJson(writer, value.relevantInterviews)
        writer.name("experts")
        nullableListOfExpertAdapter.toJson(writer, value.experts)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Topic)"
    }
}
