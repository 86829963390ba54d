/*
 * Shows one potential route: its titles, description, three item lists, a favorite button and a
 * two-column grid of use cases. onViewCreated records a page view, sets up click handlers,
 * registers LiveData observers, and then calls initWith with the route id read from the arguments.
 * Each state update from the view model is applied by bindViewState. Use case clicks open an
 * IndustryUseCaseFragment through the activity's fragment manager, CxO profile clicks and other
 * list clicks go to the view model, and the show-all button starts ShowMoreUseCaseActivity. The
 * arguments are expected to come from newInstance.
 */
package app.ui.potentialroute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.ui.UserManager
import app.analytics.IndustryAnalytics
import app.offer.suboffer.OfferSpacingDecoration
import app.industry.usecase.IndustryUseCaseFragment
import app.ui.util.displayLoading
import app.ui.util.requireConnection
import app.ui.bindings.animateClick
import app.ui.bindings.bindText
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.industries.CxOProfile
import com.capgemini.oscar.api.models.industries.IndustryUseCase
import app.ui.binding.IndustriesBinding as FragmentPotentialRouteBinding
import com.capgemini.oscar.screens.industry_use_case.show_all.ShowMoreUseCaseActivity
import com.capgemini.oscar.screens.potential_route.PotentialRouteViewModel
import javax.inject.Inject

class PotentialRouteFragment : HiltPotentialRouteFragment() {

    @Inject lateinit var industryAnalytics: IndustryAnalytics
    @Inject lateinit var userManager: UserManager

    /**
     * Belongs to the fragment rather than the view, so setupViews attaches it and sets its
     * listener again each time a view is created.
     */
    private val useCaseAdapter = ItemClickAdapter()

    /**
     * Falls back to -1 when the id argument is absent; the lazy read throws if the fragment has no
     * arguments at all.
     */
    private val routeId: Long by lazy {
        requireArguments().getLong(POTENTIAL_ROUTE_ID_KEY, -1L)
    }

    /**
     * Null when newInstance was given a null title; the same value is also passed to
     * ShowMoreUseCaseActivity.
     */
    private val routeTitle: String? by lazy {
        requireArguments().getString(POTENTIAL_ROUTE_TITLE_KEY)
    }

    private val viewModel: PotentialRouteViewModel by viewModels()

    /**
     * Casts the base class's viewBinding on every access, so it fails if viewBinding is not yet
     * set to this binding type.
     */
    private val binding: FragmentPotentialRouteBinding
        get() = viewBinding as FragmentPotentialRouteBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentPotentialRouteBinding.inflate(inflater, container, false)

