/*
 * Hosts the sub-offer list screen. Its arguments (an offer id, an optional sector and a type flag)
 * are read lazily from the Bundle that newInstance fills under the same keys. onViewCreated
 * rejects a missing id, gets a view model keyed by that id, wires the RecyclerView with adapter,
 * vertical layout and spacing, installs the item listener, registers observers and then calls
 * setup. Observed state replaces the adapter items and the sector acronym. UI events become
 * navigation to an offer or a new focus-offer activity.
 */
package app.offer.suboffer.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.OfferAnalytics
import app.core.ui.UserManager
import app.navigation.Navigation
import app.transition.WindowTransitions
import app.ui.binding.StoriesListBinding as FragmentSubOfferBinding
import app.ui.bindings.bindAcronym
import app.ui.common.Universe
import app.ui.util.displayLoading
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.screens.main.sso.offer.sub_offer.SubOfferActivity
import com.capgemini.oscar.screens.main.sso.offer.sub_offer.SubOfferViewModel
import kotlinx.coroutines.launch

class SubOfferFragment : BaseSubOfferFragment() {

    lateinit var viewModel: SubOfferViewModel
    lateinit var userManager: UserManager
    lateinit var offersAnalytics: OfferAnalytics

    /**
     * -1 is the default when the key is absent, and onViewCreated throws on it.
     */
    private val offerId by lazy { requireArguments().getLong("OFFER_ID", -1L) }
    /**
     * Stays null when the key is missing or was stored as null, and is passed on as null.
     */
    private val sector by lazy { requireArguments().getParcelable<Sector>("SECTOR") }
    private val isOfferType by lazy { requireArguments().getBoolean("OFFER_TYPE") }
    /**
     * Created with the fragment object, so the same adapter instance is reused if the view is
     * recreated.
     */
    private val offerListAdapter = SubOfferAdapter()

    /**
     * Casts the base class's viewBinding on each access, so it reads whatever binding onCreateView
     * last stored.
     */
    private val binding: FragmentSubOfferBinding
        get() = viewBinding as FragmentSubOfferBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        WindowTransitions.applyTransitions(activity?.window)
        startPostponedEnterTransition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentSubOfferBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun bindViewModelObservers() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            with(binding.recyclerView) {
                // Clearing the pool discards cached holders, so holders for the new list are
                // created fresh instead of reused.
                recycledViewPool.clear()
                offerListAdapter.notifyDataSetChanged()
                offerListAdapter.items = state.items
            }
            // Guests never see an acronym. Signed-in users get the argument sector's acronym,
            // falling back to the state's when the sector or its acronym is null.
            val acronym = if (userManager.isGuest()) {
                null
            } else {
                sector?.acronym ?: state.acronym
            }
            binding.sectorView.bindAcronym(acronym)
        }

        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            launch {
                // Any event other than OfferNavigation opens SubOfferActivity for this offer and
                // sector with isFocusOffer set.
                if (event is SubOfferViewModel.OfferNavigation) {
                    // Navigation.create can return null, in which case the safe call opens
                    // nothing.
                    Navigation.create(event.item, event.sector)?.open(requireContext(), event.sourceView)
                } else {
                    startActivity(
                        SubOfferActivity.createIntent(
                            context = requireContext(),
                            sector = sector,
                            offerId = offerId,
                            isFocusOffer = true
                        )
                    )
                }
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            view?.displayLoading(isLoading)
        }
    }

    override fun onResume() {
        super.onResume()
        // The page view is reported on every resume, not only the first one.
        offersAnalytics.trackOffersListPage(isOfferType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (offerId == -1L) {
            throw Exception("SubOfferFragment: OfferId cannot be -1")
        }

        // Keying by offer id gives distinct offers under the same owner separate view model
        // instances.
        viewModel = ViewModelProvider(this).get(offerId.toString(), SubOfferViewModel::class.java)

        binding.sectorView.universe = Universe.EXPERTS
        with(binding.recyclerView) {
            adapter = offerListAdapter
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@SubOfferFragment.context, RecyclerView.VERTICAL, false)
        }
        // The decoration only applies offsets while the adapter is a SubOfferAdapter, which it is
        // from the assignment above.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(requireContext()))

        offerListAdapter.listener = object : SubOfferAdapter.ItemActionListener {
            override fun onItemClick(item: Any, sourceView: Navigation.TransitionViews) {
                // Only Offer items navigate. Anything else the holders pass in triggers onClose on
                // the view model.
                if (item is Offer) {
                    viewModel.navigateToOffer(item, sector, sourceView)
                } else {
                    viewModel.onClose()
                }
            }

            override fun onShowMore() {
                // Reached through the featured holder's transitionReadyCallback, via the adapter's
                // onShowMore.
                startPostponedEnterTransition()
            }

        }

        binding.iconImage.setOnClickListener { activity?.onBackPressed() }

        // Observers are attached before setup, so results produced by setup reach observers that
        // are already registered.
        bindViewModelObservers()
        viewModel.setup(offerId, isOfferType)
    }

    companion object Factory {
        /**
         * These keys must match the ones read by the lazy properties above. A null sector is
         * stored as null.
         */
        fun newInstance(offerId: Long, sector: Sector?, isOfferType: Boolean): SubOfferFragment =
            SubOfferFragment().apply {
                arguments = Bundle().apply {
                    putLong("OFFER_ID", offerId)
                    putParcelable("SECTOR", sector)
                    putBoolean("OFFER_TYPE", isOfferType)
                }
            }
    }
}
