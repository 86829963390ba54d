package com.capgemini.oscar.ui.industry

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.analytics.IndustryAnalytics
import app.navigation.Navigation
import app.ui.bindings.setTextOrHide
import app.ui.industry.IndustryViewBase
import com.capgemini.oscar.screens.main.sso.industries.MainIndustryViewModel
import com.capgemini.oscar.ui.recycler.list_and_title.ListTitleView

/**
 * Body of an industry page: its description, then its path forwards and its imperatives. Taps on
 * list items go to the listener.
 */
class IndustryDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IndustryViewBase(context, attrs, defStyleAttr) {

    interface Listener {
        fun onItemClicked(item: Any, sourceView: Navigation.TransitionViews)
        fun scrollToSection(smoothScroll: Boolean, scrollTo: Int)
    }

    lateinit var analytics: IndustryAnalytics

    private var listener: Listener? = null
    private val descriptionView = AppCompatTextView(context)
    private val pathForwardList = ListTitleView(context)
    private val imperativeList = ListTitleView(context)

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
        listOf(pathForwardList, imperativeList).forEach { list ->
            list.onItemInteraction = { item, sourceView -> listener?.onItemClicked(item, sourceView) }
            addView(list)
        }
    }

    fun bind(industry: MainIndustryViewModel.IndustryViewState) {
        descriptionView.setTextOrHide(industry.description)
        pathForwardList.setItemsList(industry.pathForwards)
        imperativeList.setItemsList(industry.imperatives)
    }

    /**
     * Shows a newly chosen industry from the top of the page.
     */
    fun setIndustry(industry: MainIndustryViewModel.IndustryViewState) {
        if (childCount == 0) setup()
        bind(industry)
        listener?.scrollToSection(false, 0)
    }

    fun clear() {
        descriptionView.text = null
        pathForwardList.setItemsList(null)
        imperativeList.setItemsList(null)
    }
}
