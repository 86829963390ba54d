/*
 * Lists the use cases for one route. The title and id come from the arguments,
 * loadUseCases(routeId) fetches the data, and the useCases LiveData replaces the adapter's items.
 * Tapping a use case asks the view model for that item's index and opens IndustryUseCaseFragment
 * with the item's id and that index, so the index selects the detail screen's style. Observers are
 * registered before loading starts, and loadingState toggles the loading display on the fragment's
 * view.
 */
package app.industry.usecase.showmore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.IndustryAnalytics
import app.ui.binding.RecyclerScreenBinding as FragmentShowMoreUseCaseBinding
import app.industry.usecase.IndustryUseCaseFragment
import app.ui.bindings.bindText
import app.ui.util.displayLoading
import com.capgemini.oscar.api.models.industries.IndustryUseCase
import com.capgemini.oscar.screens.industry_use_case.show_all.ShowMoreUseCasesViewModel

class ShowMoreUseCaseFragment : BaseShowMoreUseCasesFragment() {

    private val viewModel: ShowMoreUseCasesViewModel by viewModels()
    private val routeTitle: String? by lazy { requireArguments().getString(ARG_POTENTIAL_ROUTE_TITLE) }
    private val routeId: Long by lazy { requireArguments().getLong(ARG_POTENTIAL_ROUTE_ID) }

    /**
     * The adapter belongs to the fragment rather than the view, so the same instance and its click
     * handler are reused when the view is recreated.
     */
    private val adapter: UseCaseAdapter = UseCaseAdapter()
    private val binding: FragmentShowMoreUseCaseBinding get() = viewBinding as FragmentShowMoreUseCaseBinding
    lateinit var industriesAnalytics: IndustryAnalytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentShowMoreUseCaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupRecyclerView() = with(binding.recyclerView) {
        // This runs on each view creation, but each time it targets a newly inflated RecyclerView.
        addItemDecoration(SpacingItemDecoration(requireContext()))
        // The qualifier is needed because inside with(recyclerView) a bare adapter would mean
        // RecyclerView.adapter.
        this@ShowMoreUseCaseFragment.adapter.onItemClick = { item, _ ->
            (item as? IndustryUseCase)?.let {
                // The index becomes shapePosition in the detail screen. For example, the third use
                // case in the list gives index 2.
                val position = viewModel.indexOfUseCase(it)
                industriesAnalytics.trackUseCaseListClick(it.title)
                val fragment = IndustryUseCaseFragment.newInstance(it.id, position)
                // The tag is read before show adds the fragment, so it is still null at this
                // point.
                fragment.show(requireActivity().supportFragmentManager, fragment.tag)
            }
        }
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        this.adapter = this@ShowMoreUseCaseFragment.adapter
    }

    private fun setupViews() = with(binding) {
        // Tapping the content area scrolls the list back to its first item.
        content.setOnClickListener { binding.recyclerView.scrollToPosition(0) }
        titleTextView.bindText(routeTitle)
        image.setOnClickListener { activity?.onBackPressed() }
    }

    private fun observeViewModel() = with(viewModel) {
        loadingState.observe(viewLifecycleOwner, Observer { isLoading ->
            view?.displayLoading(isLoading)
        })
        useCases.observe(viewLifecycleOwner, Observer { viewItems ->
            adapter.items = viewItems
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A page view is recorded on every view creation, including recreations.
        industriesAnalytics.trackUseCaseListPage()

        observeViewModel()
        setupViews()
        setupRecyclerView()
        viewModel.loadUseCases(routeId)
    }

    companion object {
        private const val ARG_POTENTIAL_ROUTE_TITLE = "POTENTIAL_ROUTE_TITLE"
        private const val ARG_POTENTIAL_ROUTE_ID = "POTENTIAL_ROUTE_ID"

        fun newInstance(routeTitle: String, routeId: Long): ShowMoreUseCaseFragment =
            ShowMoreUseCaseFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_POTENTIAL_ROUTE_TITLE, routeTitle)
                    putLong(ARG_POTENTIAL_ROUTE_ID, routeId)
                }
            }
    }
}
