package com.capgemini.oscar.api.models.offers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class which represents Rating Stories in the Offers domain model.
 *
 * @param question is a Rating Argument which represents the question of a Rating Story.
 * @param arguments is a List of Rating Argument objects, serialized as "answers".
 */
@JsonClass(generateAdapter = true)
data class StoryRating(
    @Json(name = "question")
    val question: RatingArgument,
    @Json(name = "answers")
    val arguments: List<RatingArgument>
)
