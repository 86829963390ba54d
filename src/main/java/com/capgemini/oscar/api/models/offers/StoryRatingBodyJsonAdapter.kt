/*
 * Converts StoryRatingBody to and from a JSON object with Moshi. fromJson reads keys in any order
 * into nullable locals and builds the object only after the closing brace, so a missing required
 * key is detected at the end. toJson writes the four keys in a fixed order. The per-type adapters
 * are looked up once at construction and reused on every call.
 */
package com.capgemini.oscar.api.models.offers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoryRatingBodyJsonAdapter(moshi: Moshi) : JsonAdapter<StoryRatingBody>() {
  /**
   * Key order here fixes the indices selectName returns below: 0 rate, 1 question, 2 answers, 3
   * comment; an unmatched name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rate", "question",
      "answers", "comment")

  /**
   * Shared by both rate and questionId, although it is requested under the rate name.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rate")

  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Int::class.javaObjectType), emptySet(), "arguments")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comment")

  /**
   * Capacity 37 is the exact length of "GeneratedJsonAdapter(StoryRatingBody)": 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("StoryRatingBody").append(')') }

  override fun fromJson(reader: JsonReader): StoryRatingBody {
    var rate: Int? = null
    var questionId: Int? = null
    var arguments: List<Int>? = null
    var comment: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value; an explicit JSON null for a required key
        // throws a JsonDataException naming both the property and the key.
        0 -> rate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate", "rate",
            reader)
        1 -> questionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
            "question", reader)
        2 -> arguments = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arguments",
            "answers", reader)
        3 -> comment = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so the name and then its whole value,
          // however nested, are both skipped before the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local still null here means its key never appeared, e.g. {"rate":4,"question":2}
    // throws missingProperty for arguments/answers; an absent comment simply stays null.
    return StoryRatingBody(
        rate = rate ?: throw Util.missingProperty("rate", "rate", reader),
        questionId = questionId ?: throw Util.missingProperty("questionId", "question", reader),
        arguments = arguments ?: throw Util.missingProperty("arguments", "answers", reader),
        comment = comment
    )
  }

  override fun toJson(writer: JsonWriter, value: StoryRatingBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rate")
    intAdapter.toJson(writer, value.rate)
    writer.name("question")
    intAdapter.toJson(writer, value.questionId)
    writer.name("answers")
    listOfIntAdapter.toJson(writer, value.arguments)
    // A null comment is passed to the writer as a JSON null, which the writer emits or drops
    // according to its serializeNulls setting.
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value.comment)
    writer.endObject()
  }
}
