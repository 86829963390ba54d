/*
 * A tap on a bound news cell plays a scale animation, then tracks the element and hands the model
 * and transition views to the optional listener.
 */
package app.ui.holder

import dagger.hilt.android.EntryPointAccessors
import android.view.View

import app.analytics.NewsAnalytics
import app.di.feature.NavigationComponent
import app.screens.main.news2.NewsListener
import app.ui.bindings.scaleClick

abstract class DelegatedClickHolder(view: View, protected val listener: NewsListener?, private val scale: Float = 0.95f) : BaseItemHolder(view) {

    /**
     * Resolved from the application-level entry point on first use, which happens inside a click.
     */
    protected val service: NewsAnalytics by lazy {
        EntryPointAccessors.fromApplication(itemView.context.applicationContext, NavigationComponent::class.java)
                .navigationProvider
    }

    init {
        itemView.setOnClickListener { onClick() }
    }

    protected fun onClick() {
        // Taps before any bind see a null item and are ignored.
        item?.let { model ->
            itemView.scaleClick(scale) {
                service.trackNews(model.element)
                listener?.onSourceSelected(model, transitionViews())
            }
        }
    }
}
