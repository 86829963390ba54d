package app.explore.items

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.topic.Interview

/**
 * Title is required here; image URL, description and sector names may be null.
 */
class InterviewItem(interview: Interview, val imageUrl: String?, val title: String, val description: String?, val sectorNames: String?) : AbstractViewModel(interview)
