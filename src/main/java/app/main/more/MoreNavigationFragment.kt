/*
 * Hosts the More tab as a child container whose content follows the shared navigation state. The
 * more page is the root and is never put on the child back stack, while search results are pushed
 * under the name "result". A back-stack listener puts the more page back whenever the child stack
 * empties, and onViewCreated does the same on first display. Home, Search and PopBack states from
 * nav choose between the two pages or clear the stack.
 */
package app.main.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.main.nav.NavViewModel
import app.search.result.adapter.ResultFragment
import com.capgemini.oscar.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoreNavigationFragment : HiltSearchFragment() {

  /**
   * Must be assigned before onViewCreated, which observes it, or the lateinit read throws.
   */
  lateinit var nav: NavViewModel

  companion object {
    fun create() = MoreNavigationFragment()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      parent: ViewGroup?,
      savedInstanceState: Bundle?
  ) = inflater.inflate(R.layout.fragment_more_navigation, parent, false)

  private fun popAllChildFragments() {
    // The count is read once, so the loop visits the entries that existed when popping began.
    val entryCount = childFragmentManager.backStackEntryCount
    for (i in 0 until entryCount) {
      val back = childFragmentManager.getBackStackEntryAt(i)
      childFragmentManager.popBackStack(back.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
  }

  private fun showMoreFragment() {
    val tag = "MainMoreFragment"
    // The tag lookup keeps a repeated Home state from replacing an existing more page with a new
    // copy.
    if (childFragmentManager.findFragmentByTag(tag) == null) {
      childFragmentManager.beginTransaction().run {
        replace(R.id.layout, MainMoreFragment.create(), tag)
        setReorderingAllowed(true)
        commit()
      }
    }
  }

  private fun showResultFragment(nav: NavViewModel.Search) {
    val tag = "MainResultFragment"
    // A result page that is already shown is kept, so a second Search state does not push a
    // duplicate entry.
    if (childFragmentManager.findFragmentByTag(tag) == null) {
      val fragment = ResultFragment.newInstance(nav.query)
      childFragmentManager.beginTransaction().run {
        replace(R.id.layout, fragment, tag)
        // Each shared element is matched by its own transitionName, so the result layout needs
        // views with the same names for the transition to animate.
        nav.sharedElements.forEach {
          addSharedElement(it, it.transitionName)
        }
        addToBackStack("result")
        setReorderingAllowed(true)
        commit()
      }
    }
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Registered before the initial check so that later pops back to zero entries also restore the
    // more page.
    childFragmentManager.addOnBackStackChangedListener {
      // pop back to more page if no backstack inside
      if (childFragmentManager.backStackEntryCount == 0) {
        showMoreFragment()
      }
    }
    nav.state.observe(viewLifecycleOwner) { navigation ->
      when(navigation) {
        is NavViewModel.Home -> showMoreFragment()
        is NavViewModel.Search -> showResultFragment(navigation)
        is NavViewModel.PopBack -> {
          // A PopBack without clearStack leaves the child stack untouched.
          if (navigation.clearStack) {
            popAllChildFragments()
          }
        }
      }
    }
    // no backstack: show more page
    if (childFragmentManager.backStackEntryCount == 0) {
      showMoreFragment()
    }}

}
