/*
 * Maps each feed item to a numeric view type and builds the matching view holder for a
 * RecyclerView list. getItemViewType checks the item at a position against the known item classes,
 * and onCreateViewHolder turns that code into a holder, giving each one the current listener. Any
 * item that matches none of the classes falls back to the base adapter's type. Any code without a
 * branch gets an empty placeholder view, so unknown content renders as nothing instead of failing.
 */
package app.screens.main.news2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.cell.carousel.InterviewCell
import app.feed.cell.carousel.NewsCarouselCell
import app.feed.cell.carousel.NewsCarouselViewHolder
import app.feed.cell.carousel.NewsPromotedViewHolder
import app.feed.cell.carousel.NewsSectionNoWinViewHolder
import app.feed.cell.carousel.NewsWinCarouselCell
import app.feed.cell.carousel.SectionNewsTopicTitleViewHolder
import app.feed.cell.carousel.SectionTitleViewHolder
import app.feed.cell.carousel.SimpleNewsViewHolder
import app.feed.section.ArticleItem
import app.feed.section.DatedItem
import app.feed.section.EmptySectionItem
import app.feed.section.ExtendedRankedItem
import app.feed.section.GroupItem
import app.feed.section.InterviewItem
import app.feed.section.NestedItem
import app.feed.section.RankedItem
import app.feed.section.SectionItem
import f.c.a.i.list.BaseListAdapter
import app.ui.win.model.AbstractViewModel

open class NewsAdapter : BaseListAdapter() {

  /**
   * Holders get the value held when they are created, so assigning a new listener later does not
   * reach holders that already exist.
   */
  var listener: NewsListener? = null

  /**
   * Codes are grouped by hundreds, and the ranked variants share the 200 range as 200 and 201.
   */
  object ViewType {
    const val ARTICLE = 100
    const val RANKED = 200
    const val RANKED_EXTENDED = 201
    const val SECTION = 300
    const val NESTED = 400
    const val DATED = 500
    const val INTERVIEW = 600
    const val SECTION_WIN = 700
    const val SECTION_NO_WIN = 800
  }

  override fun getItemViewType(position: Int): Int {
    // The first matching branch wins, which is why ExtendedRankedItem is tested before RankedItem.
    // For example, an ArticleItem at a position yields 100, which onCreateViewHolder turns into a
    // SimpleNewsViewHolder.
    return when (val item = items[position]) {
      is ArticleItem -> ViewType.ARTICLE
      is ExtendedRankedItem -> ViewType.RANKED_EXTENDED
      is RankedItem -> ViewType.RANKED
      is SectionItem -> ViewType.SECTION
      is NestedItem -> ViewType.NESTED
      is DatedItem -> ViewType.DATED
      is InterviewItem -> ViewType.INTERVIEW
      is GroupItem -> ViewType.SECTION_WIN
      is EmptySectionItem -> ViewType.SECTION_NO_WIN
      else -> super.getItemViewType(position)
    }
  }

  /**
   * Subclasses can override single codes and pass the rest here, as TickerNewsAdapter does.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      ViewType.ARTICLE -> SimpleNewsViewHolder.create(parent, listener)
      ViewType.SECTION -> NewsCarouselCell.create(parent, listener)
      ViewType.NESTED -> NewsCarouselViewHolder.create(parent, listener)
      ViewType.DATED -> NewsPromotedViewHolder.create(parent, listener)
      ViewType.INTERVIEW -> InterviewCell.create(parent, listener)
      ViewType.SECTION_WIN -> NewsWinCarouselCell.create(parent, listener)
      ViewType.SECTION_NO_WIN -> NewsSectionNoWinViewHolder.create(parent, listener)
      ViewType.RANKED -> SectionTitleViewHolder.create(parent, listener)
      ViewType.RANKED_EXTENDED -> SectionNewsTopicTitleViewHolder.create(parent, listener)
      else -> PlaceholderViewHolder(parent, view = View(parent.context))
    }
  }

  class PlaceholderViewHolder(parent: ViewGroup?, view: View) : RecyclerView.ViewHolder(view)
}
