/*
 * Base fragment that watches the activity-level back stack for as long as its view exists. The
 * listener is added in onViewCreated and removed in onDestroyView, using the same stored instance
 * so that removal matches. SourceViewArgs carries the transition views for subclasses to extend.
 */
package app.transition.navigation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.navigation.Navigation
import app.podcast.ui.BaseFragment

open class BaseNavigationFragment: BaseFragment() {

  open class SourceViewArgs(val sourceView: Navigation.TransitionViews) {}

  /**
   * Pops one entry only when the activity stack has at least one, and does nothing when there is
   * no activity.
   */
  fun popBackStackIfEmpty() {
    activity?.supportFragmentManager?.let { fragmentManager ->
      if (fragmentManager.backStackEntryCount >= 1) {
        fragmentManager.popBackStack()
      }
    }
  }

  private val backStackListener = FragmentManager.OnBackStackChangedListener {
    if (activity?.supportFragmentManager?.backStackEntryCount == 0) {
      popBackStackIfEmpty()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // when the activity back stack becomes empty, try to pop it
    activity?.supportFragmentManager?.addOnBackStackChangedListener(backStackListener)
  }

  override fun onDestroyView() {
    // Removed before the view is torn down, so the listener does not outlive this fragment's view.
    activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackListener)
    super.onDestroyView()
  }
}
