/*
 * Adds a mutable score and a result type; equality still ignores both.
 */
package app.ui.win.model

import com.capgemini.oscar.api.models.search.ResultType

abstract class ResultItem(
    element: Any,
    var score: Int?,
    val resultType: ResultType
) : AbstractViewModel(element)
