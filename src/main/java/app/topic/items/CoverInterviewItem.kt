/*
 * Interview cover item with a required title and optional author and date;
 * InterviewSectorCellViewModel extends it.
 */
package app.topic.items

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.topic.Interview

open class CoverInterviewItem(interview: Interview, val author: String?, val title: String, val date: String?) : AbstractViewModel(interview)
