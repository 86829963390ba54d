/*
 * Callbacks the news adapters hand to every view holder they create, covering item selection,
 * source selection with transition views, and refresh.
 */
package app.screens.main.news2

import app.navigation.Navigation
import app.ui.win.model.AbstractViewModel

interface NewsListener {
  fun onItemSelected(item: AbstractViewModel)
  fun onSourceSelected(item: Any, sourceView: Navigation.TransitionViews)
  fun onRefresh()
}
