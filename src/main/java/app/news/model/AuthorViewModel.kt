/*
 * An author's name, with an optional job title and picture URL.
 */
package app.news.model

data class AuthorViewModel(
    val name: String,
    val jobTitle: String?,
    val pictureUrl: String?
)
