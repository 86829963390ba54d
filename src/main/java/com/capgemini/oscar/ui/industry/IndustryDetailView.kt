/*
 * setup adds three children in order: the description text, a RecyclerView of path forwards and a
 * ListTitleView of imperatives. It also wires their taps. bind then fills them from an
 * IndustryViewState. setIndustry runs setup only while the layout has no children, binds, and asks
 * the listener to jump to the top without animation. Path-forward taps leave through the Listener,
 * while imperative taps open an ImperativeFragment on the host activity's fragment manager.
 */
package com.capgemini.oscar.ui.industry

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.IndustryAnalytics
import app.imperative.sheet.ImperativeFragment
import app.main.industry.ItemClickAdapter
import app.navigation.Navigation
import app.ui.bindings.setTextOrHide
import app.ui.industry.IndustryViewBase
import app.ui.util.unwrapActivity
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.industry.ImperativeViewModel2
import com.capgemini.oscar.api.models.industries.Imperative
import com.capgemini.oscar.screens.main.sso.industries.MainIndustryViewModel
import com.capgemini.oscar.ui.recycler.list_and_title.ListTitleView

/**
 * Body of an industry page: its description, then its path forwards and its imperatives. Taps on
 * path forwards go to the listener; an imperative opens in its sheet.
 */
class IndustryDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IndustryViewBase(context, attrs, defStyleAttr) {

    /**
     * setIndustry calls scrollToSection with false and 0. onItemClicked receives the tapped path
     * forward and its transition views.
     */
    interface Listener {
        fun onItemClicked(item: Any, sourceView: Navigation.TransitionViews)
        fun scrollToSection(smoothScroll: Boolean, scrollTo: Int)
    }

    lateinit var analytics: IndustryAnalytics

    private var listener: Listener? = null
    private val descriptionView = AppCompatTextView(context)
    private val pathForwardAdapter = ItemClickAdapter()
    /**
     * Its LinearLayoutManager lays the path forwards out vertically by default.
     */
    private val pathForwardList = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = pathForwardAdapter }
    private val imperativeList = ListTitleView(context)
    /**
     * The list from bind is kept so that openImperative can look up an imperative's number.
     */
    private var imperatives: List<AbstractViewModel>? = null

    init {
        orientation = VERTICAL
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Adds the description and the two lists; call once, before bind.
     */
    fun setup() {
        addView(descriptionView)
        // The lambda reads the listener field at tap time, so a listener set after setup still
        // gets the taps.
        pathForwardAdapter.listener = { item, sourceView -> listener?.onItemClicked(item, sourceView) }
        addView(pathForwardList)
        // Every item handed back by the list is cast to Imperative; any other type throws
        // ClassCastException.
        imperativeList.onItemInteraction = { item, _ -> openImperative(item as Imperative) }
        addView(imperativeList)
    }

    fun bind(industry: MainIndustryViewModel.IndustryViewState) {
        descriptionView.setTextOrHide(industry.description)
        // Null path forwards show as an empty list.
        pathForwardAdapter.items = industry.pathForwards ?: emptyList()
        imperatives = industry.imperatives
        imperativeList.setItemsList(imperatives)
    }

    /** An imperative opens in its sheet, numbered as in the list. */
    private fun openImperative(imperative: Imperative) {
        // The view model is matched by equals on its element. If nothing matches, or the match is
        // not an ImperativeViewModel2, the number is 0. If the match has priority 3, the sheet
        // opens numbered 3.
        val number = (imperatives?.firstOrNull { it.element == imperative } as? ImperativeViewModel2)?.priority ?: 0
        // The unwrapped host must be a FragmentActivity, or the cast throws. The sheet is shown
        // with no tag.
        ImperativeFragment.newInstance(imperative.id, number, imperative.title)
            .show((context.unwrapActivity() as FragmentActivity).supportFragmentManager, null)
    }

    /**
     * Shows a newly chosen industry from the top of the page.
     */
    fun setIndustry(industry: MainIndustryViewModel.IndustryViewState) {
        // An empty layout means setup has not run. This check keeps the three children from being
        // added twice.
        if (childCount == 0) setup()
        bind(industry)
        // false means no animation, and 0 is the top of the page.
        listener?.scrollToSection(false, 0)
    }

    fun clear() {
        descriptionView.text = null
        pathForwardAdapter.items = emptyList()
        // Null clears the imperative list.
        imperativeList.setItemsList(null)
    }
}
