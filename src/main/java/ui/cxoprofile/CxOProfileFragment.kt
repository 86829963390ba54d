/*
 * Shows one CxO profile within an industry, using ids and an industry title passed through the
 * arguments set by newInstance. onViewCreated sets up the toolbar and a horizontal interview
 * carousel, subscribes to the view model's LiveData, then asks it to load the profile.
 * loadingState toggles the loading display, and viewState fills the title, acronym, description
 * and interview list. Taps on interview cards are logged to analytics and passed to the view model
 * with the tapped views.
 */
package ui.cxoprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.IndustryAnalytics
import app.cxo.detail.ExpertListAdapter
import app.navigation.Navigation
import app.ui.bindings.bindText
import app.ui.recycler.decoration.EdgeSpacingDecoration
import app.ui.recycler.decoration.ItemSpacingDecoration
import app.ui.recycler.decoration.Orientation
import app.ui.util.displayLoading
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.topic.Interview
import app.ui.binding.MoreLessCardBinding as FragmentCxoProfileBinding
import com.capgemini.oscar.screens.cxo_profile.CxOProfileViewModel
import androidx.recyclerview.widget.PagerSnapHelper
import javax.inject.Inject

class CxOProfileFragment : BaseScreenFragment() {

    /**
     * lateinit: reading it before injection throws UninitializedPropertyAccessException, and only
     * the interview click handler reads it.
     */
    @Inject
    lateinit var industryAnalytics: IndustryAnalytics

    /**
     * Created with the fragment rather than the view, so the same adapter gets a new listener and
     * new items each time the view is set up.
     */
    private val interviewAdapter = ExpertListAdapter()
    /**
     * Read lazily on first use in onViewCreated. requireArguments throws if there is no arguments
     * bundle, and a missing key yields INVALID_ID (-1).
     */
    private val cxoProfileId by lazy { requireArguments().getLong(CXO_PROFILE_ID_ARG, INVALID_ID) }
    private val industryId by lazy { requireArguments().getLong(INDUSTRY_ID_ARG, INVALID_ID) }
    private val industryTitle by lazy { requireArguments().getString(INDUSTRY_TITLE_ARG) }

    private val viewModel: CxOProfileViewModel by viewModels()
    /**
     * Casts the viewBinding assigned in onCreateView, so it only works after that call.
     */
    private val binding: FragmentCxoProfileBinding get() = viewBinding as FragmentCxoProfileBinding

    companion object Factory {
        private const val CXO_PROFILE_ID_ARG = "CXO_PROFILE_ID"
        private const val INDUSTRY_ID_ARG = "INDUSTRY_ID"
        private const val INDUSTRY_TITLE_ARG = "INDUSTRY_TITLE"
        private const val INVALID_ID = -1L

        /**
         * industryTitle may be null; it is stored and later bound to the toolbar title unchanged.
         */
        fun newInstance(cxoProfileId: Long, industryId: Long, industryTitle: String?) = CxOProfileFragment().apply {
            arguments = Bundle().apply {
                putLong(CXO_PROFILE_ID_ARG, cxoProfileId)
                putLong(INDUSTRY_ID_ARG, industryId)
                putString(INDUSTRY_TITLE_ARG, industryTitle)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentCxoProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeViewModel()
        // Observers are attached first so the loading and result updates from this call reach the
        // view.
        viewModel.loadProfile(cxoProfileId, industryId)
    }

    private fun setupToolbar() {
        setupList()
        binding.image.setOnClickListener { activity?.onBackPressed() }
        binding.titleToolBar.bindText(industryTitle)
    }

    private fun setupList() {
        binding.recyclerView.apply {
            interviewAdapter.listener = object : ExpertListAdapter.OnExpertClickListener {
                override fun onItemClick(item: Any, sourceView: Navigation.TransitionViews) {
                    // The adapter reports items as Any; only Interview items are tracked and
                    // forwarded, and other taps do nothing.
                    if (item is Interview) {
                        industryAnalytics.trackCxoProfileInterviewsClick()
                        viewModel.onItemClicked(requireContext(), item, sourceView)
                    }
                }
            }
            adapter = interviewAdapter
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@CxOProfileFragment.context, LinearLayoutManager.HORIZONTAL, false)
            // Each fling settles on a single card, pager style.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(this)
            // toInt truncates the pixel size, e.g. 12.75 becomes 12.
            val spacing = this@CxOProfileFragment.resources.getDimension(R.dimen.global_card_items_spacing).toInt()
            val endSpacing = this@CxOProfileFragment.resources.getDimension(R.dimen.global_card_end_spacing).toInt()
            addItemDecoration(ItemSpacingDecoration(spacing, spacing, Orientation.HORIZONTAL))
            addItemDecoration(EdgeSpacingDecoration(endSpacing, endSpacing, Orientation.HORIZONTAL))
        }
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner so subscriptions end with the view and are not stacked when
        // it is recreated.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer {
            view?.displayLoading(it)
        })
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            onPageLoaded(it)
        })
    }

    private fun onPageLoaded(viewState: CxOProfileViewModel.CxOProfileViewState) {
        binding.cxoTitleView.bindText(viewState.title)
        binding.acronymTextView.text = viewState.acronym
        // Null or empty interviews: the description is shown at full size and the carousel group
        // is hidden. Otherwise the description is set as text and the adapter gets the list.
        if (viewState.interview.isNullOrEmpty()) {
            binding.textMoreLess.setTextFullSize(viewState.description)
            binding.interviewGroup.visibility = View.GONE
        } else {
            binding.textMoreLess.text = viewState.description
            binding.interviewGroup.visibility = View.VISIBLE
            interviewAdapter.items = viewState.interview
        }
    }
}
