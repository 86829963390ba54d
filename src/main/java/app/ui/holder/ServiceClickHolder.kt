/*
 * A tap on a bound item plays the scale animation, then tracks the element as a search result
 * click and passes it with the transition views to the listener.
 */
package app.ui.holder

import dagger.hilt.android.EntryPointAccessors
import android.view.View

import app.analytics.SearchAnalytics
import app.di.core.CoreComponent
import app.navigation.Navigation
import app.ui.bindings.scaleClick

abstract class ServiceClickHolder(view: View, clickListener: (Any, Navigation.TransitionViews) -> Unit) : BaseItemHolder(view) {

    /**
     * Looked up lazily from the application-level entry point on the first tracked click.
     */
    private val service: SearchAnalytics by lazy {
        EntryPointAccessors.fromApplication(view.context.applicationContext, CoreComponent::class.java)
                .userRepository
    }

    init {
        itemView.setOnClickListener {
            item?.let { model ->
                itemView.scaleClick {
                    service.trackSearchResultClick(model.element)
                    clickListener(model.element, transitionViews())
                }
            }
        }
    }
}
