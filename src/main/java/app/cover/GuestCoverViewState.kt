/*
 * Immutable state that the guest cover fragment binds in one pass; only title is required, and
 * each null field is hidden, skipped or passed on.
 */
package app.cover

import app.ui.win.model.AbstractViewModel

data class GuestCoverViewState(
    val title: String,
    val imageUrl: String?,
    val headline: String?,
    val description: String?,
    val punchline: String?,
    val authorName: String?,
    val authorJob: String?,
    val footerDescription: String?,
    val relatedOffers: List<AbstractViewModel>?,
    val relatedExperts: List<AbstractViewModel>?,
)