        return binding.root
    }

    private fun setupViews() {
        setupAnimations()
        binding.imageView.setOnClickListener { activity?.onBackPressed() }

        // Only IndustryUseCase items react, and the transition views are ignored; any other item
        // type in the grid does nothing.
        useCaseAdapter.listener = { item, _ ->
            when (item) {
                is IndustryUseCase -> {
                    val useCaseIndex = viewModel.indexOfUseCase(item)
                    industryAnalytics.trackUseCaseClick(item.title)
                    IndustryUseCaseFragment
                            .newInstance(item.id, useCaseIndex)
                            .let { it.show(requireActivity().supportFragmentManager, it.tag) }
                }
            }
        }
        binding.useCaseGrid.adapter = useCaseAdapter
        // Two columns with vertical scrolling; the staggered layout lets cells of different
        // heights pack without lining up in rows.
        binding.useCaseGrid.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        binding.useCaseGrid.addItemDecoration(OfferSpacingDecoration(requireContext()))

        // Shows the argument title right away; bindViewState later replaces it with potentialRouteTitle.
        bindText(binding.potentialTitleView, routeTitle)
        binding.secondListTitle.onItemInteraction = { item, _ -> viewModel.onItemClicked(requireContext(), item) }
        binding.thirdListTitle.onItemInteraction = { item, _ -> viewModel.onItemClicked(requireContext(), item) }
        // Only CxOProfile items are handled; the click is tracked with its acronym and interview
        // flag before the view model opens the profile.
        binding.firstListTitle.onItemInteraction = { item, _ ->
            when (item) {
                is CxOProfile -> {
                    industryAnalytics.trackLandeVioRouteCxoProfile(item.acronym, item.hasRelatedInterviews)
                    viewModel.openCxOProfile(requireContext(), item)
                }
            }
        }
    }

    private fun setupAnimations() {
        binding.favoriteButton.disableColor = R.color.gray
        binding.favoriteButton.activatedColor = R.color.black
        // addToFavorite() only runs when requireConnection lets the block through.
        binding.favoriteButton.setOnClickListener { requireContext().requireConnection { viewModel.addToFavorite() } }

        // Each animator waits 1500 ms before it starts.
        for (animator in binding.favoriteButton.animators) {
            animator.startDelay = 1500L
            animator.start()
        }

        // Captured now, so the delayed block uses this view's binding; if the cast gives null, the
        // safe calls skip the tutorial.
        val currentBinding = viewBinding as? FragmentPotentialRouteBinding
        // The 2500 ms delay is 1000 ms past the animators' 1500 ms delay, and
        // hasToShowFavoriteOnboarding is checked only when the block runs.
        binding.favoriteButton.postDelayed({
            if (userManager.hasToShowFavoriteOnboarding()) {
                currentBinding?.favoriteButton?.showTutorial()
            }
        }, 1500 + 1000)
    }

    private fun observeViewModel() {
        // Every observer is tied to viewLifecycleOwner, so it stops with the view and is
        // registered again for each new view.
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading -> view?.displayLoading(isLoading) }
        viewModel.favorite.observe(viewLifecycleOwner) { binding.favoriteButton.setFavorite(it) }
        viewModel.state.observe(viewLifecycleOwner, ::bindViewState)
    }

    private fun bindViewState(viewState: PotentialRouteViewModel.PotentialRouteViewState) {
        bindText(binding.titleToolBar, viewState.landeVioTitle)
        bindText(binding.potentialTitleView, viewState.potentialRouteTitle)

        binding.textMoreLess.text = viewState.description

        binding.secondListTitle.setItemsList(viewState.offers)
        // Shows the CxO section only when there is at least one profile; a null or empty list
        // leaves its visibility unchanged.
        if (!viewState.cxoProfiles.isNullOrEmpty()) {
            binding.cxoContent.visibility = View.VISIBLE
        }

        binding.firstListTitle.setItemsList(viewState.cxoProfiles)
        binding.thirdListTitle.setItemsList(viewState.news)

        // Each state replaces the listener. The click animates first and then opens the activity
        // with the argument title and id, not the title from the state.
        if (viewState.hasShowAll) {
            binding.showAllUseCaseButton.visibility = View.VISIBLE
            binding.showAllUseCaseButton.listener = {
                binding.showAllUseCaseButton.animateClick {
                    startActivity(ShowMoreUseCaseActivity.createIntent(context = requireContext(),
                        potentialRouteTitle = routeTitle,
                        potentialRouteId = routeId))
                }
            }
        } else {
            binding.showAllUseCaseButton.visibility = View.GONE
        }
        // A null or empty list leaves both the title's visibility and the adapter's previous items
        // as they were.
        if (!viewState.useCases.isNullOrEmpty()) {
            binding.useCaseTitle.visibility = View.VISIBLE
            useCaseAdapter.items = viewState.useCases
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        industryAnalytics.trackPotentialRoutePage()
        setupViews()
        observeViewModel()

        // Runs last, after the observers are registered, and loads data for routeId, which is -1
        // if the id argument was missing.
        viewModel.initWith(routeId)
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and the lazy argument reads above.
         */
        private const val POTENTIAL_ROUTE_TITLE_KEY = "POTENTIAL_ROUTE_TITLE"
        private const val POTENTIAL_ROUTE_ID_KEY = "POTENTIAL_ROUTE_ID"

        fun newInstance(routeId: Long, landeVioTitle: String?): PotentialRouteFragment {
            return PotentialRouteFragment().apply {
                arguments = Bundle().apply {
                    putLong(POTENTIAL_ROUTE_ID_KEY, routeId)
                    putString(POTENTIAL_ROUTE_TITLE_KEY, landeVioTitle)
                }
            }
        }
    }
}
