/*
 * Shows one interview's detail screen: a collapsing header, the question list, a favorite button
 * and podcast access. onViewCreated wires the views, registers LiveData observers and only then
 * calls initWith, so view-model results flow into bindHeader, bindViewState, openOffer or the
 * podcast player. App bar scrolling drives updateHeaderAlpha, and contentReady lets the industry
 * and information views join that fade only once content has been bound. canOpenOffer throttles
 * launches of the offer screen.
 */
package app.interview.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.postDelayed
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.UserManager
import app.analytics.InterviewAnalytics
import app.ui.binding.InterviewDetailBinding as FragmentInterviewBinding
import app.podcast.ui.PodCastActivity
import app.offer.story.StoryType
import app.ui.common.Universe
import app.ui.bindings.fadeIn
import app.ui.bindings.setTextAnimated
import app.ui.util.displayLoading
import app.ui.util.requireConnection
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.api.models.topic.QuestionInterview
import com.capgemini.oscar.core.media.AudioService
import com.capgemini.oscar.screens.interview.InterviewViewModel
import com.capgemini.oscar.screens.offer.OfferActivity
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import kotlin.math.abs

class InterviewFragment : BaseInterviewFragment(), AppBarLayout.OnOffsetChangedListener {
    companion object {
        /**
         * The lazy properties below read these arguments back under the same keys; a missing id
         * reads as -1.
         */
        fun newInstance(interviewId: Long, interviewTitle: String?, sector: Sector?): InterviewFragment {
            val fragment = InterviewFragment()

            val args = Bundle()
            args.putLong("INTERVIEW_ID", interviewId)
            args.putString("INTERVIEW_TITLE", interviewTitle)
            args.putParcelable("SECTOR", sector)
            fragment.arguments = args

            return fragment
        }
    }

    private val interviewId by lazy { requireArguments().getLong("INTERVIEW_ID", -1L) }
    private val interviewTitle by lazy { requireArguments().getString("INTERVIEW_TITLE") }
    private val sector by lazy { requireArguments().getParcelable<Sector>("SECTOR") }

    @Inject lateinit var userManager: UserManager
    @Inject lateinit var analytics: InterviewAnalytics
    @Inject lateinit var podcastPlayer: AudioService
    private var currentIndex = 0
    /**
     * Stays false until 300 ms after bindViewState, so scroll fades leave the industries and
     * information views alone while they fade in.
     */
    private var contentReady = false
    private val binding get() = viewBinding as FragmentInterviewBinding
    /**
     * Cleared when an offer launch starts and set back 1.5 s later by openOffer.
     */
    private var canOpenOffer = true
    private val adapter = InterviewAdapter()
    private val viewModel: InterviewViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentInterviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Header views fade out over the first half of the scroll while the toolbar title fades in
     * over the second half.
     */
    private fun updateHeaderAlpha(percentage: Float) {
        val invertedPercentage: Float = 1f - percentage

        // Example: percentage 0.25 gives fadeInAlpha 0.5 and fadeOutAlpha -0.5. At 0.5 both are 0,
        // and at 1 they are -1 and 1.
        val fadeInAlpha = 1 - 2 * percentage
        val fadeOutAlpha = percentage - invertedPercentage

        binding.apply {
            interviewTitleTextView.alpha = fadeInAlpha
            if (contentReady) {
                industriesTextView.alpha = fadeInAlpha
                interviewInformation.alpha = fadeInAlpha
            }

            sectorView.alpha = fadeInAlpha

            titleToolBar.alpha = fadeOutAlpha
        }
    }

