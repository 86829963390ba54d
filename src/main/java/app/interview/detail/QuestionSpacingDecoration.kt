/*
 * Sets the bottom gap under each row of the interview questions list: a row whose adapter item is
 * a TextSizeItem gets the large spacing, and every other row gets the small one. Both sizes are
 * read once from dimension resources when the decoration is built.
 */
package app.interview.detail

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed.item.TextSizeItem
import com.capgemini.oscar.R
import app.interview.detail.InterviewAdapter as InterviewQuestionsAdapter

class QuestionSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val smallSpacing = context.resources.getDimension(R.dimen.question_spacing_small).toInt()
    private val largeSpacing = context.resources.getDimension(R.dimen.question_spacing_large).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // A view that is being removed or animated has no adapter position, so its offsets are
        // left unchanged.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val adapter = parent.adapter
        // Under any other adapter type no spacing is applied. A position past the end of items
        // gives null and so gets small spacing.
        if (adapter is InterviewQuestionsAdapter) {
            val item = adapter.items.getOrNull(position)
            // Apply larger spacing ONLY if the item is a TextSizeItem
            if (item is TextSizeItem) {
                outRect.bottom = largeSpacing
            } else {
                // In all other cases, use the small default spacing
                outRect.bottom = smallSpacing
            }
        }
    }
}
