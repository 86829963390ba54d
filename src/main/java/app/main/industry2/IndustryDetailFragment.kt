/*
 * Shows the detail page for one industry, whose id travels in the fragment arguments set by
 * newInstance. onCreateView inflates the view binding, and onViewCreated wires the back button,
 * the sector view and the detail view. It then attaches the view-model observers and only after
 * that asks the view model to load the industry. Loading and industry updates arrive through
 * LiveData tied to the view lifecycle, while taps and scroll requests from the detail view come
 * back through the Listener methods.
 */
package app.main.industry2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.navigation.Navigation
import app.ui.bindings.setSector
import app.ui.common.Universe
import app.ui.util.displayLoading
import app.ui.binding.IndustryDetailBinding as FragmentDetailIndustryBinding
import com.capgemini.oscar.screens.main.sso.industries.MainIndustryViewModel
import com.capgemini.oscar.ui.industry.IndustryDetailView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IndustryDetailFragment : HiltIndustryFragment(), IndustryDetailView.Listener {

  companion object {
    /**
     * The id is stored under the same key that industryId reads, so this factory is the supported
     * way to create the fragment.
     */
    fun newInstance(industryId: Long) = IndustryDetailFragment().apply {
      arguments = Bundle().apply { putLong("INDUSTRY_ID", industryId) }
    }
  }

  /**
   * requireArguments throws if the fragment was built without arguments; a bundle that lacks the
   * key yields 0.
   */
  private val industryId: Long by lazy { requireArguments().getLong("INDUSTRY_ID") }

  private val viewModel by viewModels<MainIndustryViewModel>()

  /**
   * The cast throws if read before onCreateView assigns viewBinding.
   */
  private val binding: FragmentDetailIndustryBinding
    get() = viewBinding as FragmentDetailIndustryBinding

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    viewBinding = FragmentDetailIndustryBinding.inflate(inflater, container, false)
    return binding.root
  }

  private fun observeViewModel() {
    viewModel.loadingState.observe(viewLifecycleOwner) {
      binding.root.displayLoading(it)
    }
    // Each emission refreshes the title, the sector badge and the detail view together.
    viewModel.industryState.observe(viewLifecycleOwner) { industry ->
      binding.titlePage.text = industry.title
      binding.sectorView.setSector(industry.sectorAcronym)
      binding.detail.bind(industry)
    }
  }

  override fun onItemClicked(item: Any, sourceView: Navigation.TransitionViews) {
    viewModel.onItemClicked(requireContext(), item, sourceView)
  }

  override fun scrollToSection(smoothScroll: Boolean, scrollTo: Int) {
    // The x offset is always 0, so scrollTo is a vertical pixel position inside the scroll view.
    if (smoothScroll) binding.scrollView.smoothScrollTo(0, scrollTo)
    else binding.scrollView.scrollTo(0, scrollTo)
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    binding.image.setOnClickListener { activity?.onBackPressed() }
    binding.sectorView.universe = Universe.CULTURE
    // The listener and setup are applied before any industry arrives, so the first bind finds the
    // detail view ready.
    binding.detail.setListener(this)
    binding.detail.setup()
    observeViewModel()
    viewModel.loadIndustryById(industryId)
  }

}
