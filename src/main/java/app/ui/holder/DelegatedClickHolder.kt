package app.ui.holder

import android.view.View

import app.analytics.NewsAnalytics
import app.di.feature.ProfileComponent
import app.screens.main.news2.NewsListener
import app.ui.bindings.scaleClick

abstract class DelegatedClickHolder(view: View, private val listener: NewsListener?, private val scale: Float = 0.95f) : BaseItemHolder(view) {

    /**
     * Resolved on the first click from the application context, so building the holder needs no
     * component lookup.
     */
    private val service: NewsAnalytics by lazy {
        g.a.b.b.b(itemView.context.applicationContext, ProfileComponent::class.java)
                .profileRepository
    }

    init {
        itemView.setOnClickListener { handleClick() }
    }

    private fun handleClick() {
        item?.let { model ->
            itemView.scaleClick(scale) {
                // Tracking runs first, inside the scaleClick callback. The click is tracked even
                // when listener is null.
                service.trackNews(model.getElement())
                listener?.onSourceSelected(model, transitionViews())
            }
        }
    }
}
