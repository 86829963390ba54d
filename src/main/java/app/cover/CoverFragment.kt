/*
 * Shows one offer's cover. It has a collapsing header with the title, sector and favorite toggle,
 * a snapping horizontal carousel of story cards, and lists of related offers. Arguments written by
 * newInstance are read lazily, and a CoverViewModel keyed by the offer id is obtained. Its
 * LiveData is observed to bind the header, loading state, favorite state and card page. Card taps,
 * the expert button, reload and chapter picks all go through loadPages to the view model. Each
 * index the view model emits opens OfferActivity for a result, and a rating sheet may follow when
 * that result returns.
 */
package app.cover

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.cover.CustomerStory
import com.capgemini.oscar.api.models.offers.OfferType
import com.capgemini.oscar.api.models.sector.Sector
import app.ui.binding.StoriesBinding as FragmentCoverBinding
import com.capgemini.oscar.screens.cover.CoverViewModel
import com.capgemini.oscar.screens.css.ClientSuccessStoryActivity
import com.capgemini.oscar.screens.external_files.ExternalFilesActivity
import com.capgemini.oscar.screens.offer.OfferActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import androidx.lifecycle.Observer
import app.core.ui.UserManager
import app.analytics.OfferAnalytics
import app.offers.adapter.MixedItemAdapter
import app.cover.chapters.CoverChaptersSheet
import app.cover.rating.StoryRatingSheet
import app.offer.story.StoryType
import app.story.cards.TitleCard
import app.ui.bindings.setTextSafe
import app.ui.common.Universe
import app.ui.util.displayLoading
import app.ui.util.getScreenWidth
import app.ui.util.requireConnection
import kotlin.math.abs

