/*
 * Shows a recap of one win opportunity inside the submit flow. When the view is created it wires
 * two click handlers, subscribes to the shared view model's loading and detail LiveData, and then
 * asks that view model to load the opportunity whose id arrived in the navigation arguments. Each
 * emitted detail state refills every text view and rebuilds the offers panel from scratch. The
 * view model comes from the activity's store, so the state it holds outlives this fragment.
 */
package com.capgemini.oscar.screens.wins.submit.recap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.analytics.WinsAnalytics
import app.core.ui.ErrorSnackBar.ErrorMessage.MessageColor
import app.ui.binding.WinDetailBinding as FragmentWinOpportunityRecapBinding
import app.win.state.OpportunityDetailViewState
import com.capgemini.oscar.screens.wins.submit.WinSubmitViewModel
import app.ui.bindings.setMargins
import com.capgemini.oscar.ui.labels.rgpd.BulletText
import app.ui.util.addFontSpansTo
import app.ui.util.displayLoading
import app.hilt.submit.recap.OpportunityRecapDirections
import app.hilt.submit.recap.RecapFragmentComponentBase
import app.hilt.submit.recap.WinOpportunityRecapFragmentArgs
import com.capgemini.oscar.R

class WinOpportunityRecapFragment : RecapFragmentComponentBase() {

  // Shared with the activity so every step of the submit flow sees the same state
  private val winSubmitViewModel: WinSubmitViewModel by createViewModelLazy(
    WinSubmitViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this)
  )
  /**
   * Parsed lazily from the fragment arguments on first access, so ArgumentsProvider throws at that
   * point if the fragment was created without arguments.
   */
  private val args: WinOpportunityRecapFragmentArgs by NavArgsLazy(
    WinOpportunityRecapFragmentArgs::class, ArgumentsProvider(this)
  )

  internal lateinit var analytics: WinsAnalytics

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The binding is stored in the base class field and read back through requireBinding, which
    // casts it to this screen's binding type.
    viewBinding = FragmentWinOpportunityRecapBinding.inflate(inflater, container, false)
    return requireBinding().root
  }

  /**
   * The cast throws if viewBinding is null or holds another binding type, so call this only after
   * onCreateView has set it.
   */
  private fun requireBinding() = viewBinding as FragmentWinOpportunityRecapBinding

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The value lives on the activity-scoped view model, so it stays set for any later screen that
    // reads it.
    winSubmitViewModel.currentColor = MessageColor.WHITE

    // Tapping the title behaves like the system back button.
    requireBinding().titleView.setOnClickListener {
      activity?.onBackPressed()
    }

    // Tapping the date navigates with the generated recap action.
    requireBinding().dateView.setOnClickListener {
      val action = OpportunityRecapDirections.actionToRecap()
      findNavController().navigate(action)
    }

    // Look out for loading changes and state changes
    observeViewModel()

    // Fetch opportunity
    winSubmitViewModel.getOpportunityRecap(args.opportunityId)
  }

  private fun observeViewModel() {
    // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
    // added again if the view is recreated.
    winSubmitViewModel.loadingState.observe(viewLifecycleOwner) {
      view?.displayLoading(it)
    }
    // LiveData hands its latest value to a new observer, so a recreated view is refilled from the
    // cached state without another fetch.
    winSubmitViewModel.opportunityDetailStateLive.observe(viewLifecycleOwner, ::initialiseContent)
  }

  private fun initialiseContent(data: OpportunityDetailViewState) {
    requireBinding().clientNameTextView.text = data.accountName
    requireBinding().opportunityNameTextView.text = data.opportunityName

    // ResourcesCompat.getFont can return null if the font cannot be loaded, and that null is then
    // passed on to addFontSpansTo.
    requireBinding().opportunityIdTextView.text = data.opportunityId.addFontSpansTo(
      ResourcesCompat.getFont(requireContext(), R.font.oscar_font_bold), "ID:"
    )

    requireBinding().amountView.setText(data.amount)

    // First info as contract duration, second is location
    requireBinding().firstInfo.text = data.contractDuration
    requireBinding().secondInfo.text = data.location

    requireBinding().sectorAcronym.text = data.sectorAcronym

    // Remove or show bullets text container
    requireBinding().detailsPanel.removeAllViews()
    // The panel is cleared first so repeated emissions do not stack duplicate bullets. forEach
    // returns Unit, so the elvis branch runs only when offers is null and hides the offer group;
    // an empty list keeps the group visible but with no bullets.
    data.offers?.forEach { offer ->
      requireContext()
      .let { BulletText(it, null) }
        .apply {
        text = offer
        // Inside apply, context and resources refer to the BulletText itself.
        color = ContextCompat.getColor(context, R.color.win_recap_offer_text)
        textSize = resources.getDimensionPixelSize(R.dimen.win_recap_bullet_text_size)
        // Top padding spaces each bullet from the one above it; the resources lookup is qualified
        // to read the fragment's resources instead of the view's.
        setPadding(0, this@WinOpportunityRecapFragment.resources.getDimensionPixelSize(R.dimen.win_recap_bullet_margin), 0, 0)
      }.also { requireBinding().detailsPanel.addView(it) }
    } ?: run { requireBinding().offerGroup.visibility = View.GONE }
  }
}
