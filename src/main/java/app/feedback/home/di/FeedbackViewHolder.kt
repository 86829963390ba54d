/*
 * Binds one feedback entry to a row and shows its reason text. A tap runs withPressAnimation with
 * a block that reports the entry to the listener, and nothing is reported when the listener is
 * null. Factory.create inflates the row without attaching it to the parent, as RecyclerView
 * requires.
 */
package app.feedback.home.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.withPressAnimation
import app.ui.binding.CardTextBinding as CellFeedbackBinding
import com.capgemini.oscar.screens.profile.feedback.home.FeedbackHomeViewModel

class FeedbackViewHolder(
    view: View,
    private val clickListener: FeedbackClickListener?
) : RecyclerView.ViewHolder(view) {
    private val binding: CellFeedbackBinding = CellFeedbackBinding.bind(view)

    fun bind(feedback: FeedbackHomeViewModel.Feedback) {
        binding.textButton.text = feedback.reason

        // The listener is replaced on each bind, so a recycled row reports the entry it currently
        // shows.
        itemView.setOnClickListener {
            itemView.withPressAnimation {
                clickListener?.onFeedbackClick(feedback)
            }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, clickListener: FeedbackClickListener?): FeedbackViewHolder {
            return FeedbackViewHolder(
                CellFeedbackBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
                clickListener
            )
        }
    }
}
