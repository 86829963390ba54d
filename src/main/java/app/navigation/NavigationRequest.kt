/*
 * Pairs an item's transition views with the handler meant to open it, which may be null.
 */
package app.navigation

class NavigationRequest(
    val sourceView: Navigation.TransitionViews,
    val navigation: Navigation?
)
