/*
 * Shows an offer's client success stories under a collapsing header, with a tag list that filters
 * them. Arguments packed by newInstance are read lazily. onViewCreated binds the view model's
 * loading, cell and offer streams to the placeholder, adapter and tag list, and calls init last.
 * App bar scrolling fades the large titles out and the toolbar title in.
 */
package app.aldara

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.analytics.OfferAnalytics
import app.ui.binding.HeaderBinding as FragmentClientSuccessStoryBinding
import app.ui.recycler.decoration.ItemSpacingDecoration
import app.ui.util.displayLoading
import com.capgemini.oscar.api.models.CardsGroupLite
import com.capgemini.oscar.api.models.cover.ClientSuccessStory
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.screens.css.ClientSuccessStoryViewModel
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch

class ClientSuccessStoryFragment : AldaRaFragmentBase(), AppBarLayout.OnOffsetChangedListener {

    private val adapter = ClickableAdapter()
    lateinit var offersAnalytics: OfferAnalytics
    /**
     * Falls back to -1 when no id was stored.
     */
    private val offerId by lazy {
        requireArguments().getLong(OFFER_ID, -1)
    }
    private val offerTitle by lazy {
        requireArguments().getString(OFFER_TITLE) ?: ""
    }
    private val sector by lazy {
        requireArguments().getParcelable<Sector>(SECTOR)
    }
    private val offerType by lazy { requireArguments().getBoolean(OFFER_TYPE) }

    private val viewModel: ClientSuccessStoryViewModel by viewModels()

    /**
     * Casts the base class's viewBinding, so it is only usable after onCreateView assigns it.
     */
    private val binding: FragmentClientSuccessStoryBinding
        get() = viewBinding as FragmentClientSuccessStoryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentClientSuccessStoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * percentage runs from 0 (expanded) to 1 (collapsed): the header titles go from alpha 1 to 0
     * over the first half, and the toolbar title, 2p-1, goes from 0 to 1 over the second half; at
     * 0.25 the titles are 0.5 and the toolbar value is -0.5.
     */
    private fun updateTitleAlpha(percentage: Float) {
        val alpha = 1f - 2 * percentage
        binding.newsTitleTextView.alpha = alpha
        binding.offerTitleTextView.alpha = alpha
        binding.titleToolBar.alpha = percentage - (1f - percentage)
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { loading ->
            view?.displayLoading(loading)
        })
        viewModel.sectorCells.observe(viewLifecycleOwner, Observer {
            // An empty or null list clears the rows, stops the list from driving the app bar's
            // collapse and shows the empty-state message.
            if (it.isNullOrEmpty()) {
                adapter.items = listOf()
                binding.recyclerView.isNestedScrollingEnabled = false
                binding.placeholder.showError(getString(R.string.client_success_stories_error_empty))
            } else {
                adapter.items = it
                binding.recyclerView.isNestedScrollingEnabled = true
                binding.placeholder.fadeOut()
            }
        })
        viewModel.offers.observe(viewLifecycleOwner, Observer {
            binding.tagList.setTags(it)
        })
    }

    /**
     * verticalOffset is 0 when fully expanded and grows negative while collapsing, so an offset of
     * -150 against a 300 px range gives 0.5.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.run {
            updateTitleAlpha(Math.abs(verticalOffset).toFloat() / totalScrollRange)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        binding.headerImage.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.recyclerView.adapter = adapter

        val padding = resources.getDimension(R.dimen.recycler_view_padding).toInt()
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration(padding, padding))

        // Only ClientSuccessStory items react; the click is tracked first, then the view model
        // opens the card group named by the story's cardGroupId.
        adapter.clickListener = {
            when (it) {
                is ClientSuccessStory -> {
                    launch {
                        offersAnalytics.trackClientSuccessStoryDetailClick(offerTitle, offerType)
                        viewModel.onItemClicked(requireContext(), CardsGroupLite(it.cardGroupId))
                    }
                }
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // A tag change refilters by sector, then jumps the list to its top and re-expands the app
        // bar so the new results start in full view.
        binding.tagList.onActionUpdated = {
            viewModel.setSectors(it)
            activity?.runOnUiThread {
                binding.recyclerView.scrollToPosition(0)
                binding.appBar.setExpanded(true)
            }
        }

        binding.offerTitleTextView.text = offerTitle
        binding.appBar.addOnOffsetChangedListener(this)
        viewModel.init(offerId, sector)
    }

    companion object {

        private const val OFFER_ID = "OFFER_ID"
        private const val OFFER_TITLE = "OFFER_TITLE"
        private const val OFFER_TYPE = "OFFER_TYPE"
        private const val SECTOR = "SECTOR"

        fun newInstance(
            offerId: Long,
            offerTitle: String,
            sector: Sector?,
            offerType: Boolean
        ) =
            ClientSuccessStoryFragment().apply {
                // sector may be null, in which case the lazy sector read yields null too.
                arguments = Bundle().apply {
                    putLong(OFFER_ID, offerId)
                    putString(OFFER_TITLE, offerTitle)
                    putBoolean(OFFER_TYPE, offerType)
                    putParcelable(SECTOR, sector)
                }
            }
    }
}