    private fun setupToolbarActions() {
        binding.apply {
            favoriteButton.run {
                disableColor = R.color.white
                activatedColor = R.color.white

                setOnClickListener { requireContext().requireConnection { viewModel.onFavoriteClicked() } }

                // Each animator starts after 1.5 s, and the onboarding check below runs at 2.5 s.
                animators.forEach { it.startDelay = 1500; it.start() }
                // Captured now as a nullable cast, so the delayed block uses safe calls instead of
                // the binding getter, which casts without a null check.
                val safeBinding = viewBinding as? FragmentInterviewBinding
                postDelayed(2500) {
                    if (userManager.hasToShowFavoriteOnboarding()) {
                        safeBinding?.favoriteButton?.showTutorial()
                    }
                }
            }
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.totalScrollRange?.let {
            // verticalOffset is 0 when expanded and negative while collapsing. For example, an
            // offset of -150 on a 300 px range gives 0.5.
            val scrollPercentage = abs(verticalOffset).toFloat() / it.toFloat()
            updateHeaderAlpha(scrollPercentage)
        }
    }

    private fun setupRecyclerView() {
        // Only QuestionInterview clicks act. They are tracked and start the story at that
        // question's index with false as the last argument, while the share button passes true.
        adapter.itemClickListener = { item, _ ->
            when (item) {
                is QuestionInterview -> {
                    analytics.trackInterviewQuestionClick(item.title)
                    viewModel.onStartStory(item.index, interviewId, false)
                }
            }
        }

        binding.recyclerView.run {
            addItemDecoration(QuestionSpacingDecoration(requireContext()))
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@InterviewFragment.adapter
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Goes through view? rather than binding, so no loading indicator is shown when there
            // is no view.
            loadingState.observe(viewLifecycleOwner) {
                view?.let { rootView -> rootView.displayLoading(it) }
            }

            getFavorite().observe(viewLifecycleOwner) {
                binding.favoriteButton.setFavorite(it)
            }

            getStory().observe(viewLifecycleOwner) {
                bindHeader(it.imageUrl, it.industries, it.sector)
            }

            getContent().observe(viewLifecycleOwner) {
                bindViewState(it)
            }

            // Each emitted position opens the offer screen, subject to the throttle in openOffer.
            getPosition().observe(viewLifecycleOwner) {
                openOffer(it)
            }

            //region FULL INTERVIEW
            getPlaylist().observe(viewLifecycleOwner) { playlist ->
                if (activity is PodCastActivity) {
                    //Keep the current position when the same podcast is already queued.
                    if (playlist.playlist.hashCode() == podcastPlayer.queue?.playlist.hashCode()) {
                        // If the player has no current item, the emitted index is kept; otherwise
                        // the emitted playlist object is changed to resume at the player's index.
                        // Hosts other than PodCastActivity ignore the playlist.
                        playlist.index = podcastPlayer.getCurrentQueueItem()?.index ?: playlist.index
                    }

                    (activity as PodCastActivity).playPodcast(playlist)
                }
            }
        }
        //endregion
    }

    /**
     * A second call within 1.5 s of a launch does nothing. The flag is reset only by the delayed
     * post on shareText below.
     */
    private fun openOffer(position: Int) {
        if (canOpenOffer) {
            canOpenOffer = false

            //prevents opening the offer twice while the previous launch is still in progress
            startActivity(OfferActivity.createIntent(requireContext(), interviewId, StoryType.INTERVIEW_STORY, position))
            binding.shareText.postDelayed(1500) { canOpenOffer = true }
        }
    }

    /**
     * Fills the info and podcast views and fades in the buttons and info. It replaces the list
     * only when questions is non-null, and after 300 ms it enables scroll fading for the content
     * views.
     */
    private fun bindViewState(viewState: FullInterviewViewState) {
        binding.apply {
            interviewInformation.date = viewState.date
            interviewInformation.duration = viewState.duration

            podcastAccess.comparePlaying = viewState.playlist
        }

        binding.buttonsContainer.fadeIn()

        binding.interviewInformation.fadeIn()
        viewState.questions?.let { adapter.items = it }

        binding.headerImage.postDelayed(300) {
            contentReady = true
        }
    }

    /**
     * Titles come from arguments, so they show before any data arrives. The observers are all
     * registered before initWith at the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.interviewTitleTextView.text = interviewTitle
        binding.titleToolBar.text = interviewTitle

        observeViewModel()

        binding.apply {
            shareText.setOnClickListener {
                interviewTitle?.let { analytics.trackSummaryInterviewClick(it) }
                // Uses currentIndex, which stays 0 in this class, with true as the last argument,
                // unlike a question click.
                viewModel.onStartStory(currentIndex, interviewId, true)
            }

            // Tapping the cover image behaves like pressing back.
            coverImage.setOnClickListener { activity?.onBackPressed() }

            infoLayout.setOnClickListener {
                interviewTitle?.let { analytics.trackFullInterviewAudioClick(it) }
                viewModel.startPodcast(interviewId)
            }
            podcastAccess.title = getString(R.string.interview_btn_listen_full)
        }

        setupToolbarActions()
        setupRecyclerView()
        // From here on, every offset change reruns updateHeaderAlpha.
        binding.appBar.addOnOffsetChangedListener(this)

        binding.sectorView.universe = Universe.CULTURE
        binding.sectorView.reversedColor = true
        // Shows the argument sector's acronym at first; bindHeader may replace it with the story's
        // sector name.
        binding.sectorView.text = sector?.acronym

        viewModel.initWith(interviewId)
    }

    private fun bindHeader(imageUrl: String?, industries: String?, sectorName: String?) {
        with(binding) {
            industries?.let {
                industriesTextView.text = it
            }

            // This condition is true when the sector argument is null, or when isNullOfFake itself
            // returns null. Only then is the story's sector name animated into the view.
            if (sector?.isNullOfFake() == null) {
                setTextAnimated(sectorView, sectorName)
            }

            industriesTextView.fadeIn()

            headerImage.animated = true
            headerImage.setImageUrl(imageUrl)
            // The enter transition resumes only after the header image reports it has loaded.
            headerImage.onLoaded {
                startPostponedEnterTransition()
            }
        }
    }
}
