/*
 * Shows the industries of a chosen sector as a row of tabs above a detail view, driven by
 * MainIndustryViewModel through LiveData. Loading starts when the view is created and again on
 * each resume. Each new list of industry names rebuilds the tabs. Selecting a tab tells the view
 * model which position to show, and the industry state it emits is pushed into the detail view. A
 * placeholder state swaps the tabs for an animated message, and picking a sector in the bottom
 * sheet reloads the industries for that sector.
 */
package app.main.industry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout.LayoutParams
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import app.analytics.IndustryAnalytics
import app.offer.sector.BottomSheetSectorFragment
import app.navigation.Navigation.TransitionViews
import app.ui.bindings.dpToPx
import app.ui.util.displayLoading
import app.ui.util.getScreenWidth
import com.capgemini.oscar.R
import app.ui.binding.IndustryPageBinding as FragmentMainIndustryBinding
import com.capgemini.oscar.screens.main.sso.industries.MainIndustryViewModel
import com.capgemini.oscar.ui.industry.IndustryDetailView.Listener
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IndustryFragment : HiltMainIndustryFragment(), Listener {

    companion object {
        fun newInstance(): IndustryFragment {
            return IndustryFragment()
        }
    }

    // Sizes a single tab to the measured width of its title
    private class TabWidthRunnable(private val textView: TextView, private val view: View) :
        Runnable {
        /**
         * Posted to the title view so it runs after that view has been measured; before layout,
         * its width would still be zero.
         */
        override fun run() {
            view.layoutParams = LayoutParams(textView.width, WRAP_CONTENT)
        }
    }

    /**
     * Filled in by Hilt once the fragment is attached; here it records the title of the tab the
     * user picks.
     */
    @Inject
    lateinit var industryAnalytics: IndustryAnalytics

    private val viewModel by viewModels<MainIndustryViewModel>()

    /**
     * Casts the binding held by the base class; viewBinding is assigned in onCreateView, so this
     * only works after that call.
     */
    private fun getBinding(): FragmentMainIndustryBinding = viewBinding as FragmentMainIndustryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentMainIndustryBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    // Width of one tab, depending on how many tabs share the screen
    private fun getTabWidth(count: Int): Int {
        val screenWidth = requireActivity().getScreenWidth()
        // Example with a 1080 px screen: one tab gets 1080 minus the pixel size of 20dp, two tabs
        // get 540 minus the pixel size of 40dp each, and three or more get 360 each, so four or
        // more tabs together are wider than the screen.
        return when (count) {
            1 -> screenWidth - 20.dpToPx(requireContext())
            2 -> screenWidth / 2 - 40.dpToPx(requireContext())
            else -> screenWidth / 3
        }
    }

    private fun setupTabLayout() {
        // Restyles titles as the selection moves: the selected title gets the regular font and
        // grey_020, and the title losing selection gets the italic font and grey_070.
        getBinding().industriesTabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                tab?.customView?.findViewById<AppCompatTextView>(R.id.title)?.also {
                    // The event carries the visible title text and is sent before the view model
                    // learns the position.
                    industryAnalytics.trackIndustryTabClick(
                        it.text.toString()
                    )
                    it.typeface = ResourcesCompat.getFont(requireContext(), R.font.ote_book)
                    it.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_020))
                }
                // Runs even when the tab has no custom title view, so the view model hears of
                // every selection.
                viewModel.onTabClick(tab?.position)
            }

            override fun onTabUnselected(tab: Tab?) {
                tab?.customView?.findViewById<AppCompatTextView>(R.id.title)?.also {
                    it.typeface = ResourcesCompat.getFont(requireContext(), R.font.ote_book_italic)
                    it.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_070))
                }
            }

            // Tapping the current tab again does nothing.
            override fun onTabReselected(tab: Tab?) = Unit
        })
    }

    private fun setTabs(tabNames: List<String>) {
        getBinding().industriesTabLayout.visibility = VISIBLE
        // Clearing first makes each new list of names replace the tabs rather than add to them.
        getBinding().industriesTabLayout.removeAllTabs()

        val tabWidth = getTabWidth(tabNames.size);

        for (tabName in tabNames) {
            // Inflated without a parent, so the root's XML layout params are dropped and the width
            // has to be set here.
            val tabLayout =
                layoutInflater.inflate(
                    R.layout.ui_portfolio_tab,
                    null
                )
            val title = tabLayout.findViewById<TextView>(R.id.title)
            title.text = tabName

            // A lone tab takes the width of its own title, known only after layout, rather than
            // the near full-screen width from getTabWidth.
            if (tabNames.size == 1) {
                title.post(TabWidthRunnable(title, tabLayout))
            } else {
                tabLayout.layoutParams = LayoutParams(tabWidth, WRAP_CONTENT)
            }

            val tab = getBinding().industriesTabLayout.newTab()
            tab.customView = tabLayout
            getBinding().industriesTabLayout.addTab(tab)
        }
        // Asks for a new layout pass once all tabs and their widths are in place.
        getBinding().industriesTabLayout.requestLayout()
        // With names present, the first industry is requested; an empty list hides the tab row
        // instead.
        if (tabNames.isNotEmpty()) {
            viewModel.onTabClick(0)
            getBinding().industriesTabLayout.visibility = VISIBLE
        } else {
            getBinding().industriesTabLayout.visibility = GONE
        }
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner) {
            view?.displayLoading(it)
        }

        viewModel.sectorAcronym.observe(viewLifecycleOwner) {
            getBinding().sectorChangeView.sectorText =
                when {
                    // A missing or empty acronym shows the select-category prompt rather than a
                    // blank label.
                    it.isNullOrEmpty() -> getString(R.string.offers_category_select_label)
                    else -> it
                }

        }

        // New names mean loading succeeded, so any earlier error placeholder is hidden.
        viewModel.industryNames.observe(viewLifecycleOwner) {
            setTabs(it)
            getBinding().errorPlaceHolder.visibility = GONE
        }

        viewModel.industryState.observe(viewLifecycleOwner) {
            getBinding().detailView.setIndustry(it)
        }

        // The placeholder state supplies both the Lottie animation and the message resource; the
        // tab row stays hidden while it shows.
        viewModel.placeholderState.observe(viewLifecycleOwner) {
            getBinding().industriesTabLayout.visibility = GONE
            getBinding().errorPlaceHolder.visibility = VISIBLE
            getBinding().animationView.setAnimation(it.lottie)
            getBinding().animationView.playAnimation()
            getBinding().titleView.setText(it.messageResId)
        }
    }

    private fun showSectorDialog() {
        // The current acronym goes to the sheet, and the sector chosen there is handed to
        // loadIndustries, which reloads the tabs for it.
        val dialog = BottomSheetSectorFragment.newInstance(viewModel.selectedSector?.acronym) { sector ->
            viewModel.loadIndustries(sector)
        }
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    /**
     * Called by the detail view through its Listener; the click is forwarded with this fragment's
     * context.
     */
    override fun onItemClicked(item: Any, sourceView: TransitionViews) {
        viewModel.onItemClicked(requireContext(), item, sourceView)
    }

    /**
     * scrollIndex is a vertical pixel offset within scrollView; the horizontal position stays at
     * 0.
     */
    override fun scrollToSection(smooth: Boolean, scrollIndex: Int) {
        if (smooth) {
            getBinding().scrollView.smoothScrollTo(0, scrollIndex)
        } else {
            getBinding().scrollView.scrollTo(0, scrollIndex)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadIndustries()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().sectorChangeView.setOnClickListener {
            showSectorDialog()
        }

        // The detail view reports clicks and scroll requests back to this fragment, and it starts
        // empty until industry state arrives.
        getBinding().detailView.setListener(this)
        getBinding().detailView.clear()

        // The tab listener and the observers are attached before the first load, so the first
        // results find them in place.
        setupTabLayout()
        observeViewModel()
        viewModel.loadIndustries()
    }
}
