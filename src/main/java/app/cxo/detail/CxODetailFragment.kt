/*
 * Shows the detail screen for one topic: a collapsing header with the topic title and sector
 * badge, a horizontal snapping list of interview cards, and a vertical stack of relevant interview
 * cells. Arguments written by newInstance are read lazily, and onViewCreated wires the header, the
 * list and the observers before asking DetailCxOViewModel to load the topic. Each state the view
 * model emits is either an ExpertViewState or a TopicViewState. Both can reveal the experts button
 * and rebuild the relevant interview cells, but only the topic state fills the card list. App bar
 * offset changes drive a fade between the large header and the toolbar title.
 */
package app.cxo.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.api.models.topic.Interview
import app.ui.binding.StoriesBinding2 as FragmentDetailCxoBinding
import com.capgemini.oscar.screens.expert_list.ExpertSupportActivity
import com.capgemini.oscar.screens.main.sso.cxo.detail.DetailCxOViewModel
import app.topic.items.InterviewSectorCellViewModel as InterviewCellViewModel
import com.google.android.material.appbar.AppBarLayout
import app.analytics.InterviewAnalytics
import app.navigation.Navigation.TransitionViews
import app.ui.bindings.animateClick
import app.ui.bindings.bindText
import app.ui.cell.RelevantInterviewCell
import app.ui.common.Universe
import app.ui.recycler.decoration.EdgeSpacingDecoration
import app.ui.recycler.decoration.ItemSpacingDecoration
import app.ui.recycler.decoration.Orientation
import app.ui.util.displayLoading
import app.ui.win.model.AbstractViewModel
import androidx.recyclerview.widget.PagerSnapHelper
import javax.inject.Inject
import kotlin.math.abs

class CxODetailFragment : BaseDetailFragment(), AppBarLayout.OnOffsetChangedListener {
    /**
     * Must be injected before onViewCreated, which calls it at once; reading a lateinit property
     * before it is set throws.
     */
    @Inject
    lateinit var cxOAnalytics: InterviewAnalytics

    /**
     * Assigned in onViewCreated; the click listeners and observers read it, so none of them may
     * run before that.
     */
    private lateinit var viewModel: DetailCxOViewModel

    /**
     * Falls back to -1 when no id was passed; requireArguments throws if the fragment has no
     * arguments bundle at all.
     */
    private val topicId: Long by lazy { requireArguments().getLong("TOPIC_ID", -1L) }
    private val topicTitle: String? by lazy { requireArguments().getString("TOPIC_TITLE") }
    /**
     * Null when newInstance got no sector; the branches below use that to pick analytics events
     * and badge text.
     */
    private val sector: Sector? by lazy { requireArguments().getParcelable<Sector>("SECTOR") }
    private val expertListAdapter = ExpertListAdapter()

    /**
     * Casts the base class's viewBinding on each read, so it works only after onCreateView has
     * assigned it.
     */
    private val binding get() = viewBinding as FragmentDetailCxoBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentDetailCxoBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Fades the header views while the app bar collapses
    private fun applyScrollAlpha(percentage: Float) {
        // Percentage is 0 with the app bar expanded and 1 when collapsed. At 0.75 the title gets 1
        // - 0.9 = 0.1 and the toolbar title gets 0.75 - 0.25 = 0.5. The toolbar value stays below
        // zero until the halfway point, so the two titles cross fade.
        binding.newsTitleTextView.alpha = 1 - 1.2f * percentage
        // A hidden sector badge uses the steeper 1.4 factor, reaching zero near 0.71 instead of
        // near 0.83.
        if (binding.sectorView.visibility == VISIBLE) {
            binding.sectorView.alpha = 1 - 1.2f * percentage
        } else {
            binding.sectorView.alpha = 1 - 1.4f * percentage
        }
        binding.titleToolBar.alpha = percentage - (1 - percentage)
    }

