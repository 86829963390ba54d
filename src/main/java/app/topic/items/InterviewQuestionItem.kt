/*
 * Wraps a QuestionInterview; number and duration are kept as strings, so no numeric formatting
 * happens here.
 */
package app.topic.items

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.topic.QuestionInterview

open class InterviewQuestionItem(model: QuestionInterview, val question: String, val number: String, val duration: String) : AbstractViewModel(model) {

}
