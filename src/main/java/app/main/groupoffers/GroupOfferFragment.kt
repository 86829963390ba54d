package app.main.groupoffers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.ui.UserManager
import app.offer.suboffer.OfferNavigator
import app.offer.suboffer.OfferSpacingDecoration
import app.offers.cells.GroupOffersViewHolder
import app.ui.binding.StoriesListBinding
import app.ui.bindings.bindAcronym
import app.ui.common.Universe
import app.ui.tab.TabItem
import app.ui.util.displayLoading
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.offers.OfferType
import com.capgemini.oscar.ui.tabbar.CategoryTabBar
import com.capgemini.oscar.screens.main.sso.offer.group_offer.MainGroupOfferViewModel
import f.c.a.i.list.BaseListAdapter

/**
 * Portfolio tab root: the group offers of the main sector, of the type chosen in its tab bar. A
 * tap hands the offer to the container navigation, which opens its sub offers.
 */
class GroupOfferFragment : BaseGroupOfferFragment() {

    lateinit var containerNavigation: OfferNavigator
    lateinit var userManager: UserManager

    private val viewModel: MainGroupOfferViewModel by viewModels()
    private val offersAdapter = OffersAdapter()

    private val binding: StoriesListBinding
        get() = viewBinding as StoriesListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = StoriesListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab root has nothing to go back to.
        binding.iconImage.visibility = View.GONE
        binding.sectorView.universe = Universe.EXPERTS
        // The type choice: a tab per offer type that is not a sub-offer, named by its displayName.
        val types = OfferType.values().filter { !it.isSubOffer && it != OfferType.NULL }
        binding.root.addView(CategoryTabBar(requireContext()).apply {
            addTabs(types.map { TabItem(getString(it.displayName), it) })
            listener = { _, type -> viewModel.updateOfferTypeAndContent(type as OfferType) }
            setTabActive(types.indexOf(viewModel.offerType), true)
        }, 1)
        with(binding.recyclerView) {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(OfferSpacingDecoration(requireContext()))
            adapter = offersAdapter
        }

        viewModel.offersState.observe(viewLifecycleOwner) { offersAdapter.items = it.offers ?: emptyList() }
        viewModel.acronyms.observe(viewLifecycleOwner) {
            // Guests never get an acronym.
            binding.sectorView.bindAcronym(if (userManager.isGuest()) null else it)
        }
        viewModel.clicks.observe(viewLifecycleOwner) { containerNavigation.showSubOffer(it) }
        viewModel.loadingState.observe(viewLifecycleOwner) { view.displayLoading(it) }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when the main sector changed or nothing is cached.
        viewModel.loadGroupOffersIfEmpty()
    }

    private inner class OffersAdapter : BaseListAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            GroupOffersViewHolder.create(parent) { item, sourceView ->
                if (item is Offer) viewModel.onItemClicked(item, sourceView)
            }
    }

    companion object {
        fun create() = GroupOfferFragment()
    }
}
