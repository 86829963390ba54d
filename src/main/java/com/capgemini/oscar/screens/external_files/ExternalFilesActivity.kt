/*
 * Shows the tools of one offer as swipeable tabs, one per taxonomy category, or a highlighted
 * placeholder when there is nothing to list. The offer id, title, sector and sub-offer flag arrive
 * as intent extras written by the companion's createIntent and are read lazily on first use.
 * onCreate inflates the binding, then runs setupViews and observeViewModel before loadOffers, so
 * the adapter and observers exist when the view model emits. A loading state hides the tab strip,
 * and each UI state either fills TabsPagerAdapter and links its tabs to the pager or shows the
 * placeholder.
 */
package com.capgemini.oscar.screens.external_files

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.analytics.OfferAnalytics
import app.podcast.ui.BaseActivity
import app.podcast.ui.HiltBaseActivity
import app.screens.externalfiles.ExternalFilesInjector
import app.externalfiles.ExternalFilesFragment
import app.externalfiles.TaxonomyCategoriesViewModel
import app.externalfiles.TaxonomyViewModel
import app.ui.binding.SectorsPagerBinding as ActivityExternalFilesBinding
import app.ui.bindings.ViewUtils
import app.ui.util.displayLoading
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import com.capgemini.oscar.R

class ExternalFilesActivity : HiltBaseActivity() {

    override fun inject(component: Any) = (component as ExternalFilesInjector).injectActivity(this)

    private val viewModel: ExternalFilesViewModel by viewModels()

    private lateinit var binding: ActivityExternalFilesBinding
    private lateinit var tabsViewPagerAdapter: TabsPagerAdapter

    @Inject lateinit var offersAnalytics: OfferAnalytics

    /**
     * A null intent or a missing extra gives -1, and that value is still passed to loadOffers
     * unchanged.
     */
    private val offerId: Long by lazy { intent?.getLongExtra(EXTRA_GPORT_OFFER_ID, -1) ?: -1 }
    private val isSubOffer: Boolean by lazy { intent?.getBooleanExtra(EXTRA_IS_SUB_OFFER, false) ?: false }
    private val offerTitle: String by lazy { intent?.getStringExtra(EXTRA_OFFER_TITLE) ?: "" }
    private val offerSector: String by lazy { intent?.getStringExtra(EXTRA_OFFER_SECTOR) ?: "" }

