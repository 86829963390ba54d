/*
 * Shows a detail page whose id, title and image URL come from the arguments that newInstance
 * builds. The enter transition is held back until the header image animation finishes. On view
 * creation the fragment wires its lists and scroll listener, observes the view model's loading,
 * favorite and page state, then starts the load. The delayed part of onPageLoaded fills the expert
 * and news lists and sets sectorsReady. Only after that does scrolling fade the industries text
 * and drive the toolbar color animator.
 */
package app.landevio

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.industries.PotentialRoute
import com.capgemini.oscar.screens.path_forward.LandeVioViewModel
import app.core.ui.UserManager
import app.analytics.IndustryAnalytics
import app.ui.binding.ProductDetailBinding as FragmentPathForwardBinding
import app.ui.bindings.ViewUtils
import app.ui.bindings.setPercent
import app.ui.util.displayLoading
import app.ui.util.requireConnection
import javax.inject.Inject

class LandeVioFragment : HiltLandeVioFragment(), NestedScrollView.OnScrollChangeListener {

    @Inject
    lateinit var industryAnalytics: IndustryAnalytics

    @Inject
    lateinit var userManager: UserManager

    /**
     * Falls back to -1 when the id argument is missing, and that value is still passed to
     * initWith.
     */
    private val landeVioId: Long by lazy { requireArguments().getLong(PATH_FORWARD_ID, -1) }
    private val title: String? by lazy { requireArguments().getString(PATH_FORWARD_TITLE) }
    private val imageUrl: String? by lazy { requireArguments().getString(PATH_FORWARD_IMAGE) }

    private val viewModel: LandeVioViewModel by viewModels()
    private var toolbarColor: Int? = null
    private var toolbarAnimator: ValueAnimator? = null
    private var sectorsReady = false

    private val binding: FragmentPathForwardBinding get() = viewBinding as FragmentPathForwardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be matched by startPostponedEnterTransition in the image's animation-end callback,
        // or the transition stays postponed.
        postponeEnterTransition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentPathForwardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        industryAnalytics.trackLandeVioPage()

        setupViews()
        observeViewModel()

