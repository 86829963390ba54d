/*
 * Hosts the main screen as a view pager of tab fragments driven by a bottom navigation bar. The
 * navItems map, filled by setupNavItems with pager positions as keys, is the shared state: the
 * bar's items, the page count, each page's fragment and each page's analytics event are all looked
 * up from it by position. Selecting a page logs a per-tab analytics event and shows the bottom
 * navigation only on the more tab. On a fresh start a deep link extra is handed to the view model,
 * and the view model is shut down when the activity is destroyed.
 */
package com.capgemini.oscar.screens.main.sso

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.analytics.IndustryAnalytics
import app.analytics.InterviewAnalytics
import app.ui.screens.main.BaseActivity
import app.bottomnav.NavItem
import app.bottomnav.NavTab
import app.cxo.CxOScreenFragment
import app.cxo.CxONavController
import app.main.industry.IndustryFragment
import app.main.more.MoreNavigationFragment
import app.screens.main.news2.MainHomeNewsFragment
import app.offer.suboffer.OfferNavFragment
import javax.inject.Inject

class MainActivity : BaseActivity() {

    /**
     * Used only to send the portfolio tab back to its home when the bottom bar reports that tab's
     * position.
     */
    @Inject lateinit var mainTopicContainerNavigation: CxONavController

    @Inject lateinit var cxOAnalytics: InterviewAnalytics
    @Inject lateinit var industriesAnalytics: IndustryAnalytics

    /**
     * Reads navItems once, at call time, so the bar only gets its items if setupNavItems has
     * already run. The select listener looks the position up in navItems: news returns to its main
     * offer, portfolio returns to its home, and every other tab does nothing here.
     */
    override fun setupBottomNav() {
        binding.bottomNav.run {
            items = navItems.values.map { it.item }
            setViewPager(binding.viewPager)
            addSelectListener { position, _ ->
                when (navItems[position]?.type) {
                    NavTab.NEWS -> {
                        newsNavigation.showMainOffer()
                    }
                    NavTab.PORTFOLIO -> {
                        mainTopicContainerNavigation.showHome()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Keys are pager positions. Example: with the industry tab enabled the map holds five entries,
     * news at 0 through more at 4. With it disabled, the more entry overwrites position 3 and the
     * map holds four, so getCount and offscreenPageLimit both become 4.
     */
    override fun setupNavItems() {
        navItems[0] = NavItem.create(this, NavTab.NEWS)
        navItems[1] = NavItem.create(this, NavTab.PORTFOLIO)
        navItems[2] = NavItem.create(this, NavTab.CXO)
        navItems[3] = NavItem.create(this, NavTab.INDUSTRY)
        // Without the industry tab, the "more" tab takes its place
        if (appConfig.isIndustryTabEnabled()) {
            navItems[4] = NavItem.create(this, NavTab.MORE)
        } else {
            navItems[3] = NavItem.create(this, NavTab.MORE)
        }
    }

    override fun setupViewPager() {
        binding.viewPager.apply {
            // Only the visible page is moved to the resumed state, while the others stay created
            // but not resumed. Any position whose type is unknown or missing gets the more
            // fragment.
            adapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment = when (navItems[position]?.type) {
                    NavTab.NEWS -> MainHomeNewsFragment.newInstance()
                    NavTab.PORTFOLIO -> OfferNavFragment.create()
                    NavTab.CXO -> CxOScreenFragment.newInstance()
                    NavTab.INDUSTRY -> IndustryFragment.newInstance()
                    else -> MoreNavigationFragment.create()
                }

                override fun getCount() = navItems.size
            }
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Each tab logs its own analytics event. The more tab is the only page that shows
                // the bottom navigation, and every other tab hides it.
                override fun onPageSelected(position: Int) {
                    when (navItems[position]?.type) {
                        NavTab.NEWS -> {
                            newsAnalytics.trackNewsPage()
                            setBottomNavVisible(false)
                        }
                        NavTab.PORTFOLIO -> {
                            offerAnalytics.trackPortfolioPage()
                            setBottomNavVisible(false)
                        }
                        NavTab.CXO -> {
                            cxOAnalytics.trackCxoPage()
                            setBottomNavVisible(false)
                        }
                        NavTab.INDUSTRY -> {
                            industriesAnalytics.trackIndustriesPage()
                            setBottomNavVisible(false)
                        }
                        else -> {
                            searchAnalytics.trackMorePage()
                            setBottomNavVisible(true)
                        }
                    }
                }
            })
            // A limit equal to the page count keeps every page within range, so switching tabs
            // does not destroy and recreate their fragments.
            offscreenPageLimit = navItems.size
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra opens nothing. The intent survives recreation, so it is only read on a
        // fresh start.
        if (savedInstanceState == null) intent.getStringExtra("DEEP_LINK")?.run { viewModel.handleDeepLink(this, this@MainActivity) }
    }

    override fun onDestroy() {
        // The view model is shut down before the base class tears down the activity.
        viewModel.shutDown()
        super.onDestroy()
    }

    companion object {

        /**
         * Builds the launch intent for this screen. The DEEP_LINK key must match the one onCreate
         * reads, and a null deepLink leads to no deep link handling.
         */
        fun createIntent(context: Context, deepLink: String?, openPlayer: Boolean) = Intent(context, MainActivity::class.java).apply {
            putExtra("DEEP_LINK", deepLink)
            putExtra("OPEN_PLAYER", openPlayer)
        }
    }
}
