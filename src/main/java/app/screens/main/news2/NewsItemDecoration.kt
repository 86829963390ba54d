/*
 * Adds top spacing between rows of a NewsAdapter list according to the type of item each row
 * holds. The spacing sizes are resolved from dimension resources once, at construction. newsType
 * is set from outside and changes only the spacing above articles.
 */
package app.screens.main.news2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed.section.ArticleItem
import app.feed.section.EmptySectionItem
import app.feed.section.GroupItem
import app.feed.section.InterviewItem
import app.feed.section.LocatedNewsItem
import app.feed.section.NestedItem
import app.feed.section.RankedItem
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.news.HomeNewsType

class NewsItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

  /**
   * Null is treated like TICKER when choosing the gap above an article.
   */
  var newsType: HomeNewsType? = null

  private val topSpacing = context.resources.getDimensionPixelSize(R.dimen.win_base_one)

  private val smallSpacing = context.resources.getDimensionPixelSize(R.dimen.win_base_one)

  private val largeSpacing = context.resources.getDimensionPixelSize(R.dimen.win_base_two)

  override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
  ) {
    val position = parent.getChildAdapterPosition(view)
    // Views that are being removed or are not yet bound have no adapter position and get no
    // offset.
    if (position == RecyclerView.NO_POSITION) return
    val adapter = parent.adapter ?: return
    // Subclasses such as TickerNewsAdapter also match, while any other adapter leaves all offsets
    // at zero.
    if (adapter is NewsAdapter) {
      // getOrNull leaves the offsets at zero when the position is outside the current item list.
      when (val item = adapter.items.getOrNull(position)) {
        is RankedItem -> {
          // The first row gets no top gap when it is ranked, so the list starts flush.
          if (position != 0) outRect.top = smallSpacing
        }
        is ArticleItem -> {
          // For example, a HOME-style type other than TICKER gives articles the larger
          // win_base_two gap, while TICKER or null gives win_base_one.
          if (newsType != null && newsType != HomeNewsType.TICKER) outRect.top = largeSpacing
          else {
            outRect.top = smallSpacing
          }
        }
        is NestedItem -> {
          outRect.top = largeSpacing
        }
        is LocatedNewsItem -> {
          outRect.top = smallSpacing
        }
        is InterviewItem -> {
          outRect.top = smallSpacing
        }
        is GroupItem -> {
          outRect.top = topSpacing
        }
        is EmptySectionItem -> {
          outRect.top = topSpacing
        }
        else -> {}
      }
    }
  }


}
