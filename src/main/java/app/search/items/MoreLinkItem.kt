/*
 * Count result built with a null count and a mutable tool state; status simply returns state.
 */
package app.search.items

import com.capgemini.oscar.api.models.search.ResultType

class MoreLinkItem(resultType: ResultType, title: String, var state: GtmToolStatus) : MoreCountItem(resultType, null, title) {
    val status get() = state
}
