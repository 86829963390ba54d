package app.cover.rating

/**
 * Contains state of StoryRatingSheet
 */
data class StarsRating(val id: Int, val title: String, val arguments: List<ArgumentViewState>)
