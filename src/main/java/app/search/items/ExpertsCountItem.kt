/*
 * Experts count search result; count goes to ResultItem twice, and keyword simply returns query.
 */
package app.search.items

import app.ui.win.model.ResultItem
import com.capgemini.oscar.api.models.search.ResultType

class ExpertsCountItem(val query: String, val count: Int) : ResultItem(count, count, ResultType.MORE_EXPERT) {
    val keyword get() = query
}
