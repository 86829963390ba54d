/*
 * Lists CxO topics in a two-column grid fed by MainCxOViewModel and fetches them again on every
 * resume. Tapping the sector bar opens a bottom sheet whose choice reloads topics for that sector.
 * Tapping a Topic cell asks the view model to select it, and each emitted selection is passed to
 * CxONavController for navigation. Every topic update scrolls the grid back to the top and expands
 * the app bar.
 */
package app.main.topic.cxo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.offer.suboffer.OfferSpacingDecoration
import app.offer.sector.BottomSheetSectorFragment
import app.cxo.CxONavController
import app.navigation.Navigation
import app.ui.common.Universe
import app.ui.win.model.AbstractViewModel
import app.ui.util.displayLoading
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.topic.Topic
import app.ui.binding.ListScreenBinding as FragmentMainTopicsBinding
import com.capgemini.oscar.screens.main.sso.cxo.topic.MainCxOViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CxOTopicsFragment : HiltMainTopicFragment() {

    private fun getBinding(): FragmentMainTopicsBinding = viewBinding as FragmentMainTopicsBinding

    companion object {
        fun newInstance(): CxOTopicsFragment {
            return CxOTopicsFragment()
        }
    }

    @Inject
    lateinit var mainCxOContainerNavigation: CxONavController
    /**
     * Created once with the fragment, so it outlives each view; its listener is cleared when
     * onDestroyView detaches it.
     */
    private val adapter = TopicAdapter()

    private val viewModel by viewModels<MainCxOViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentMainTopicsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().sectorView.universe = Universe.EXPERTS
        getBinding().linearContainer.setOnClickListener {
            showSectorDialog()
        }

        getBinding().recyclerView.also {
            it.adapter = adapter
            it.layoutManager = GridLayoutManager(requireContext(), 2)
            it.addItemDecoration(OfferSpacingDecoration(requireContext()))
        }

        // Only Topic items are acted on; clicks on any other item type are ignored.
        adapter.listener = object : TopicAdapter.ItemClickListener {
            override fun onItemClick(item: Any, sourceView: Navigation.TransitionViews) {
                if (item is Topic) {
                    viewModel.selectTopic(item, sourceView)
                }
            }
        }

        observeViewModel()
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view goes lets TopicAdapter drop its listener, which
        // refers back to this fragment's view model.
        getBinding().recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadTopics()
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner) {
            view?.displayLoading(it)
        }
        viewModel.topicsState.observe(viewLifecycleOwner) {
            updateTopics(it.items)
        }
        viewModel.acronym.observe(viewLifecycleOwner) {
            // A missing or empty acronym shows the select-category prompt rather than a blank
            // label.
            getBinding().sectorView.text = when {
                it.isNullOrEmpty() -> getString(
                    R.string.offers_category_select_label
                )
                else -> it
            }
        }
        // Each topic the view model marks as selected is turned into navigation here.
        viewModel.topicSelection.observe(viewLifecycleOwner) {
            mainCxOContainerNavigation.navigate(it)
        }
    }

    private fun showSectorDialog() {
        val dialog = BottomSheetSectorFragment.newInstance(viewModel.selectedSector?.acronym) { sector ->
            adapter.notifyDataSetChanged()
            viewModel.loadTopics(sector)
        }
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    /**
     * The grid returns to the top and the app bar expands even when topics is null; a null list
     * leaves the current items unchanged.
     */
    private fun updateTopics(topics: List<AbstractViewModel>?) {
        getBinding().recyclerView.scrollToPosition(0)
        getBinding().appBar.setExpanded(true)
        topics?.also {
            adapter.items = it
        }
    }
}
