/*
 * Expert screen state; it passes items, experts and the expanded flag unchanged to
 * ExpertListState.
 */
package app.cxo.detail

import com.capgemini.oscar.api.models.expert.Expert
import app.ui.win.model.AbstractViewModel

class ExpertViewState(
        items: List<AbstractViewModel?>?,
        experts: List<Expert>?,
        isExpanded: Boolean
) : ExpertListState(items, experts, isExpanded)
