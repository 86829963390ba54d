/*
 * Hosts the perfect-match flow: a fragment container, a progress bar and a collapsing toolbar, all
 * driven by PerfectMatchViewModel. createIntent packs an optional step, ids and offer type into
 * extras, which are read lazily and handed to the view model in onCreate. The view model's
 * navigation LiveData swaps fragments or finishes the activity on null. Its loading flag opens
 * PerfectMatchResultActivity, and this activity finishes once that result comes back. Fragments
 * reach the activity through ClientListener callbacks, which forward search results and loading
 * state.
 */
package com.capgemini.oscar.screens.perfect_match

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.analytics.PerfectMatchAnalytics
import app.ui.binding.ToolbarProgressBinding as ActivityPerfectMatchBinding
import app.perfectmatch.ClientListener
import app.perfectmatch.HiltPerfectMatchActivity
import app.perfectmatch.PerfectSearch
import app.perfectmatch.noresult.NoResultFragment
import app.ui.util.displayLoading
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.offers.OfferType
import com.capgemini.oscar.api.models.search.EnumStepPerfectMatch
import com.capgemini.oscar.screens.perfect_match.result.PerfectMatchResultActivity
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject

class PerfectMatchActivity : HiltPerfectMatchActivity(), ClientListener {

    companion object {
        /**
         * Extra keys shared by createIntent and the lazy readers below; each writer and reader
         * must use the same key.
         */
        private const val STEP_KEY = "PM_STEP"
        private const val GROUP_OFFER_KEY = "GROUP_OFFER"
        private const val OFFER_KEY = "OFFER"
        private const val OFFER_TYPE = "OFFER_TYPE"

        /**
         * Every argument is optional; null ids are stored as null extras, which the readers turn
         * into -1.
         */
        fun createIntent(
            context: Context,
            step: EnumStepPerfectMatch? = null,
            groupOfferId: Long? = null,
            offerId: Long? = null,
            offerType: OfferType? = null
        ): Intent {
            return Intent(context, PerfectMatchActivity::class.java)
                .putExtra(STEP_KEY, step)
                .putExtra(GROUP_OFFER_KEY, groupOfferId)
                .putExtra(OFFER_KEY, offerId)
                .putExtra(OFFER_TYPE, offerType)
        }
    }

    @Inject
    lateinit var analytics: PerfectMatchAnalytics

    private lateinit var binding: ActivityPerfectMatchBinding

    /**
     * Stays null when no step extra was supplied, so the view model chooses the starting screen.
     */
    private val step: EnumStepPerfectMatch? by lazy { intent?.getSerializableExtra(STEP_KEY) as EnumStepPerfectMatch? }
    private val offerType: OfferType? by lazy { intent?.getSerializableExtra(OFFER_TYPE) as? OfferType }
    /**
     * -1 stands for "no offer", whether the extra is missing or was put as null.
     */
    private val offerId: Long by lazy { intent?.getLongExtra(OFFER_KEY, -1) ?: -1 }
    private val groupOfferId: Long by lazy { intent?.getLongExtra(GROUP_OFFER_KEY, -1) ?: -1 }

    private val viewModel: PerfectMatchViewModel by viewModels()

    private fun sendAnalyticsEvent(tagId: String) {
        analytics.trackPerfectMatchCloseClick(tagId)
    }

    /**
     * The scroll flags must allow scrolling before the animated collapse, or the bar could not
     * stay collapsed.
     */
    private fun collapseAppBar() {
        val layoutParams = binding.collapsing.layoutParams as AppBarLayout.LayoutParams
        layoutParams.scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        binding.appBar.setExpanded(false, true)
    }

    /**
     * Expands without animation, then pins the bar with NO_SCROLL so the content cannot scroll it
     * away.
     */
    private fun expandAppBar() {
        val layoutParams = binding.collapsing.layoutParams as AppBarLayout.LayoutParams
        binding.appBar.setExpanded(true, false)
        layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
    }

    private fun observeViewModel() {
        // A null navigation value ends the flow instead of showing a screen.
        viewModel.navigation.observe(this) {
            if (it == null)
                finish()
            else
                navigate(it)
        }

        viewModel.loadingState.observe(this) {
            binding.mainCoordinator.displayLoading(it)
        }

        // Only true launches the result screen; false is ignored.
        viewModel.loading.observe(this) {
            if (it)
                activityResultLauncher.launch(PerfectMatchResultActivity.newIntent(this))
        }
    }

    private fun navigate(navigation: PerfectMatchViewModel.Navigation) {
        // The tag is built from progressEnd, so a screen with the same progress value reuses its
        // fragment, and the lambda only builds one when needed.
        replaceOrCreateFragment(R.id.fragmentContainer, "Fragment${navigation.progressEnd}") { navigation.fragment }
        if (navigation.fragment is NoResultFragment)
            collapseAppBar()
        else
            expandAppBar()

        // The progress bar moves 900 ms after the swap, for example to progressEnd 3 once the new
        // fragment is shown.
        binding.progress.postDelayed(
            { binding.progress.setProgression(navigation.progressEnd) },
            900
        )
    }

    override fun onSelectionChanged(display: Boolean) {
        binding.mainCoordinator.displayLoading(display)
    }

    override fun onSearchSelected(result: PerfectSearch?) {
        viewModel.proceedWithResult(result)
    }

    /**
     * The result screen closing also closes this flow.
     */
    override fun onActivityResultData(data: Intent?) {
        super.onActivityResultData(data)
        finish()
    }

    /**
     * Back is handed to the view model, like imageOne, instead of the default finish.
     */
    override fun onBackPressed() {
        viewModel.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPerfectMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imageTwo.setOnClickListener {
            // Uses an empty tag when there is no current fragment or screen name.
            val tagId = viewModel.currentFragment?.screenName.orEmpty()
            sendAnalyticsEvent(tagId)
            finish()
        }
        binding.imageOne.setOnClickListener { viewModel.goBack() }

        observeViewModel()

        binding.newsTitleTextView.text = getString(R.string.enabler_match_title)
        // Observers are attached before this call, so the first navigation it produces is
        // rendered.
        viewModel.initialize(this, step, groupOfferId, offerId, offerType)
    }

    override fun onResume() {
        super.onResume()
        viewModel.clearNavSteps()
    }
}
