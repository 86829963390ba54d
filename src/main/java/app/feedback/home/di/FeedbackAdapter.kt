/*
 * Shows feedback entries in a RecyclerView, one FeedbackViewHolder per entry, all sharing the
 * click listener given to the constructor. setFeedbacks replaces the whole list, and each position
 * indexes directly into it.
 */
package app.feedback.home.di

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.capgemini.oscar.screens.profile.feedback.home.FeedbackHomeViewModel

class FeedbackAdapter(
    private val clickListener: FeedbackClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val feedbacks: MutableList<FeedbackHomeViewModel.Feedback> = mutableListOf()

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show. It then rebinds every row; an empty list gives zero rows.
     */
    fun setFeedbacks(feedbacks: List<FeedbackHomeViewModel.Feedback>) {
        this.feedbacks.clear()
        this.feedbacks += feedbacks
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = feedbacks.size

    /**
     * The cast relies on every holder coming from onCreateViewHolder, which creates only
     * FeedbackViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FeedbackViewHolder).bind(feedbacks[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FeedbackViewHolder.Factory.create(parent, clickListener)
    }
}