    /**
     * Formats the placeholder text with the title, then colours the first occurrence of the title
     * in it; for example, "No tools for Cloud" with title "Cloud" gives start 13 and end 18.
     */
    private fun buildPlaceholder(title: String): SpannableString {
        val text = getString(R.string.external_files_placeholder, title)
        return SpannableString(text).apply {
            val startIndex = text.indexOf(title)
            val endIdx = startIndex + title.length

            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@ExternalFilesActivity,
                        R.color.tab_active
                    )
                ), startIndex, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Needs binding to be assigned already, and must run before observeViewModel because it
     * creates the adapter that the state observer fills.
     */
    internal fun setupViews() {
        binding.apply {
            externalFilesTitle.text = offerTitle
            logoImage.setOnClickListener { onBackPressed() }
            ViewUtils.bindSector(externalFilesSectorTag, offerSector)

            tabsViewPagerAdapter = TabsPagerAdapter(this@ExternalFilesActivity)
            externalFilesViewPager.adapter = tabsViewPagerAdapter
            // The selected tab gets the oscar bold font and the tab it leaves gets mulish bold,
            // both found by tab position; reselecting a tab changes nothing.
            externalFilesTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { ViewUtils.applyTabStyle(binding.externalFilesTabLayout, this@ExternalFilesActivity, R.font.oscar_font_bold, tab.position) }
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let { ViewUtils.applyTabStyle(binding.externalFilesTabLayout, this@ExternalFilesActivity, R.font.mulish_bold, tab.position) }
                }
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            ViewUtils.applyTabColor(binding.externalFilesTabLayout, this@ExternalFilesActivity, R.color.external_files_tab_indicator)
        }
    }

    internal fun observeViewModel() {
        // While loading, the coordinator shows the loading display and the tab strip is removed
        // from layout.
        viewModel.loadingState.observe(this, Observer { isLoading: Boolean ->
                binding.mainCoordinator.displayLoading(isLoading)
                binding.externalFilesTabLayout.visibility = if (isLoading) View.GONE else View.VISIBLE
            })
        viewModel.state.observe(this, Observer { state: ExternalFilesViewModel.UiState ->
                offersAnalytics.trackGtmToolsListView(offerTitle, isSubOffer)

                // Flattens offers into their sub-taxonomies and then into their tools; null offers
                // give null tools, which the next check treats as empty.
                val tools = state.offers?.flatMap { it.subTaxonomies }?.flatMap { it.gtmTools }
                // Either list being null or empty picks the placeholder; three categories whose
                // offers hold no tools still show it.
                if (state.categories.isNullOrEmpty() || tools.isNullOrEmpty()) {
                    binding.externalFilesPlaceholder.apply {
                        text = buildPlaceholder(offerTitle)
                        visibility = View.VISIBLE
                    }
                    binding.externalFilesTabLayout.visibility = View.GONE
                } else {
                    // The check above ensures categories is non-empty, and a non-empty tools list
                    // can only come from non-null offers.
                    tabsViewPagerAdapter.setData(state.categories!!, state.offers!!)
                    // A new mediator is attached on each non-empty emission, and tab titles follow
                    // the category list, so its order fixes the tab order.
                    TabLayoutMediator(binding.externalFilesTabLayout, binding.externalFilesViewPager) { tab, position -> tab.text = state.categories!![position].title }.attach()
                    binding.externalFilesTabLayout.visibility = View.VISIBLE
                    binding.externalFilesPlaceholder.visibility = View.GONE
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExternalFilesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        observeViewModel()

        // Called last so that the first emitted states reach observers that are already
        // registered.
        viewModel.loadOffers(offerId)
    }

    /**
     * Builds one page per category; each fragment gets its category and the first taxonomy whose
     * termId equals the category id, or null if none matches.
     */
    inner class TabsPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        var categories = listOf<TaxonomyCategoriesViewModel>()
        var taxonomies: List<TaxonomyViewModel> = listOf()

        override fun getItemCount() = categories.size
        override fun createFragment(position: Int) = ExternalFilesFragment.newInstance(categories[position], taxonomies.firstOrNull { it.termId == categories[position].id })

        fun setData(categories: List<TaxonomyCategoriesViewModel>, taxonomies: List<TaxonomyViewModel>) {
            this.categories = categories
            this.taxonomies = taxonomies
            // Both lists are replaced wholesale, so every page is treated as changed.
            notifyDataSetChanged()
        }
    }

    companion object Launcher {

        const val EXTRA_GPORT_OFFER_ID = "EXTRA_GPORT_OFFER_ID"
        const val EXTRA_IS_SUB_OFFER = "EXTRA_IS_SUB_OFFER"
        const val EXTRA_OFFER_TITLE = "EXTRA_OFFER_TITLE"
        const val EXTRA_OFFER_SECTOR = "EXTRA_OFFER_SECTOR"

        fun createIntent (
            context: Context,
            offerId: Long,
            isSubOffer: Boolean,
            offerTitle: String,
            offerSector: String?
        ) = Intent(context, ExternalFilesActivity::class.java).apply {
            // These keys match the lazy reads above; a null offerSector reads back as an empty
            // string.
            putExtra(EXTRA_GPORT_OFFER_ID, offerId)
            putExtra(EXTRA_IS_SUB_OFFER, isSubOffer)
            putExtra(EXTRA_OFFER_TITLE, offerTitle)
            putExtra(EXTRA_OFFER_SECTOR, offerSector)
        }
    }
}
