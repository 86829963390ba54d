/*
 * Shows the cover screen for one offer, built from a GuestCoverViewState that the view model
 * publishes. newInstance puts the offer values into the arguments, and the lazy properties read
 * them back. onViewCreated attaches the LiveData observers and listeners first and only then calls
 * initWith. Each state fills the header, the optional quote block, the HTML footer and two item
 * lists, then scrolls back to the top. App bar scrolling drives a crossfade between the large
 * title and the toolbar title.
 */
package app.cover

import android.graphics.drawable.ClipDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.ui.common.Universe
import app.ui.util.displayLoading
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.offers.OfferType
import app.ui.binding.CollapsingScreenBinding as FragmentGuestCoverBinding
import com.capgemini.oscar.screens.cover.GuestCoverViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener

class GuestCoverFragment : GuestCoverFragmentBase(), OnOffsetChangedListener {

    companion object {
        /**
         * The bundle keys must match the ones offerId and offerType read, or those reads fall back
         * to defaults or fail.
         */
        fun newInstance(
            offerId: Long,
            gportOfferId: Long,
            offerType: OfferType,
        ): GuestCoverFragment {
            val fragment = GuestCoverFragment()
            fragment.arguments = Bundle().apply {
                putLong("OFFER_ID", offerId)
                putLong("GPORT_OFFER_ID", gportOfferId)
                putSerializable("OFFER_TYPE", offerType)
            }
            return fragment
        }
    }

    private val offerId by lazy {
        // Read lazily on first access; returns -1 when the argument is absent.
        requireArguments().getLong("OFFER_ID", -1)
    }

    private val offerType by lazy {
        // The cast to a non-null type throws if the argument is missing, so the fragment must be
        // created through newInstance.
        requireArguments().getSerializable("OFFER_TYPE") as OfferType
    }
    private val viewModel by viewModels<GuestCoverViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // Passes false so the container is not attached here; the binding is stored in the base
        // field that the binding getter casts back.
        viewBinding = FragmentGuestCoverBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    private fun showQuote(vs: GuestCoverViewState) {
        // A null, empty or whitespace-only punchline hides the whole quote group; otherwise the
        // author name and job are set even when null.
        if (vs.punchline == null || vs.punchline.isBlank()) {
            binding.quoteLayoutGroup.isVisible = false
        } else {
            binding.quoteLayoutGroup.isVisible = true
            setupQuoteLayout()
            binding.quoteLayout.subtitleLabel.apply {
                reversedColor = true
                text = vs.punchline
            }
            binding.quoteLayout.titleLabel.apply {
                reversedColor = true
                text = vs.authorName
            }
            binding.quoteLayout.captionLabel.apply {
                reversedColor = true
                text = vs.authorJob
            }
        }
    }

    private fun setupQuoteLayout() {
        binding.quoteLayout.apply {
            // Only the bottom padding changes; the other three sides are kept.
            root.setPadding(
                root.paddingLeft,
                root.paddingTop,
                root.paddingRight,
                root.resources.getDimensionPixelSize(R.dimen.common_offset_normal)
            )
            templateIndicator.root.isGone = true
            title.isInvisible = true
        }
        binding.divider.setBackgroundColor(Universe.CULTURE.resolvePrimaryColor(requireContext()))
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_story)?.let {
            // With TOP gravity and vertical clipping, the drawable shows its top part, sized by
            // level/10000 of its height.
            binding.quoteCircleIcon.setImageDrawable(ClipDrawable(it, Gravity.TOP, ClipDrawable.VERTICAL))
            (binding.quoteCircleIcon.drawable as ClipDrawable).level = circleLevel
        }
    }

    private val binding: FragmentGuestCoverBinding
        get() = viewBinding as FragmentGuestCoverBinding


    // ClipDrawable level (0..10000) derived from the two story dimensions
    private val circleLevel: Int
        get() {
            val size = resources.getDimensionPixelSize(R.dimen.article_story_size)
            val circleSize = resources.getDimensionPixelSize(R.dimen.article_story_media_ring_size)
            // For example, size 120 px and ring 90 px give 10000*30/120 = 2500, so a quarter of
            // the icon shows; the integer division truncates.
            return 10000 * (size - circleSize) / size
        }

    /**
     * At percentage 0 the bar is expanded and at 1 it is collapsed; at 0.25 the title alpha is 0.5
     * and the toolbar alpha is -0.5, and both reach 0 at 0.5.
     */
    private fun updateTitleAlpha(percentage: Float) {
        // title: fade out
        binding.titleTextView.alpha = 1 - 2 * percentage
        // toolbar title: fade in
        binding.titleToolBar.alpha = percentage - (1 - percentage)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (appBarLayout != null) {
            // verticalOffset is zero or negative as the bar collapses; an offset of -150 with a
            // range of 300 gives 0.5.
            updateTitleAlpha(Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange)
        }
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed.
        viewModel.offerLiveData.observe(viewLifecycleOwner) { bindState(it) }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            // Skipped if the view is already gone.
            view?.let { root -> root.displayLoading(it) }
        }
    }

    private fun bindState(state: GuestCoverViewState) {
        binding.avatar.setImageUrl(state.imageUrl)
        binding.titleTextView.text = state.title
        binding.headlineTextView.text = state.headline
        binding.titleToolBar.text = state.title
        // A null description leaves the previous text in place.
        state.description?.let { binding.topScroll.text = it }
        showQuote(state)

        if (state.footerDescription == null)
            binding.footerContent.isVisible = false
        else {
            binding.footerContent.isVisible = true
            binding.footerContent.loadData(state.footerDescription, "text/html", "UTF-8")
        }

        binding.topList.setItemsList(state.relatedExperts)
        // The click handler is reassigned on every state and forwards the click to the view model
        // together with the context.
        binding.topList.onItemInteraction = { model, view -> viewModel.onItemClicked(requireContext(), model, view) }

        binding.bottomList.setItemsList(state.relatedOffers)
        binding.bottomList.onItemInteraction = { model, view -> viewModel.onItemClicked(requireContext(), model, view) }
        // post delayed animation: almost immediate scroll view event
        binding.scrollView.postDelayed({
            binding.scrollView.smoothScrollTo(0, 0)
        }, 100L)
    }

    private fun setupListeners() {
        binding.backdrop.setOnClickListener {
            activity?.onBackPressed()
        }
        // Registers this fragment, so offset changes reach onOffsetChanged.
        binding.appBar.addOnOffsetChangedListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupListeners()
        // Called after the observers are attached, so the state it produces reaches bindState.
        viewModel.initWith(offerId, offerType)
    }


}
