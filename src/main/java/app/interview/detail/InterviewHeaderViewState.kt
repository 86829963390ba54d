/*
 * Holds the optional header fields: image URL, industries text and sector name.
 */
package app.interview.detail

data class InterviewHeaderViewState(
        val imageUrl: String?,
        val industries: String?,
        val sector: String?
)
