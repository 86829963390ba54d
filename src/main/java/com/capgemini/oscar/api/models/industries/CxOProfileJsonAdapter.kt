/*
 * Converts CxOProfile to and from JSON. Each key is read into a nullable local, and the profile is
 * built once the object closes. id, title and acronym are required and non-null. description,
 * relatedInterviews and the two flags accept null or absence. The Kotlin property interviews
 * travels under the JSON key relatedInterviews in both directions.
 */
package com.capgemini.oscar.api.models.industries

import com.capgemini.oscar.api.models.topic.Interview
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CxOProfileJsonAdapter(moshi: Moshi) : JsonAdapter<CxOProfile>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the branches
     * 0 to 6 in fromJson. Reordering one without the other would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "acronym", "description",
        "relatedInterviews", "hasRelatedInterviews", "isHighlighted")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * This one String adapter serves both title and acronym, and the nullable Boolean adapter
     * below also serves isHighlighted, though each adapter is labeled with its first property's
     * name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableListOfInterviewAdapter: JsonAdapter<List<Interview>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Interview::class.java), emptySet(), "interviews")

    /**
     * javaObjectType asks for the boxed Boolean rather than the primitive boolean, so the adapter
     * returns null for a JSON null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasRelatedInterviews")

    override fun toString(): String = "GeneratedJsonAdapter(CxOProfile)"

    override fun fromJson(reader: JsonReader): CxOProfile {
        var id: Long? = null
        var title: String? = null
        var acronym: String? = null
        var description: String? = null
        var interviews: List<Interview>? = null
        var hasRelatedInterviews: Boolean? = null
        var isHighlighted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any required field throws unexpectedNull right away, naming both
                // the property and the JSON key. For example, "title": null fails before any later
                // keys are read.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> acronym = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acronym", "acronym", reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> interviews = nullableListOfInterviewAdapter.fromJson(reader)
                5 -> hasRelatedInterviews = nullableBooleanAdapter.fromJson(reader)
                6 -> isHighlighted = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required fields are reported one at a time, in argument order: if neither id nor
        // title is present, only id is named.
        return CxOProfile(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            acronym = acronym ?: throw Util.missingProperty("acronym", "acronym", reader),
            description = description,
            interviews = interviews,
            hasRelatedInterviews = hasRelatedInterviews,
            isHighlighted = isHighlighted
        )
    }

    override fun toJson(writer: JsonWriter, value: CxOProfile?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("acronym")
        stringAdapter.toJson(writer, value.acronym)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("relatedInterviews")
        nullableListOfInterviewAdapter.toJson(writer, value.interviews)
        writer.name("hasRelatedInterviews")
        nullableBooleanAdapter.toJson(writer, value.hasRelatedInterviews)
        writer.name("isHighlighted")
        nullableBooleanAdapter.toJson(writer, value.isHighlighted)
        writer.endObject()
    }
}
