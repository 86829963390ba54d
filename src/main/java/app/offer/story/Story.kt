/*
 * Holds a story's data; id, tag and description are taken but not stored.
 */
package app.offer.story

import app.snack.page.SnackTemplate

class Story(
    id: Long,
    val title: String?,
    tag: String?,
    description: String?,
    val cardGroupId: Long?,
    val offerId: Long?,
    val pages: List<SnackTemplate>,
)