        viewModel.initWith(landeVioId)
    }

    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        v?.let {
            // Scroll is measured against the scroll view height plus the toolbar height: with 1000
            // and 200 px, scrollY 300 gives 0.25.
            val percentage = scrollY.toFloat() / (it.height + binding.toolbar.height)
            updateScrollFade(percentage)
        }
    }

    private fun updateScrollFade(percentage: Float) {
        // The title fades twice as fast as the scroll: percentage 0.25 gives topFade 0.5 and
        // bottomFade -0.25, and percentage 0.5 gives topFade 0 and bottomFade 0.5. Values are not
        // clamped here.
        val topFade = 1 - (2 * percentage)
        val bottomFade = percentage - topFade

        binding.landeVioTitleTextView.alpha = topFade
        // Before the delayed list fill sets this flag, scrolling only fades the titles and leaves
        // the toolbar untouched.
        if (sectorsReady) {
            binding.industriesTextView.alpha = topFade
            if (toolbarAnimator == null) {
                val currentBinding = viewBinding as? FragmentPathForwardBinding
                // Built once, and only if toolbarColor was resolved in setupViews; ArgbEvaluator
                // blends from 0 (fully transparent) to the toolbar color.
                toolbarAnimator = toolbarColor?.let {
                    ValueAnimator.ofInt(0, it).apply {
                        setEvaluator(ArgbEvaluator())
                        addUpdateListener { animator ->
                            val value = animator.animatedValue as Int
                            (viewBinding as? FragmentPathForwardBinding)?.toolbar?.setBackgroundColor(value)
                        }
                        duration = 1000
                    }
                }
            }
            // The same scroll percentage positions the color animation, so the toolbar color
            // tracks the scroll position rather than time.
            toolbarAnimator?.setPercent(percentage)
        }
        binding.titleToolBar.alpha = bottomFade
    }

    private fun setupViews() {
        setupButtons()
        binding.scrollView.setOnScrollChangeListener(this)
        toolbarColor = ContextCompat.getColor(requireContext(), R.color.landevio_toolbar)
        // Tapping the header image acts as a back press.
        binding.imageView.setOnClickListener { activity?.onBackPressed() }
        binding.thirdListTitle.onItemInteraction = { item, _ ->
            if (item is PotentialRoute) {
                industryAnalytics.trackPotentialRouteClick(item.title)
                viewModel.onItemClicked(requireContext(), item)
            }
        }

        binding.listTitle.onItemInteraction = { item, _ ->
            viewModel.onItemClicked(requireContext(), item)
        }

        binding.secondListTitle.onItemInteraction = { item, _ ->
            viewModel.onItemClicked(requireContext(), item)
        }
        binding.landeVioTitleTextView.text = title
        binding.titleToolBar.text = title
        binding.image.apply {
            animated = true
            imageUrl = this@LandeVioFragment.imageUrl
            setOnAnimationEnd {
                startPostponedEnterTransition()
            }
        }
    }

    /**
     * postDelayed and animators here belong to the favorite button, because of the with receiver.
     */
    private fun setupButtons(): Unit = with(binding.favoriteButton) {
        disableColor = R.color.white
        activatedColor = R.color.white

        setOnClickListener {
            // The favorite call runs only through requireConnection, which receives the action as
            // a lambda.
            requireContext().requireConnection {
                viewModel.addToFavorite()
            }
        }

        animators.forEach {
            // Button animators wait 1.5 s, and the onboarding tutorial check waits a further
            // second after that.
            it.startDelay = 1500L
            it.start()
        }

        // Taken now so a view destroyed before the delay is simply skipped
        val currentBinding = viewBinding as? FragmentPathForwardBinding
        postDelayed({
            if (userManager.hasToShowFavoriteOnboarding()) {
                currentBinding?.favoriteButton?.showTutorial()
            }
        }, 2500)
    }

    private fun observeViewModel() {
        viewModel.apply {
            loadingState.observe(viewLifecycleOwner) { isLoading ->
                view?.displayLoading(isLoading)
            }

            favorite.observe(viewLifecycleOwner) { isFavorite ->
                binding.favoriteButton.setFavorite(isFavorite)
            }

            state.observe(viewLifecycleOwner, CallbackObserver {
                // The cast throws if state ever emits something other than LandeVioViewState.
                onPageLoaded(it as LandeVioViewModel.LandeVioViewState)
            })
        }
    }

    private fun onPageLoaded(pageState: LandeVioViewModel.LandeVioViewState): Unit = with(binding) {
        ViewUtils.bindText(industriesTextView, pageState.industryTitle)
        textMoreLess.text = pageState.description

        if (pageState.potentialRoutes.isNullOrEmpty()) {
            // INVISIBLE rather than GONE, so the header keeps its layout space when there are no
            // routes.
            potentialsTitle.visibility = View.INVISIBLE
        } else {
            potentialsTitle.visibility = View.VISIBLE
        }

        thirdListTitle.setItemsList(pageState.potentialRoutes)
        // The expert and news lists appear 600 ms after the page state arrives, and sectorsReady
        // is set only at that point; the safe calls allow for a view already torn down.
        eyeArrow.postDelayed({
            eyeArrow?.visibility = View.VISIBLE

            listTitle?.setItemsList(pageState.expert)
            secondListTitle?.setItemsList(pageState.news)

            sectorsReady = true
        }, 600L)
    }

    companion object {
        private const val PATH_FORWARD_ID = "PATH_FORWARD_ID"
        private const val PATH_FORWARD_TITLE = "PATH_FORWARD_TITLE"
        private const val PATH_FORWARD_IMAGE = "PATH_FORWARD_IMAGE"

        fun newInstance(
            landeVioId: Long,
            title: String?,
            imageUrl: String?,
        ): LandeVioFragment = LandeVioFragment().apply {

            // Keys match the lazy argument readers above, so a missing value yields -1 for the id
            // and null for the strings.
            arguments = Bundle().apply {
                putLong(PATH_FORWARD_ID, landeVioId)
                putString(PATH_FORWARD_TITLE, title)
                putString(PATH_FORWARD_IMAGE, imageUrl)
            }
        }
    }
}
