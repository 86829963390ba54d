/*
 * Shows offers of one offer type in a two-column grid and reports choices to a ClientListener. The
 * type is kept in the fragment arguments and read lazily once. It is passed to PMOfferViewModel
 * each time the view is created. The view model's offers fill ClientAdapter and its loading state
 * goes to the listener. A click becomes a tracking value through the view model before the
 * listener gets it, and each resume logs the screen name.
 */
package app.perfectmatch.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics.PerfectMatchAnalytics
import app.offer.suboffer.OfferSpacingDecoration
import app.perfectmatch.ClientAdapter
import app.perfectmatch.ClientListener
import app.perfectmatch.ScreenNameProvider
import com.capgemini.oscar.api.models.offers.OfferType
import app.ui.binding.RecyclerListBinding as FragmentPerfectMatchListBinding
import com.capgemini.oscar.screens.perfect_match.fragments.offer.PMOfferViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GroupOfferFragment : OfferFragmentBase(), ScreenNameProvider {
    override val screenName = "GroupOffer"
    @Inject
    lateinit var perfectMatchAnalytics: PerfectMatchAnalytics
    private val viewModel: PMOfferViewModel by viewModels()
    private val adapter = ClientAdapter()
    /**
     * Set by newInstance and not kept in arguments; a fragment the system recreates takes it at
     * attach from a parent fragment or activity that implements ClientListener.
     */
    private var listener: ClientListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (listener == null) {
            // The parent fragment is tried before the activity; if neither implements
            // ClientListener the field stays null and clicks and loading updates are dropped.
            listener = (parentFragment as? ClientListener) ?: (context as? ClientListener)
        }
    }
    /**
     * Null when there are no arguments or the key holds no OfferType; that null goes to loadOffers
     * unchanged.
     */
    private val offerType: OfferType? by lazy { arguments?.getSerializable("OFFER_TYPE") as? OfferType }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentPerfectMatchListBinding.inflate(inflater, container, false)
        return recyclerBinding.root
    }

    private val recyclerBinding: FragmentPerfectMatchListBinding
        get() = viewBinding as FragmentPerfectMatchListBinding

    override fun onDestroyView() {
        // Detaching unregisters the RecyclerView from the adapter, which lives as long as the
        // fragment, so the destroyed view is not kept reachable through it.
        recyclerBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        // Runs after the adapter is attached, so the first offers delivered fill a ready list;
        // loadOffers below runs again on every view re-creation.
        observeViewModel()
        viewModel.loadOffers(offerType)
    }

    private fun setupRecycler() {
        recyclerBinding.skipButton.visibility = View.GONE
        adapter.itemClickListener = {
            val tracking = viewModel.toOfferTracking(it)
            listener?.onSearchSelected(tracking)
        }
        recyclerBinding.recyclerView.apply {
            adapter = this@GroupOfferFragment.adapter
            // Two spans; orientation 1 is vertical.
            layoutManager = StaggeredGridLayoutManager(2, 1)
            addItemDecoration(OfferSpacingDecoration(requireContext()))
        }
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner) { listener?.onSelectionChanged(it) }
        viewModel.offers.observe(viewLifecycleOwner) { adapter.items = it }
    }

    override fun onResume() {
        super.onResume()
        perfectMatchAnalytics.trackPerfectMatchPage(screenName)
    }


    companion object {
        fun newInstance(clientListener: ClientListener, type: OfferType?): GroupOfferFragment {
            val instance = GroupOfferFragment()
            val bundle = Bundle()
            bundle.putSerializable("OFFER_TYPE", type)
            instance.arguments = bundle
            instance.listener = clientListener
            return instance
        }
    }
}
