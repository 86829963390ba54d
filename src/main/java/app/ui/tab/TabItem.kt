package app.ui.tab

/**
 * Pairs a tab's title with a type value of any kind.
 */
class TabItem(val title: String, val type: Any)
