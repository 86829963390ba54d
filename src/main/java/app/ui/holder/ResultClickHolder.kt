package app.ui.holder

import android.view.View

import com.capgemini.oscar.api.models.search.ResultType

import app.analytics.SearchAnalytics
import app.di.feature.NavigationComponent
import app.ui.bindings.scaleClick
import app.ui.win.model.ResultItem

abstract class ResultClickHolder(view: View, clickListener: (Any, ResultType?) -> Unit) : BaseItemHolder(view) {

    /**
     * Resolved on the first qualifying click through the application context.
     */
    private val service: SearchAnalytics by lazy {
        g.a.b.b.b(view.context.applicationContext, NavigationComponent::class.java)
                .navigationProvider
    }

    init {
        itemView.setOnClickListener {
            item?.let { model ->
                itemView.scaleClick {
                    // Only a ResultItem with a non-null, non-zero score reacts. Other taps still
                    // animate but neither track nor call clickListener.
                    if (model is ResultItem && model.score != null && model.score != 0) {
                        service.trackLoadMore(model.resultType)
                        clickListener(model.getElement(), model.resultType)
                    }
                }
            }
        }
    }
}
