/*
 * Adds vertical space around each row based on its item type. ArticleItem rows get the normal list
 * spacing above and below, and LocatedNewsItem rows get the half spacing. Rows of other types, and
 * lists whose adapter is not a ShowMoreNewsAdapter, keep zero offsets.
 */
package app.news.showmore.section

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed.section.ArticleItem
import app.feed.section.LocatedNewsItem
import com.capgemini.oscar.R

class SectionSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val newsSpacing = context.resources.getDimensionPixelSize(R.dimen.list_space_half)
    private val sectionSpacing = context.resources.getDimensionPixelSize(R.dimen.list_space_normal)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) return

        (parent.adapter as? ShowMoreNewsAdapter)?.items?.getOrNull(position)?.let { item ->
            when (item) {
                is ArticleItem -> {
                    outRect.top = sectionSpacing
                    outRect.bottom = sectionSpacing
                }
                is LocatedNewsItem -> {
                    outRect.top = newsSpacing
                    outRect.bottom = newsSpacing
                }
            }
        }
    }
}
