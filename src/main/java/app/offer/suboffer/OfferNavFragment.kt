/*
 * Hosts the offer screens in one activity-level container. When the view is created it places the
 * group-offer list there and then follows the navigator's events. A ChildNavEvent whose arguments
 * are an OfferClickEvent replaces the list with a SubOfferFragment, animates the clicked cell's
 * image, label and cell into it, and puts the step on the back stack. A MainOfferEvent calls
 * popBackStackIfEmpty.
 */
package app.offer.suboffer

import android.os.Bundle
import android.transition.Fade
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.transition.navigation.BaseNavigationFragment.SourceViewArgs
import app.main.groupoffers.GroupOfferFragment
import app.offer.suboffer.list.SubOfferFragment
import com.capgemini.oscar.R
import com.capgemini.oscar.screens.main.sso.offer.group_offer.MainGroupOfferViewModel

class OfferNavFragment : NewsDetailFragmentBase() {
    companion object {
        fun create(): OfferNavFragment {
            return OfferNavFragment()
        }
    }

   /**
    * This must be assigned before the view is created; onViewCreated reads it, and reading it
    * unassigned throws UninitializedPropertyAccessException.
    */
   lateinit var nav: OfferNavigator

    fun showSubOffer(nav: SourceViewArgs) {
        // If a fragment with this tag already exists, a sub-offer is already shown and nothing
        // happens. Argument types other than OfferClickEvent are also ignored.
        var fragment = activity?.supportFragmentManager?.findFragmentByTag("SubOfferFragment")
        if(fragment ==null && nav  is MainGroupOfferViewModel.OfferClickEvent) {
                fragment = SubOfferFragment.newInstance(
                    nav.id,
                    nav.sector,
                    isOfferType = false
                )

              // Shared elements are drawn in the view hierarchy rather than the window overlay,
              // and the enter and return transitions wait for the previous ones instead of
              // overlapping.
              activity?.window?.setSharedElementsUseOverlay(false)
              fragment.allowEnterTransitionOverlap = false
              fragment.allowReturnTransitionOverlap = false
              fragment.sharedElementEnterTransition = SharedElementTransition()
              fragment.enterTransition = Fade()
              fragment.exitTransition = Fade()
              activity?.supportFragmentManager!!.beginTransaction().apply {
                  replace(R.id.fragmentnavhost, fragment, "SubOfferFragment")

                  // Shared elements animated from the clicked offer cell
                  nav.sourceView.getImageView()?.apply {
                      // addSharedElement maps each source view to its name, and the sub-offer's
                      // views need the same names for the animation to pair them.
                      transitionName = "image"
                      addSharedElement(this, this.transitionName)

                  }
                  nav.sourceView.getLabelView()?.apply {
                      transitionName = "label"
                      addSharedElement(this, this.transitionName)
                  }
                  nav.sourceView.getCellView()?.apply {
                      transitionName = "cell"
                      addSharedElement(this, this.transitionName)
                  }
                  setReorderingAllowed(true)
                  // Pressing back pops this step and brings the list back.
                  addToBackStack("name")
                  commit()
              }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.navigator_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity's fragment manager is used, with the same container that the sub-offer
        // later replaces.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            replace(R.id.fragmentnavhost, GroupOfferFragment.create(), "MainGroupOfferFragment")
            setReorderingAllowed(true)
            commit()
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, and replays
        // the last event when the view is recreated. A replayed sub-offer event is already handled
        // and is skipped.
        var replayed = nav.navEvents.value as? ChildNavEvent
        nav.navEvents.observe(this.viewLifecycleOwner) {
            // The check compares identity, so only the exact event object that was current at
            // registration counts as handled. replayed is cleared on the first delivery, so any
            // later event is shown.
            val handled = it === replayed
            replayed = null
            // A MainOfferEvent calls popBackStackIfEmpty even when it is the replayed value.
            when(it) {
                is ChildNavEvent -> {
                    if (!handled) showSubOffer(it.childNavigation)
                }
                is MainOfferEvent -> { popBackStackIfEmpty() }
            }

        }
    }
}
