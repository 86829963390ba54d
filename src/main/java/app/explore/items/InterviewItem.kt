package app.explore.items

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.topic.Interview

/**
 * Title is required here; author, date and image URL may be null.
 */
class InterviewItem(interview: Interview, val author: String?, val title: String, val date: String?, val imageUrl: String?) : AbstractViewModel(interview)
