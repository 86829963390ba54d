/*
 * Horizontal tab bar that builds one equal-width TabView per TabItem and reports each click to
 * listener with the tab's index and type. Clicking a tab clears the others and marks it active.
 * Clicks are ignored until clickIsActivated is true, which the constructor sets after adding any
 * edit-mode preview tabs. setTabActive changes a tab's state without firing listener.
 */
package com.capgemini.oscar.ui.tabbar

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.tab.TabBarBase
import app.ui.tab.TabItem
import app.ui.tab.TabView
import app.core.ui.UserManager
import com.capgemini.oscar.api.models.offers.OfferType

class CategoryTabBar : TabBarBase {


    /**
     * Receives the clicked tab's position within the list given to addTabs, plus its TabItem type;
     * nothing is reported while null.
     */
    var listener: ((Int, Any?) -> Unit)? = null

    lateinit var userManager: UserManager
    var clickIsActivated : Boolean = false

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, styleDef: Int = 0) : super(context, attributeSet, styleDef) {
        orientation = HORIZONTAL

        if (isInEditMode) {
            addTabs(
                listOf(
                    TabItem("Tab1", OfferType.OFFER),
                    TabItem("Tab2", OfferType.OFFER),
                    TabItem("Tab3", OfferType.OFFER),
                    TabItem("Tab4", OfferType.OFFER)
                )
            )
        }
        clickIsActivated = true //free to use now

    }

    // PUBLIC //////////////////////////////////////////////////////////////////////////////////////
    /**
     * Deactivate all sub view
     */
    private fun deactivateAllTabs() {
        // The range includes childCount itself, and setTabActive skips any index without a TabView
        // child.
        for (i in 0..childCount) {
            setTabActive(i, false)
        }
    }

    /**
     * Add all tabs
     */
    fun addTabs(tabItems: List<TabItem>) {

        // Indices restart at 0 on each call, so tabs from a second call reuse the first call's
        // indices in listener callbacks.
        tabItems.forEachIndexed { index, item ->
            addTab(index, item)
        }

    }

    /**
     * Add tab
     */
    private fun addTab(tabIndex: Int, tab: TabItem) {
        // ADD TAB

        val tabView = TabView(context)
        tabView.title = tab.title

        // SET LAYOUT

        tabView.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply { weight = 1.0f }

        // CLICK
        tabView.setOnClickListener {
            if (clickIsActivated) {


                // Clicking the already active tab skips the reset, but listener is still notified
                // below.
                if (!tabView.activeTab) {
                    deactivateAllTabs()
                }

                // ACTIVATE TAB
                tabView.activeTab = true

                // UPDATE LISTENER

                listener?.invoke(tabIndex, tab.type)
            }
        }

        // ADD TO TABBAR
        addView(tabView)
    }

    /**
     * Set tab active or inactive
     */
    fun setTabActive(childIndex: Int, bool: Boolean) {
        // GET VIEW
        if (getChildAt(childIndex) is TabView) {
            val tabView = getChildAt(childIndex) as TabView
            tabView.activeTab = bool
        }
    }
}
