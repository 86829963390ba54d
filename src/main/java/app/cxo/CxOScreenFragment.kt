package app.cxo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cxo.detail.CxODetailFragment
import app.main.topic.cxo.CxOTopicsFragment
import app.transition.navigation.BaseNavigationFragment
import com.capgemini.oscar.R
import com.capgemini.oscar.screens.main.sso.cxo.topic.MainCxOViewModel
import javax.inject.Inject

/**
 * CxO tab screen. Shows the topic list and opens the topic detail on navigation events
 */
class CxOScreenFragment : CxOBaseFragment() {

    companion object {

        /**
         * Factory method for creating the fragment
         *
         * @return new instance of [CxOScreenFragment]
         */
        fun newInstance() = CxOScreenFragment()
    }

    /**
     * Navigator for module
     */
    @Inject
    lateinit var nav: CxONavController

    /**
     * Shows the detail
     *
     * @param nav
     */
    override fun showDetail(
        nav: BaseNavigationFragment.SourceViewArgs
    ) {

        val fm = activity?.supportFragmentManager

        // The tag check stops a second detail being added when the latest ChildNavEvent is
        // delivered again, for example after view recreation.
        val current = fm?.findFragmentByTag("CxODetailFragment")

        // Only TopicSelection arguments open a detail; any other SourceViewArgs type is ignored.
        if (current == null && nav is MainCxOViewModel.TopicSelection) {

            val detail = CxODetailFragment.newInstance(
                topicId = nav.topicId,
                topicTitle = nav.topicTitle,
                sector = nav.sector
            )


            // Shared elements are drawn in their own view hierarchy rather than in the window
            // overlay.
            activity?.window?.setSharedElementsUseOverlay(false)

            // The detail's enter transition waits for the exit transition, and its return waits
            // for the reenter.
            detail.setAllowEnterTransitionOverlap(false)
            detail.setAllowReturnTransitionOverlap(false)

            // The tag must match the lookup above, and the back stack entry lets Back restore the
            // topic list in R.id.container.
            activity?.supportFragmentManager!!
                .beginTransaction()
                .replace(R.id.container, detail, "CxODetailFragment")
                .setReorderingAllowed(true)
                .addToBackStack("name")
                .commit()
        }
    }

    /**
     * Creates fragment view via inflater
     *
     * @param inflater is source for view
     * @param container is parent view (if needed)
     * @param savedInstanceState is saved state bundle (if needed)
     *
     * @return created fragment view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_main_screen_cxo, container, false)
    }

    /**
     * Post creation listener
     *
     * Shows the topic list and subscribes to navigation events of the tab
     *
     * @param view is fragment's view
     * @param savedInstanceState is a bundle with saved state (if needed)
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        // nav must be assigned before the view is created; observing an unset lateinit property
        // throws UninitializedPropertyAccessException.
        super.onViewCreated(view, savedInstanceState)

        // The topic list is replaced on every view creation, and commit runs asynchronously.
        activity?.supportFragmentManager?.beginTransaction()?.let {

            it.replace(R.id.container, CxOTopicsFragment.newInstance(), "MainTopicFragment")
            // Lets the fragment manager optimise the operations inside this transaction.
            it.setReorderingAllowed(true)
            it.commit()
        }

        //observe CxO tab nav
        // A detail event replayed to a new view is already handled and is skipped.
        var replayed = nav.state.value as? ChildNavEvent
        nav.state.observe(viewLifecycleOwner) { state ->
            val handled = state === replayed
            replayed = null

            when (state) {
                is ChildNavEvent -> {
                    if (!handled) showDetail(state.childNavigation)
                }
                is ClearNavEvent -> backToTopic()
            }

        }
    }

    private fun backToTopic(){
        popBackStackIfEmpty()
    }



}
