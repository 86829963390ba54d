/*
 * Lists reasons from PMReasonViewModel in a single vertical column and forwards choices to a
 * ClientListener. The listener comes from newInstance or is found at attach. The view model loads
 * reasons each time the view is created. Its items fill ClientAdapter and its loading state goes
 * to the listener. A click maps the item to a tracking value through the view model before the
 * listener sees it, and each resume logs the screen name.
 */
package app.perfectmatch.reason

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics.PerfectMatchAnalytics
import app.perfectmatch.ClientAdapter
import app.perfectmatch.ClientListener
import app.perfectmatch.ScreenNameProvider
import app.ui.bindings.dpToPx
import app.ui.binding.RecyclerListBinding as FragmentPerfectMatchListBinding
import com.capgemini.oscar.screens.perfect_match.fragments.reasons.PMReasonViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReasonFragment : ReasonFragmentBase(), ScreenNameProvider {
    override val screenName = "Reason"
    @Inject
    lateinit var perfectMatchAnalytics: PerfectMatchAnalytics
    private val viewModel: PMReasonViewModel by viewModels()
    private val adapter = ClientAdapter()
    /**
     * Set by newInstance and not kept in arguments; a fragment the system recreates takes it at
     * attach from a parent fragment or activity that implements ClientListener.
     */
    private var listener: ClientListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (listener == null) {
            // If neither the parent fragment nor the activity implements ClientListener, the field
            // stays null and clicks and loading updates are silently dropped.
            listener = (parentFragment as? ClientListener) ?: (context as? ClientListener)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentPerfectMatchListBinding.inflate(inflater, container, false)
        return recyclerBinding.root
    }

    private val recyclerBinding: FragmentPerfectMatchListBinding
        get() = viewBinding as FragmentPerfectMatchListBinding

    override fun onDestroyView() {
        // Clearing the adapter unregisters the RecyclerView from the fragment-scoped adapter, so
        // the old view is not held after it is destroyed.
        recyclerBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        // Observers are tied to viewLifecycleOwner, so they are removed with the view and a
        // re-created view does not collect duplicates.
        observeViewModel()
        viewModel.loadReasons()
    }

    private fun setupRecycler() {
        recyclerBinding.skipButton.visibility = View.GONE
        adapter.itemClickListener = {
            val tracking = viewModel.toReasonTracking(it)
            listener?.onSearchSelected(tracking)
        }
        recyclerBinding.recyclerView.apply {
            adapter = this@ReasonFragment.adapter
            layoutManager = StaggeredGridLayoutManager(1, 1)
            // Larger bottom spacing below the first item than below the others
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)
                    // -1 is RecyclerView.NO_POSITION, returned when the item's adapter position is
                    // not known, such as during a pending update; such a view gets no offset.
                    if (position == -1) {
                        return
                    }
                    if (parent.adapter != null) {
                        // Only the bottom edge is set: position 0 gets 20 dp and positions 1, 2
                        // and onward get 15 dp, each converted to pixels for the current context.
                        if (position == 0) {
                            outRect.bottom = dpToPx(20, requireContext())
                        } else {
                            outRect.bottom = dpToPx(15, requireContext())
                        }
                    }
                }
            })
        }
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner) { listener?.onSelectionChanged(it) }
        viewModel.items.observe(viewLifecycleOwner) { adapter.items = it }
    }

    override fun onResume() {
        super.onResume()
        perfectMatchAnalytics.trackPerfectMatchPage(screenName)
    }


    companion object {
        fun newInstance(clientListener: ClientListener): ReasonFragment {
            val instance = ReasonFragment()
            instance.listener = clientListener
            return instance
        }
    }
}
