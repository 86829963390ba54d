/*
 * Cover interview item with an optional sector name added; all other arguments go straight to
 * CoverInterviewItem.
 */
package app.topic.items

import com.capgemini.oscar.api.models.topic.Interview

class InterviewSectorCellViewModel(interview: Interview, author: String?, title: String, date: String?, val sector: String?) : CoverInterviewItem(interview, author, title, date)
