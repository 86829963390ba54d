/*
 * Hosts a horizontal nested list of a SectionItem's elements in one feed row, with its own
 * CarouselAdapter and center snapping; the holder is non-recyclable so its inner list setup
 * survives rebinds, and each bind also sets padding and background color from the item.
 */
package app.feed.cell.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.main.R
import app.ui.binding.FrameListBinding as CellNewsCarouselBinding
import app.screens.main.news2.NewsListener
import app.ui.holder.BaseItemHolder
import app.news.cells.adapter.CarouselAdapter
import app.ui.win.model.AbstractViewModel
import app.feed.section.SectionItem
import app.ui.snap.CenterSnapHelper

class NewsCarouselCell(
    view: View,
    listener: NewsListener?
) : BaseItemHolder(view) {

  private val carouselListener: NewsListener? = listener

  private val binding: CellNewsCarouselBinding = CellNewsCarouselBinding.bind(view)

  init {
    setIsRecyclable(false)
  }

  private val adapter: CarouselAdapter = CarouselAdapter()

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is SectionItem) {
      with(binding) {
        // Configured once; later binds keep this layout manager and adapter.
        if (recyclerView.layoutManager == null) {
          recyclerView.isNestedScrollingEnabled = false

          val glm = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
          recyclerView.layoutManager = glm
          recyclerView.adapter = adapter
        }

        // Each bind builds a new helper; attaching throws IllegalStateException once the list
        // already holds a fling listener, as after the first bind, and the catch lets binding
        // continue.
        try {
          val datePickerHelper = CenterSnapHelper()
          datePickerHelper.attachToRecyclerView(binding.recyclerView)
        } catch (e: Exception) {
          // fail silently
        }

        adapter.items = item.elements
        adapter.setListener(carouselListener)

        val topPadding = itemView.resources.getDimensionPixelSize(R.dimen.margin_sixteen)
        val bottomPadding: Int
        // itemCount is compared with a color resource id and is also used as the background color
        // below; when it equals dark_background the bottom padding is padding_top_navigation,
        // otherwise it is margin_eight.
        if (item.itemCount == R.color.dark_background) {
          bottomPadding = itemView.resources.getDimensionPixelSize(R.dimen.padding_top_navigation)
        } else {
          bottomPadding = itemView.resources.getDimensionPixelSize(R.dimen.margin_eight)
        }

        container.setPadding(0, topPadding, 0, bottomPadding)
        container.setBackgroundColor(ContextCompat.getColor(itemView.context, item.itemCount))
      }
    }
  }

  companion object Factory {
    fun create(parent: ViewGroup, listener: NewsListener?): NewsCarouselCell {
      val layoutInflater = LayoutInflater.from(parent.context)
      val view = layoutInflater.inflate(R.layout.cell_news_carousel, parent, false)

      return NewsCarouselCell(view, listener)
    }
  }
}
