/*
 * Count search result: description tracks the mutable label, and count returns the inherited score
 * rather than the raw argument.
 */
package app.search.items

import app.ui.win.model.ResultItem
import com.capgemini.oscar.api.models.search.ResultType

open class MoreCountItem(resultType: ResultType, count: Int?, title: String) : ResultItem(title, count, resultType) {
    var label = title
    val description get() = label
    val count get() = score
}
