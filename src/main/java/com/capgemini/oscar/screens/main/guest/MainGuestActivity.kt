/*
 * Hosts the guest main screen as three swipeable tabs, News, Portfolio and Search, kept in step
 * with a bottom navigation bar. initNavigation fills fragmentCache with one NavItem per position.
 * initViews and setupNavigation then read that map to build the bar's items, the pager adapter and
 * the page listener, so they see only what was put there first. The tab type at a position, not
 * the position itself, decides which fragment is built, which page is tracked and which status bar
 * style is applied.
 */
package com.capgemini.oscar.screens.main.guest

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.bottomnav.NavItem
import app.bottomnav.NavTab
import app.screens.main.news.MainNewsFragment
import app.ui.mainguest.BaseMainGuestActivity
import app.offer.suboffer.OfferNavFragment
import app.main.nav.MainNavFragment

class MainGuestActivity : BaseMainGuestActivity() {

    companion object {
        /**
         * The flag is stored under the "OPEN_PLAYER" extra key, so any code that reads it must use
         * the same key.
         */
        fun createIntent(context: Context, openPlayer: Boolean): Intent {
            val intent = Intent(context, MainGuestActivity::class.java)
            intent.putExtra("OPEN_PLAYER", openPlayer)
            return intent
        }
    }

    override fun initViews() {
        binding.bottomNav.items = fragmentCache.map { it.value.item }
        binding.bottomNav.setViewPager(binding.viewPager)
        // Only the News tab triggers showMainOffer when picked in the bar; other tabs, or a
        // position with no cache entry, do nothing.
        binding.bottomNav.addSelectListener { position, _ ->
            when (fragmentCache[position]?.type) {
                NavTab.NEWS -> sessionComponent.showMainOffer()
                else -> Unit
            }
        }
    }

    override fun initNavigation() {
        // Positions 0, 1 and 2 become News, Portfolio and Search, and the page count comes from
        // these three keys.
        fragmentCache[0] = NavItem.create(this, NavTab.NEWS)
        fragmentCache[1] = NavItem.create(this, NavTab.PORTFOLIO)
        fragmentCache[2] = NavItem.create(this, NavTab.SEARCH)
    }

    override fun setupNavigation() {
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragmentCache.size

            // A position with no entry gives a null type and, like Search, falls through to
            // MainNavFragment.
            override fun getItem(position: Int): Fragment = when (fragmentCache[position]?.type) {
                NavTab.PORTFOLIO -> OfferNavFragment.create()
                NavTab.NEWS -> MainNewsFragment.newInstance()
                else -> MainNavFragment.newInstance()
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                when (fragmentCache[position]?.type) {
                    NavTab.PORTFOLIO -> {
                        navigationComponent.trackPortfolioPage()
                        applyStatusBarStyle(false)
                    }
                    NavTab.NEWS -> {
                        dataComponent.trackNewsPage()
                        applyStatusBarStyle(false)
                    }
                    else -> {
                        // This branch covers Search and any unmapped position, and it is the only
                        // branch that passes true to applyStatusBarStyle.
                        settingsComponent.trackSearchPage()
                        applyStatusBarStyle(true)
                    }
                }
            }
        })
        // Because the limit equals the tab count (3 here), no page is destroyed when swiping away,
        // while the adapter behavior resumes only the current page.
        binding.viewPager.offscreenPageLimit = fragmentCache.size
    }

    override fun onDestroy() {
        viewModel.shutDown()
        super.onDestroy()
    }

}
