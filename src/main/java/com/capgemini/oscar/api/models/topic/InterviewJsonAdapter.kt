/*
 * Converts Interview to and from JSON through Moshi, using one child adapter per field type, each
 * taken from the Moshi instance at construction. Reading walks the object once, matches each key
 * by its index in options and keeps the value in a local. After endObject it builds the Interview,
 * failing on any required field that was never seen. Writing emits every key in a fixed order,
 * with photo going out as picture.
 */
package com.capgemini.oscar.api.models.topic

import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.industries.Industry
import com.capgemini.oscar.api.models.sector.Sector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InterviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Interview>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this exact order; inserting a name would shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "title", "topicTitle", "date", "picture", "sectors", "industries", "playlist",
        "questionsAnswersCards", "inShort", "questions")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * Both String adapters are requested the same way; title's non-null rule comes from the throw
     * in fromJson, not from this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "topicTitle")

    private val resourceAdapter: JsonAdapter<Resource> = moshi.adapter(Resource::class.java,
        emptySet(), "photo")

    private val listOfSectorAdapter: JsonAdapter<List<Sector>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Sector::class.java), emptySet(),
            "sectors")

    private val listOfIndustryAdapter: JsonAdapter<List<Industry>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Industry::class.java),
            emptySet(), "industries")

    private val nullablePlaylistAdapter: JsonAdapter<Playlist?> = moshi.adapter(Playlist::class.java,
        emptySet(), "playlist")

    /**
     * Shared by questionsAnswersCards and inShort, since both fields hold List<CardsGroup>?.
     */
    private val nullableListOfCardsGroupAdapter: JsonAdapter<List<CardsGroup>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CardsGroup::class.java),
            emptySet(), "questionsAnswersCards")

    private val nullableListOfQuestionInterviewAdapter: JsonAdapter<List<QuestionInterview>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QuestionInterview::class.java),
            emptySet(), "questions")

    override fun toString(): String = "GeneratedJsonAdapter(Interview)"

    override fun fromJson(reader: JsonReader): Interview {
        // Every field starts null. After the loop, null on an optional field means the key was
        // absent or its value was JSON null, and null on a required field can only mean absent,
        // because a JSON null there already threw.
        var id: Long? = null
        var title: String? = null
        var topicTitle: String? = null
        var date: String? = null
        var photo: Resource? = null
        var sectors: List<Sector>? = null
        var industries: List<Industry>? = null
        var playlist: Playlist? = null
        var questionsAnswersCards: List<CardsGroup>? = null
        var inShort: List<CardsGroup>? = null
        var questions: List<QuestionInterview>? = null

        reader.beginObject()

        // Keys may arrive in any order, and a repeated key overwrites the earlier value, so the
        // last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once through unexpectedNull, which
                // reports both the property name and the JSON key.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                // Optional fields stay null both when the value is JSON null and when the key
                // never appears.
                2 -> topicTitle = nullableStringAdapter.fromJson(reader)
                3 -> date = nullableStringAdapter.fromJson(reader)
                // The JSON key picture fills the property photo, so an error here reports photo as
                // the property and picture as the JSON name.
                4 -> photo = resourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photo",
                    "picture", reader)
                5 -> sectors = listOfSectorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sectors", "sectors", reader)
                6 -> industries = listOfIndustryAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("industries", "industries", reader)
                7 -> playlist = nullablePlaylistAdapter.fromJson(reader)
                8 -> questionsAnswersCards = nullableListOfCardsGroupAdapter.fromJson(reader)
                9 -> inShort = nullableListOfCardsGroupAdapter.fromJson(reader)
                10 -> questions = nullableListOfQuestionInterviewAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next name; without it the
                    // unknown key's value would be read as the next token.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys surface only here, after the whole object is read, and the
        // arguments are checked in order. For example, an object holding only id and title fails
        // at photo with missingProperty naming photo and picture.
        return Interview(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            topicTitle = topicTitle,
            date = date,
            photo = photo ?: throw Util.missingProperty("photo", "picture", reader),
            sectors = sectors ?: throw Util.missingProperty("sectors", "sectors", reader),
            industries = industries ?: throw Util.missingProperty("industries",
                "industries", reader),
            playlist = playlist,
            questionsAnswersCards = questionsAnswersCards,
            inShort = inShort,
            questions = questions
        )
    }

    /**
     * Rejects a null Interview outright; writing JSON null needs the nullSafe() wrapper around
     * this adapter.
     */
    override fun toJson(writer: JsonWriter, value: Interview?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Optional fields are passed to their adapters even when null, so the writer's
        // serializeNulls setting decides whether those keys appear with null or are dropped.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("topicTitle")
        nullableStringAdapter.toJson(writer, value.topicTitle)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)
        // Writing photo under picture mirrors fromJson, so a written Interview reads back with the
        // same values.
        writer.name("picture")
        resourceAdapter.toJson(writer, value.photo)
        writer.name("sectors")
        listOfSectorAdapter.toJson(writer, value.sectors)
        writer.name("industries")
        listOfIndustryAdapter.toJson(writer, value.industries)
        writer.name("playlist")
        nullablePlaylistAdapter.toJson(writer, value.playlist)
        writer.name("questionsAnswersCards")
        nullableListOfCardsGroupAdapter.toJson(writer, value.questionsAnswersCards)
        writer.name("inShort")
        nullableListOfCardsGroupAdapter.toJson(writer, value.inShort)
        writer.name("questions")
        nullableListOfQuestionInterviewAdapter.toJson(writer, value.questions)
        writer.endObject()
    }
}
