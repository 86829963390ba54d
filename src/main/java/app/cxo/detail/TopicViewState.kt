/*
 * Topic screen state. Beyond ExpertListState's fields it holds the fallback sector acronym and the
 * cards for the horizontal interview list.
 */
package app.cxo.detail

import com.capgemini.oscar.api.models.expert.Expert
import app.ui.win.model.AbstractViewModel

class TopicViewState(
        items: List<AbstractViewModel?>?,
        experts: List<Expert>?,
        isExpanded: Boolean,
        val acronym: String?,
        val interviews: List<AbstractViewModel>
) : ExpertListState(items, experts, isExpanded)
