/*
 * Shows one story as a pager of pages under a header with progress bars and a close button, all
 * driven by OfferViewModel. Arguments from newInstance are read lazily; onViewCreated registers
 * LiveData observers, wires pager callbacks and finally calls initWith, after which emissions
 * render the story, move the header, navigate, track analytics or play a podcast. The fragment
 * reports its own LifecycleRegistry as its lifecycle, which the pager observes: ON_CREATE is sent
 * once a story is rendered, and resume and pause are forwarded to it.
 */
package app.offer.story

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.offers.OfferType
import com.capgemini.oscar.screens.external_files.ExternalFilesActivity
import com.capgemini.oscar.screens.offer.OfferViewModel
import com.capgemini.oscar.screens.perfect_match.PerfectMatchActivity
import app.ui.binding.SnackBinding as FragmentStoryBinding
import app.podcast.ui.PodCastActivity
import app.core.ui.UserManager
import app.analytics.PerfectMatchAnalytics
import app.ui.common.Universe
import app.ui.bullets2.ButtonCardHolder
import app.snack.page.SnackPagerAdapter
import app.ui.util.displayLoading
import kotlinx.coroutines.launch

/**
 * Because getLifecycle is overridden, every use of lifecycle in this class means the custom
 * registry, while LiveData observers are tied to viewLifecycleOwner instead.
 */
internal class OfferFragment : OfferHiltFragment(), StoryListProvider, LifecycleOwner {

    companion object Factory {
        private const val STORY_ID = "STORY_ID"
        private const val INDEX = "INDEX"
        private const val STORY_TYPE = "STORY_TYPE"
        private const val OFFER_TYPE = "OFFER_TYPE"
        private const val CARD_GROUP_LITE_ID = "CARD_GROUP_LITE_ID"

        /**
         * The card group id is put only when non-null, so its absence from the bundle stands for
         * null, which cardGroupLiteId relies on.
         */
        fun newInstance(
            storyId: Long,
            storyPosition: Int,
            storyType: StoryType,
            cardGroupLiteId: Long?,
            offerType: OfferType?
        ): OfferFragment {
            val fragment = OfferFragment()
            fragment.arguments = Bundle().apply {
                putLong(STORY_ID, storyId)
                putInt(INDEX, storyPosition)
                putSerializable(STORY_TYPE, storyType)
                putSerializable(OFFER_TYPE, offerType)
                cardGroupLiteId?.let { putLong(CARD_GROUP_LITE_ID, cardGroupLiteId) }
            }
            return fragment
        }
    }

    lateinit var tracker: UserManager

    lateinit var perfectMatchAnalytics: PerfectMatchAnalytics
    private val viewModel: OfferViewModel by viewModels()
    private lateinit var lifecycleRegistry: LifecycleRegistry
    /**
     * Falls back to -1 when no id was stored.
     */
    private val storyId by lazy { requireArguments().getLong(STORY_ID, -1) }
    /**
     * Precondition: STORY_TYPE must be present, since the non-null cast throws on a missing value.
     */
    private val storyType by lazy { requireArguments().getSerializable(STORY_TYPE) as StoryType }
    /**
     * The safe cast gives null when a null offer type was passed.
     */
    private val offerType by lazy { requireArguments().getSerializable(OFFER_TYPE) as? OfferType }
    private val index by lazy { requireArguments().getInt(INDEX, 0) }
    private val cardGroupLiteId by lazy {
        // containsKey separates "not passed" (null) from a stored id of 0.
        if (requireArguments().containsKey(CARD_GROUP_LITE_ID)) {
            requireArguments().getLong(CARD_GROUP_LITE_ID, 0)
        } else
            null
    }

