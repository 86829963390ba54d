/*
 * Displays one interview question row. create inflates the question layout, and bind copies the
 * question, number and duration text from an InterviewQuestionItem. transitionViews names the
 * question text and the whole row for the transition that follows a click.
 */
package app.feed.cells.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.navigation.Navigation.TransitionViews as Transitions
import app.topic.items.InterviewQuestionItem
import app.ui.binding.ItemInfoBinding as CellInterviewQuestionBinding
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel

class InterviewQuestionViewHolder(view: View, clickListener: (Any, Transitions) -> Unit) :
  ScaledClickHolder(view, clickListener) {
  private val binding = CellInterviewQuestionBinding.bind(view)

  /**
   * The row has no image to share, so the first slot of Transitions is null and only the question
   * text and the row take part. The row is given as itemView, while the cover holder passes
   * binding.root.
   */
  override fun transitionViews(): Transitions
    = Transitions(null, binding.questionTextView, itemView)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is InterviewQuestionItem) {
      binding.questionTextView.text = item.question
      binding.questionNumber.text = item.number
      binding.durationTextView.text = item.duration
    }
  }

  companion object {
    fun create(parent: ViewGroup, clickListener: (Any, Transitions) -> Unit) =
      InterviewQuestionViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.cell_interview_question, parent, false),
        clickListener
      )
  }
}
