/*
 * Reads and writes StoryRating as a JSON object whose "question" holds one RatingArgument and
 * whose "answers" holds a list of them. Both nested values go through adapters Moshi supplies for
 * RatingArgument, so the shape of each element is decided there. Both keys are required when
 * reading, and unknown keys are skipped.
 */
package com.capgemini.oscar.api.models.offers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoryRatingJsonAdapter(moshi: Moshi) : JsonAdapter<StoryRating>() {
  /**
   * Index 0 is question and 1 is answers, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("question", "answers")

  private val ratingArgumentAdapter: JsonAdapter<RatingArgument> =
      moshi.adapter(RatingArgument::class.java, emptySet(), "question")

  private val listOfRatingArgumentAdapter: JsonAdapter<List<RatingArgument>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RatingArgument::class.java),
      emptySet(), "arguments")

  /**
   * 33 is the exact length of "GeneratedJsonAdapter(StoryRating)": 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("StoryRating").append(')') }

  override fun fromJson(reader: JsonReader): StoryRating {
    var question: RatingArgument? = null
    var arguments: List<RatingArgument>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> question = ratingArgumentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
            "question", reader)
        // The "answers" key fills the arguments property; a JSON null here fails immediately
        // instead of at the final check.
        1 -> arguments = listOfRatingArgumentAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("arguments", "answers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key never appeared, construction is not reached; e.g. an object with only "question"
    // throws missingProperty for arguments/answers.
    return StoryRating(
        question = question ?: throw Util.missingProperty("question", "question", reader),
        arguments = arguments ?: throw Util.missingProperty("arguments", "answers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StoryRating?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("question")
    ratingArgumentAdapter.toJson(writer, value.question)
    writer.name("answers")
    listOfRatingArgumentAdapter.toJson(writer, value.arguments)
    writer.endObject()
  }
}
