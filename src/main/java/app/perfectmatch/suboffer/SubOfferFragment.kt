/*
 * Lists the sub-offers of one offer and reports the user's choice through a ClientListener. The
 * offer key and type travel in the arguments. The listener comes from newInstance or is found
 * again in onAttach. onViewCreated reads the key, wires the list, creates a view model keyed by
 * the offer and asks it to load. A tapped offer becomes a tracking event and is passed to
 * onSearchSelected, while the skip button and a null offer list pass null instead.
 */
package app.perfectmatch.suboffer

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics.PerfectMatchAnalytics
import app.perfectmatch.ClientAdapter
import app.perfectmatch.ClientListener
import app.perfectmatch.ScreenNameProvider
import app.ui.binding.RecyclerListBinding as FragmentPerfectMatchListBinding
import app.ui.bindings.dpToPx
import com.capgemini.oscar.api.models.offers.OfferType
import com.capgemini.oscar.screens.perfect_match.fragments.sub_offer.PMSubOfferViewModel
import javax.inject.Inject

class SubOfferFragment : SubOfferFragmentBase(), ScreenNameProvider {

    companion object Factory {
        fun newInstance(listener: ClientListener,
                        offerKey: Long,
                        type: OfferType?
                        ): SubOfferFragment {
            return SubOfferFragment().apply {
                arguments = Bundle().apply {
                    putLong("OFFER_KEY", offerKey)
                    putSerializable("OFFER_TYPE", type)
                }
                // The listener lives in a field rather than in the arguments, so it is lost if the
                // system recreates the fragment, and onAttach covers that case.
                this.listener = listener
            }
        }
    }

    @Inject
    lateinit var perfectMatchAnalytics: PerfectMatchAnalytics
    override var screenName: String = "SubOffer"

    private var listener: ClientListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (listener == null) {
            // The parent fragment is tried before the context, and a listener that is already set
            // is never replaced.
            listener = (parentFragment as? ClientListener) ?: (context as? ClientListener)
        }
    }

    private val binding get() = viewBinding as FragmentPerfectMatchListBinding

    private lateinit var viewModel: PMSubOfferViewModel
    /**
     * This is null when the argument is missing or is not an OfferType.
     */
    private val offerType by lazy { arguments?.getSerializable("OFFER_TYPE") as? OfferType }
    var offerKey: Long = -1
    private val adapter = ClientAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentPerfectMatchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupViews() {
        binding.skipButton.setOnClickListener {
            listener?.onSearchSelected(null)
        }
        binding.skipButton.isVisible = true

        // viewModel is read only when a row is clicked, after onViewCreated has assigned it.
        adapter.itemClickListener = {
            val trackingEvent = viewModel.toOfferTracking(it)
            listener?.onSearchSelected(trackingEvent)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition == RecyclerView.NO_POSITION) return
                // The first row gets 20 dp below it and every other row gets 5 dp, so positions 0,
                // 1 and 2 get 20, 5 and 5 dp.
                parent.adapter?.let { _ ->
                    if (itemPosition == 0) {
                        outRect.bottom = dpToPx(20, requireContext())
                    } else {
                        outRect.bottom = dpToPx(5, requireContext())
                    }
                }
            }
        })
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            listener?.onSelectionChanged(isLoading)
        }

        viewModel.offers.observe(viewLifecycleOwner) {
            if (it == null) {
                listener?.onSearchSelected(null)
            } else {
                adapter.items = it
            }
        }
    }

    override fun onResume() {
        super.onResume()
        perfectMatchAnalytics.trackPerfectMatchPage(screenName)
    }


    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it lets the old RecyclerView be released.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null arguments give null, and a missing key gives -1, so offerKey changes only when a
        // real key is present.
        val id = arguments?.getLong("OFFER_KEY", -1)
        if (id != null && id != -1L)
            offerKey = id

        setupViews()

        // Keying by offerKey gives each offer its own view model in this fragment's store, and
        // without a key the name is -1.
        viewModel = ViewModelProvider(this).get(offerKey.toString(), PMSubOfferViewModel::class.java)
        observeViewModel()

        viewModel.loadSubOffers(offerKey, offerType)
    }
}