    private fun setupRecyclerView() {
        // Only Interview items react to taps; the tapped card's views are passed on as the
        // transition source.
        expertListAdapter.listener = object : ExpertListAdapter.OnExpertClickListener {
            override fun onItemClick(item: Any, sourceView: TransitionViews) {
                if (item is Interview) {
                    cxOAnalytics.trackInterviewClick(item.title)
                    viewModel.onInterviewClicked(requireContext(), item, sourceView)
                }
            }
        }
        binding.recyclerView.adapter = expertListAdapter
        // Keeps this list's scrolls from being dispatched as nested scrolls to its parents.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Makes the horizontal list settle on one card at a time after a fling.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)

        val spacing = resources
                .getDimension(R.dimen.card_common_spacing_double).toInt()
        val edgeSpacing = resources
                .getDimension(R.dimen.card_common_spacing_double_and_half).toInt()

        binding.recyclerView.addItemDecoration(ItemSpacingDecoration(spacing, spacing, Orientation.HORIZONTAL))
        binding.recyclerView.addItemDecoration(EdgeSpacingDecoration(edgeSpacing, edgeSpacing, Orientation.HORIZONTAL))
    }

    private fun updateRelevantInterviews(shouldDisplayTitle: Boolean, relevantInterviews: List<AbstractViewModel?>?) {
        // The bottom padding depends on whether the relevant section title is shown: the expanded
        // dimension is used with the title, the other without it.
        if (!shouldDisplayTitle) {
            val dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.detail_relevant_interviews_margin_top)
            binding.recyclerViewContent.setPadding(0, 0, 0, dimensionPixelOffset)

            binding.relevantGroup.visibility = GONE
        } else {
            val dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.detail_relevant_interviews_margin_top_expanded)
            binding.recyclerViewContent.setPadding(0, 0, 0, dimensionPixelOffset)

