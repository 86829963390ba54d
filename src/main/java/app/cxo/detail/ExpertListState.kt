/*
 * Sealed state of the expert list: items, experts and expanded flag.
 */
package app.cxo.detail

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.expert.Expert

sealed class ExpertListState(
    val items: List<AbstractViewModel?>?,
    val experts: List<Expert>?,
    val expanded: Boolean
)
