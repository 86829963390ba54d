/*
 * Immutable view state holding one required list of view models, several nullable lists and
 * card-group entries, and two boolean display flags.
 */
package app.cover

import app.ui.win.model.AbstractViewModel

data class CompleteStoryViewState(
    val customerStories: List<AbstractViewModel>,
    val cardGroupsViewState: List<CardGroupViewState>?,
    val cardGroupExpert: CardGroupViewState?,
    val relatedOffers: List<AbstractViewModel>?,
    val relatedNso: List<AbstractViewModel>?,
    val isOptimized: Boolean,
    val showAllButton: Boolean
)