    /**
     * Valid only after onCreateView has assigned viewBinding.
     */
    private val binding
        get() = viewBinding as FragmentStoryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentStoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The registry outlives the view, so the pager must be detached before the view is
        // destroyed.
        lifecycle.removeObserver(binding.snack)
        super.onDestroyView()
    }

    private fun onBindViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner) {
            view?.displayLoading(it)
        }

        viewModel.story.observe(viewLifecycleOwner) {
            renderStory(it.story)
        }

        viewModel.sourceViewState.observe(viewLifecycleOwner) {
            // A null navigation does nothing.
            launch {
                it.navigation?.open(requireContext(), it.sourceView)
            }
        }

        viewModel.actions.observe(viewLifecycleOwner) { state ->
            when (state.action) {
                OfferViewModel.ActionType.CLOSE_ACTIVITY -> {
                    activity?.onBackPressed()
                }
                OfferViewModel.ActionType.OPEN_GTM_TOOLS -> {
                    // Precondition: for this action the state's model must be a ButtonCardModel,
                    // or the cast throws.
                    openExternalFiles(state.viewModel as ButtonCardHolder.ButtonCardModel)
                }
                else -> {
                }
            }
        }

        viewModel.pageState.observe(viewLifecycleOwner) {
            // The emitted value becomes the header's vertical offset in pixels.
            binding.storyHeaderView.root.translationY = it.toFloat()
        }

        // Each emission both logs a click and starts a new PerfectMatchActivity with this
        // fragment's offer type.
        viewModel.perfectMatchState.observe(viewLifecycleOwner) {
            perfectMatchAnalytics.trackOfferPerfectMatchClick()
            startActivity(
                PerfectMatchActivity.createIntent(requireContext(), it.step, it.groupOfferId, it.offerId, offerType)
            )
        }

        viewModel.podcastState.observe(viewLifecycleOwner) {
            val activity = activity
            // The podcast plays only when the host is a PodCastActivity; otherwise the emission is
            // dropped.
            if (activity is PodCastActivity) {
                activity.playPodcast(it.podcastData)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainLayout = view.findViewById<ViewGroup>(R.id.fragmentMainLayout)
        // Observers are registered before initWith below, so they are in place before loading
        // starts.
        onBindViewModel()

        binding.storyHeaderView.closeButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.snack.addOnPageChangeListener {
            viewModel.onPageSelected(it)
        }

        // The pager drives the header's bar position and colours through updateHeaderState.
        binding.snack.updateStoryHeader = ::updateHeaderState
        binding.snack.onDigDeepPageChangeListeners = { pageId, source ->
            viewModel.markPageVisited(pageId, source)
        }
        binding.snack.storyType = storyType
        lifecycle.addObserver(binding.snack)
        // Runs last, after every callback the loading may trigger has been wired.
        viewModel.initWith(storyId, cardGroupLiteId)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        super.onPause()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    private fun renderStory(story: Story) {
        // Set before the adapter is assigned; with index 2 and five pages the indicator gets
        // setBars(2, 5).
        binding.snack.restoredCurrentPage = index
        binding.snack.adapter = SnackPagerAdapter(story.pages)
        binding.storyHeaderView.indicator.setBars(index, story.pages.size)
        // Sent only while the registry is below CREATED, so later story emissions do not repeat
        // ON_CREATE.
        if (!lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }
    }

    private fun openExternalFiles(viewModel: ButtonCardHolder.ButtonCardModel) {
        startActivity(
            ExternalFilesActivity.Launcher.createIntent(
                requireContext(),
                viewModel.gPortId,
                viewModel.isSubOffer,
                viewModel.offerTitle,
                ""
            )
        )
    }

    override fun getStoryIds(): List<String> {
        // Returns a snapshot list of the page ids the view model recorded as visited.
        return viewModel.visitedPages.toList()
    }

    private fun updateHeaderState(position: Int, universe: Universe, isReverseColor: Boolean) {
        binding.storyHeaderView.indicator.currentBar = position
        binding.storyHeaderView.indicator.universe = universe
        binding.storyHeaderView.indicator.reversedColor = isReverseColor

        binding.storyHeaderView.closeButton.universe = universe
        binding.storyHeaderView.closeButton.reversedColor = isReverseColor
    }

    // The registry is created here on first access if it hasn't been set yet.
    override fun getLifecycle(): Lifecycle {
        // Reading the uninitialised lateinit throws, which is caught to build the registry;
        // onResume, onPause and renderStory need this accessor to have run first.
        return try {
            lifecycleRegistry
        } catch (e: Exception) {
            lifecycleRegistry = LifecycleRegistry(this)
            lifecycleRegistry
        }
    }
}