            binding.relevantGroup.visibility = VISIBLE
        }

        // Cells are rebuilt from scratch on each call, so repeated states never stack duplicates;
        // a null or empty list hides the container instead.
        if (relevantInterviews != null && relevantInterviews.isNotEmpty()) {
            binding.relevantInterviewsContent.visibility = VISIBLE
            binding.relevantInterviewsContent.removeAllViews()

            // Every element must be a non-null InterviewCellViewModel, since the cast throws for
            // null or for any other type.
            relevantInterviews.map { it as InterviewCellViewModel }
                    .forEach { vm ->
                        val relevantInterviewCell = RelevantInterviewCell(requireContext())
                        relevantInterviewCell.title = vm.title
                        relevantInterviewCell.content = vm.date
                        relevantInterviewCell.sector = vm.sector
                        relevantInterviewCell.imageUrl = vm.author
                        val layoutParams = MarginLayoutParams(
                                MATCH_PARENT,
                                WRAP_CONTENT)
                        // getDimension returns pixels as a float, truncated here to whole pixels
                        // for the gap above each cell.
                        layoutParams.topMargin = relevantInterviewCell.resources.getDimension(R.dimen.card_common_spacing).toInt()
                        relevantInterviewCell.layoutParams = layoutParams
                        relevantInterviewCell.setOnClickListener(InterviewClickListener(relevantInterviewCell, vm, this))
                        binding.relevantInterviewsContent.addView(relevantInterviewCell)
                    }

        } else {
            binding.relevantInterviewsContent.visibility = GONE
        }
    }

    /**
     * As a nested class it has no implicit fragment reference, so the fragment is passed in;
     * Kotlin still lets it reach the fragment's private members.
     */
    class InterviewClickListener(private val cell: RelevantInterviewCell, private val vm: AbstractViewModel, private val fragment: CxODetailFragment) : OnClickListener {
        override fun onClick(v: View?) {
            // Tracking and navigation are passed as the block to animateClick rather than run
            // directly.
            cell.animateClick {
                // With no sector argument the safe call yields null, so the plain interview event
                // is tracked; when isNullOfFake returns a value, the relevant-interview event is
                // tracked instead.
                if (fragment.sector?.isNullOfFake() == null) {
                    fragment.cxOAnalytics.trackInterviewClick((vm as InterviewCellViewModel).title)
                } else {
                    fragment.cxOAnalytics.trackRelevantInterviewClick((vm as InterviewCellViewModel).title)
                }
                // Unlike the card list, this path hands no transition views to onInterviewClicked.
                fragment.viewModel.onInterviewClicked(fragment.requireContext(), vm.element as Interview)
            }
        }
    }

    private fun observeViewModel() {
        // Any state that is not an ExpertViewState is cast to TopicViewState, so any other kind of
        // state would throw here.
        viewModel.expertList.observe(viewLifecycleOwner, { state ->
            if (state is ExpertViewState) {
                showExpertState(state)
            } else {
                showTopicState(state as TopicViewState)
            }
        })

        viewModel.loadingState.observe(viewLifecycleOwner, { loading -> view?.displayLoading(loading) })
    }

    private fun showTopicState(vs: TopicViewState) {
        // The experts button is only ever made visible here; a null or empty list leaves it as it
        // was.
        vs.experts
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    binding.supportButton.visibility = VISIBLE
                    binding.supportButton.listener = {
                        cxOAnalytics.trackCxoExpertsClick()
                        startActivity(ExpertSupportActivity.createIntent(requireContext())) }
                }

        updateRelevantInterviews(vs.expanded, vs.items)

        expertListAdapter.items = vs.interviews

        // The sector argument's acronym wins; the state's acronym is used only when no sector was
        // passed.
        val acronym = this.sector?.acronym ?: vs.acronym
        binding.sectorView.bindText(acronym)
        binding.appBarLayout.requestLayout()
    }

    private fun showExpertState(vs: ExpertViewState) {
        vs.experts
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    binding.supportButton.visibility = VISIBLE
                    binding.supportButton.listener = {
                        cxOAnalytics.trackCxoExpertsClick()
                        startActivity(ExpertSupportActivity.createIntent(requireContext())) }
                }

        // The expert state hides the card list and shows the sector name rather than its acronym.
        binding.recyclerViewContent.visibility = GONE
        binding.sectorView.bindText(this.sector?.name)
        updateRelevantInterviews(vs.expanded, vs.items)

        binding.appBarLayout.requestLayout()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.let {
            // verticalOffset runs from 0 when expanded to minus totalScrollRange when collapsed,
            // so the ratio goes from 0 to 1; an offset of -150 with a range of 300 gives 0.5.
            val percentage = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            applyScrollAlpha(percentage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cxOAnalytics.trackCxoDetailPage()
        // Keying the view model by topic id gives each topic its own instance in this fragment's
        // store.
        viewModel = ViewModelProvider(this).get(topicId.toString(), DetailCxOViewModel::class.java)
        binding.sectorView.universe = Universe.EXPERTS
        binding.sectorView.bindText(this.sector?.acronym)
        topicTitle?.let {
            binding.newsTitleTextView.bindText(it)
            binding.titleToolBar.bindText(it)
        }
        binding.imageView.setOnClickListener { activity?.onBackPressed() }
        binding.appBarLayout.addOnOffsetChangedListener(this)
        // The adapter and observers are ready before setupWith, so the states its loading emits
        // reach a prepared screen.
        setupRecyclerView()
        observeViewModel()
        viewModel.setupWith(topicId, sector)
    }

    companion object {

        /**
         * Writes the same keys the lazy properties read; sector may be null.
         */
        fun newInstance(topicId: Long, topicTitle: String, sector: Sector?): CxODetailFragment {
            val fragment = CxODetailFragment()

            val bundle = Bundle()
            bundle.putLong("TOPIC_ID", topicId)
            bundle.putString("TOPIC_TITLE", topicTitle)
            bundle.putParcelable("SECTOR", sector)

            fragment.arguments = bundle
            return fragment
        }
    }
}