class CoverFragment : CoverFragmentBase(), CardGroupSelectListener,
    AppBarLayout.OnOffsetChangedListener {


    companion object {
        /**
         * The string keys written here must match the ones the lazy properties below read back, or
         * those reads fall back to defaults.
         */
        fun newInstance(
            offerId: Long,
            gportOfferId: Long,
            offerType: OfferType,
            sector: Sector?
        ): CoverFragment {
            val fragment = CoverFragment()
            val args = Bundle()
            args.putLong("OFFER_ID", offerId)
            args.putLong("GPORT_OFFER_ID", gportOfferId)
            args.putSerializable("OFFER_TYPE", offerType)
            args.putParcelable("SECTOR", sector)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var userManager: UserManager
    lateinit var offersAnalytics: OfferAnalytics
    private var currentIndex = 0

    /**
     * -1L is the value used when the key is absent; both the portal-button check in onViewCreated
     * and the buttons check in showPage treat -1L as having no gportOfferId.
     */
    private val offerId: Long by lazy { requireArguments().getLong("OFFER_ID", -1L) }
    private val gportOfferId: Long by lazy { requireArguments().getLong("GPORT_OFFER_ID", -1L) }
    private val sector: Sector? by lazy { requireArguments().getParcelable("SECTOR") }
    /**
     * The cast throws if the arguments were not built by newInstance, because getSerializable then
     * returns null.
     */
    private val offerType by lazy { requireArguments().getSerializable("OFFER_TYPE") as OfferType }

    private var pageTitle = ""
    /**
     * Gates loadPages. It is cleared in onViewCreated until showPage binds the first page, cleared
     * again by each accepted load, and set back by showPage or after 1.5 s.
     */
    private var loadAllowed = true

    /**
     * The adapter is created with the fragment, not the view, so it outlives each view;
     * onDestroyView drops its click listener.
     */
    private val adapter = MixedItemAdapter()

    private lateinit var viewModel: CoverViewModel

    /**
     * Runs when the OfferActivity launched from the index observer returns; the page keys it
     * reports decide whether the rating sheet opens.
     */
    override fun onResult(resultCode: Int, data: Intent?) {
        super.onResult(resultCode, data)

        val offers: ArrayList<String>? = data?.extras?.getStringArrayList("PAGE_KEY")
        // Ask for a rating when the returned pages call for it.
        if (viewModel.hasEnoughChapters(offers?.toList())) showOfferDialog()
    }

    /**
     * The cast of the base class's viewBinding is only valid between onCreateView and
     * onDestroyView.
     */
    private val binding: FragmentCoverBinding
        get() = viewBinding as FragmentCoverBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentCoverBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * The retry snackbar and the adapter's click lambda are released before the base class tears
     * the view down.
     */
    override fun onDestroyView() {
        dismissRetry()
        adapter.clearClickListener()
        super.onDestroyView()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // A null layout skips the update; otherwise the offset is turned into a collapse fraction
        // from 0 (expanded) to 1 (collapsed).
        val max = appBarLayout?.totalScrollRange ?: return
        updateTitleAlpha(abs(verticalOffset).toFloat() / max)
    }

    /**
     * Fades use different rates. At percentage 0.25 the title is 0.5, the sector 0 and the toolbar
     * title -0.5. At 0.75 the title is -0.5 and the toolbar title 0.5. So the sector fades over
     * the first quarter, the title over the first half, and the toolbar title appears over the
     * second half.
     */
    private fun updateTitleAlpha(percentage: Float) {
        val invertedPercentage = 1 - percentage
        val titleAlpha = 1 - 2 * percentage
        val sectorAlpha = 1 - 4 * percentage
        val toolbarTitleAlpha = percentage - invertedPercentage
        binding.titleTextView.alpha = titleAlpha
        if (binding.industryTextView.isVisible) binding.industryTextView.alpha = titleAlpha
        binding.sectorView.alpha = sectorAlpha
        binding.titleToolBar.alpha = toolbarTitleAlpha
    }

    private fun setupHeader() {
        binding.favoriteButton.apply {
            disableColor = R.color.white
            activatedColor = R.color.white
            setOnClickListener {
                requireContext().requireConnection { viewModel.onFavoriteClicked() }
            }
            // The favorite button's animators are started with a 1.5 s delay.
            animators.forEach {
                it.startDelay = 1500L
                it.start()
            }
        }

        // Captured now so the delayed tutorial is skipped once the view is gone
        val currentBinding = viewBinding as? FragmentCoverBinding
        // After 2.5 s the tutorial is shown only if the user manager still asks for favorite
        // onboarding.
        binding.favoriteButton.postDelayed(
            {
                if (userManager.hasToShowFavoriteOnboarding()) {
                    currentBinding?.favoriteButton?.showTutorial()
                }
            },
            2500L
        )
    }

    private fun setupPager() {
        val activity = requireActivity()
        val screenWidth = activity.getScreenWidth()
        adapter.parentWidth = screenWidth
        binding.viewPagerIndicator.setScreenSize(screenWidth)
        // Only CustomerStory items react to taps, loading the page at that story's index.
        adapter.clickListener = {
            if (it is CustomerStory) loadPages(it.index)
        }

        //Offer stories layout
        adapter.padding = resources.getDimension(R.dimen.padding_20).toInt()
        binding.viewPager.isNestedScrollingEnabled = false
        binding.viewPager.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.viewPager.setHasFixedSize(true)
        binding.viewPager.adapter = adapter
        // Snapping makes each swipe settle on a single card, like a pager.
        androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(binding.viewPager)
        binding.viewPagerIndicator.setRecycler(binding.viewPager)
    }

    override fun onOffline() {
        this.viewModel.isOffline = true
        displayMessage(getString(R.string.offline_error))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keying by the offer id gives each offer its own CoverViewModel within the same owner.
        viewModel = ViewModelProvider(this).get(offerId.toString(), CoverViewModel::class.java)
        loadAllowed = false
        observeViewModel()

        binding.reloadButton.setOnClickListener {
            loadPages(index = currentIndex)
        }
        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.chaptersButton.setOnClickListener {
            storyPresenter.show(requireActivity().supportFragmentManager, storyPresenter.tag)
        }
        binding.showAllCSSButton.setOnClickListener {
            offersAnalytics.trackAllClientSuccessStoriesClick(offerType.isSubOffer, pageTitle)
            startActivity(ClientSuccessStoryActivity.createIntent(requireContext(), offerId, pageTitle, sector, offerType))
        }

        // The portal tools button is shown only when a gportOfferId was passed.
        if (gportOfferId != -1L) {
            binding.gtmToolButton.visibility = View.VISIBLE
            binding.gtmToolButton.setOnClickListener { openExternalFiles() }
        }
        setupHeader()
        setupPager()
        binding.appBarLayout.addOnOffsetChangedListener(this)

        binding.favoriteButton.apply {
            activatedColor = R.color.white
            disableColor = R.color.white
        }

        binding.sectorView.universe = Universe.CULTURE
        binding.sectorView.reversedColor = true

        // Called last so all observers and views are ready before the view model starts emitting.
        viewModel.initWith(offerId, offerType, sector?.id)
    }

    private fun observeViewModel() {
        viewModel.titleLiveData.observe(viewLifecycleOwner, Observer {
            bindTitlePage(it)
        })

        viewModel.loadingState.observe(viewLifecycleOwner, Observer { loading ->
            view?.displayLoading(loading)
        })

        viewModel.favoriteLiveData.observe(viewLifecycleOwner, Observer {
            binding.favoriteButton.setFavorite(it)
        })

        viewModel.cardGroupsLiveData.observe(viewLifecycleOwner, Observer {
            showPage(it)
        })

        // Each emitted index opens OfferActivity at that story, through resultLauncher so that
        // onResult receives the outcome.
        viewModel.indexLiveData.observe(viewLifecycleOwner, Observer {
            val intent = OfferActivity.createIntent(
                requireContext(),
                offerId,
                StoryType.OFFER_STORY,
                it,
                offerType = offerType
            )
            resultLauncher.launch(intent)
        })

    }

    /**
     * Throttles selection. For example, a tap at 0 s is accepted, a second tap at 1 s is ignored,
     * and a tap at 1.6 s is accepted, unless showPage re-enabled loading sooner.
     */
    private fun loadPages(index: Int = 0, fromChapters: Boolean = false) {
        if (loadAllowed) {
            loadAllowed = false
            viewModel.selectIndex(index, fromChapters)
            binding.reloadButton.postDelayed({ loadAllowed = true }, 1500L)
        }
    }

    /**
     * Binds one card group. The final step re-enables loading, since a page has arrived.
     */
    private fun showPage(page: CompleteStoryViewState) {
        adapter.items = page.customerStories

        // A page that starts with a title card hides the indicator; nothing here makes it visible
        // again.
        if (page.customerStories[0] is TitleCard) binding.viewPagerIndicator.isVisible = false

        adapter.updateItemWidth()

        //Expert card
        page.cardGroupExpert?.let { expert ->
            binding.expertButton.isVisible = true
            // The expert button loads the expert group's index through the same throttle as card
            // taps.
            binding.expertButton.setOnClickListener {
                loadPages(index = expert.index)
            }
        }
        // The buttons container is hidden only when there is neither an expert group nor a
        // gportOfferId.
        if (page.cardGroupExpert == null && gportOfferId == -1L) {
            binding.buttonsContent.isVisible = false
        } else {
            binding.buttonsContent.isVisible = true
        }

        //Related Offers
        binding.relatedOffersView.setItemsList(page.relatedOffers)
        binding.relatedOffersView.onItemInteraction = { item, sourceView ->
            viewModel.onItemClicked(requireContext(), item, sourceView)
        }

        binding.relatedNsoView.setItemsList(page.relatedNso)
        binding.relatedNsoView.onItemInteraction = { item, sourceView ->
            viewModel.onItemClicked(requireContext(), item, sourceView)
        }

        if (!page.isOptimized) {
            val message = getString(R.string.screen_not_optimized)
            val actionLabel = getString(R.string.common_string_ok)
            // The indefinite snackbar has an empty action, so its button only dismisses it.
            displayMessageWithRetry(message, actionLabel, Snackbar.LENGTH_INDEFINITE, {})
        }

        if (page.showAllButton) binding.showAllCSSButton.isVisible = true

        //Reset allow load
        loadAllowed = true
    }

    private fun bindTitlePage(titlePage: TitleViewState) {
        pageTitle = titlePage.title

        // The sector acronym from the arguments wins over the sector text sent by the view model.
        binding.sectorView.setTextSafe(sector?.acronym ?: titlePage.sector)
        binding.descriptionTextView.setTextSafe(titlePage.description)
        binding.industryTextView.setTextSafe(titlePage.industry)
        binding.coverImageView.setImageUrl(titlePage.imageUrl)
        binding.titleTextView.text = titlePage.title
        binding.titleToolBar.text = titlePage.title
    }

    private fun showOfferDialog() {
        val manager = requireActivity().supportFragmentManager
        val rateDialog = StoryRatingSheet.newInstance(this, offerType, offerId)
        rateDialog.show(manager, rateDialog.tag)
    }

    private fun openExternalFiles() {
        offersAnalytics.trackGtmToolsAccess(pageTitle, offerType.isSubOffer)
        startActivity(
            ExternalFilesActivity.Launcher.createIntent(
                requireContext(),
                gportOfferId,
                offerType.isSubOffer,
                pageTitle,
                sector?.acronym
            )
        )
    }

    /**
     * Called by the chapters sheet. It closes the sheet and then loads the chosen index, with
     * fromChapters set to true.
     */
    override fun selectIndex(index: Int) {
        storyPresenter.dismiss()
        loadPages(index, true)
    }

    /**
     * Lazy because viewModel is only set in onViewCreated. The sheet is built once, with the
     * chapter list as it is on first access.
     */
    private val storyPresenter by lazy {
        CoverChaptersSheet.newInstance(this@CoverFragment, viewModel.chapterElements())
    }
}
