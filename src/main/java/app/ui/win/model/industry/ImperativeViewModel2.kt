/*
 * Wraps an Imperative with a title and a priority; only the Imperative decides equality.
 */
package app.ui.win.model.industry

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.industries.Imperative

class ImperativeViewModel2(
    imperative: Imperative,
    val title: String,
    val priority: Int
) : AbstractViewModel(imperative)
