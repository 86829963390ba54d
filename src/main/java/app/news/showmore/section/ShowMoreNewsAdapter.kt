/*
 * Chooses a view holder for each item by its type. ArticleItem maps to SimpleNewsViewHolder and
 * LocatedNewsItem maps to SaveTheDateViewHolder, and each of these gets the listener that is set
 * when it is created. Any other item gets a holder with an empty View.
 */
package app.news.showmore.section

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.cell.carousel.SaveTheDateViewHolder
import app.feed.cell.carousel.SimpleNewsViewHolder
import app.feed.section.ArticleItem
import app.feed.section.LocatedNewsItem
import app.screens.main.news2.NewsListener
import f.c.a.i.list.BaseListAdapter

class ShowMoreNewsAdapter : BaseListAdapter() {
    private var listener: NewsListener? = null

    /**
     * The listener is handed to holders only when they are created, so it must be set before rows
     * are created.
     */
    fun setListener(listener: NewsListener?) {
        this.listener = listener
    }

    /**
     * The codes 100 and 200 must match the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ArticleItem -> 100
            is LocatedNewsItem -> 200
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            100 -> SimpleNewsViewHolder.create(parent, listener)
            200 -> SaveTheDateViewHolder.create(parent, listener)
            else -> EmptyViewHolder(parent, View(parent.context))
        }
    }

    /**
     * Wraps a bare View, so rows of unmatched types show nothing.
     */
    internal class EmptyViewHolder(parent: ViewGroup, view: View) : RecyclerView.ViewHolder(view)
}
