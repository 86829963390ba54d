/*
 * Immutable title data: a required title with optional industry, description, image and sector.
 */
package app.cover

data class TitleViewState(
    val title: String,
    val industry: String?,
    val description: String?,
    val imageUrl: String?,
    val sector: String?
)
