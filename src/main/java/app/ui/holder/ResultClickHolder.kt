/*
 * A tap on a bound result row plays the scale animation and, only for a qualifying ResultItem,
 * tracks a load-more event for its result type and calls the listener with element and type.
 */
package app.ui.holder

import dagger.hilt.android.EntryPointAccessors
import android.view.View

import com.capgemini.oscar.api.models.search.ResultType

import app.analytics.SearchAnalytics
import app.di.core.CoreComponent
import app.ui.bindings.scaleClick
import app.ui.win.model.ResultItem

abstract class ResultClickHolder(view: View, clickListener: (Any, ResultType?) -> Unit) : BaseItemHolder(view) {

    private val service: SearchAnalytics by lazy {
        EntryPointAccessors.fromApplication(view.context.applicationContext, CoreComponent::class.java)
                .userRepository
    }

    init {
        itemView.setOnClickListener {
            item?.let { model ->
                itemView.scaleClick {
                    // Other models, or a score of null or 0, still animate but trigger no tracking
                    // or callback.
                    if (model is ResultItem && model.score != null && model.score != 0) {
                        service.trackLoadMore(model.resultType)
                        clickListener(model.element, model.resultType)
                    }
                }
            }
        }
    }
}
