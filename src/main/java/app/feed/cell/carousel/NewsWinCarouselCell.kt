/*
 * Shows a GroupItem's elements as a horizontal, page-snapping list with a page indicator and a
 * section title that opens the whole group. The holder is non-recyclable so its inner RecyclerView
 * setup persists, and each bind replaces the adapter data, the listener, the indicator visibility
 * and the click handlers.
 */
package app.feed.cell.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.main.R
import app.analytics.NewsAnalytics
import app.ui.binding.IndicatorListBinding as CellNewsCarouselWinBinding
import app.di.feature.ProfileComponent
import app.screens.main.news2.NewsListener
import app.ui.bindings.ViewUtils
import app.ui.holder.BaseItemHolder
import app.news.cells.adapter.OffersAdapter
import app.ui.win.model.AbstractViewModel
import app.feed.section.GroupItem
import app.ui.util.getScreenWidth
import app.ui.util.unwrapActivity
import androidx.recyclerview.widget.PagerSnapHelper

class NewsWinCarouselCell(
    view: View,
    listener: NewsListener?
) : BaseItemHolder(view) {

  val carouselListener: NewsListener? = listener

  /**
   * Resolved lazily from the application's Hilt entry point, so the lookup happens on the first
   * title click and not when the holder is built.
   */
  private val viewModel: NewsAnalytics by lazy {
    val component = dagger.hilt.android.EntryPointAccessors.fromApplication(itemView.context.applicationContext, ProfileComponent::class.java)
    component.profileRepository
  }

  private val binding: CellNewsCarouselWinBinding = CellNewsCarouselWinBinding.bind(view)

  init {
    setIsRecyclable(false)
  }

  private val adapter: OffersAdapter = OffersAdapter()

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is GroupItem) {
      with(binding) {
        if (recyclerView.layoutManager == null) {
          recyclerView.isNestedScrollingEnabled = false

          val glm = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
          recyclerView.layoutManager = glm
          recyclerView.adapter = adapter
        }

        // attachToRecyclerView throws IllegalStateException once a fling listener is already set,
        // as on every bind after the first; because the screen width call sits in the same block,
        // the indicator only gets its width when the attach succeeds.
        try {
          val datePickerHelper = PagerSnapHelper()
          datePickerHelper.attachToRecyclerView(recyclerView)

          val width = itemView.context.unwrapActivity().getScreenWidth()
          indicator.setScreenSize(width)
        } catch (e: Exception) {
          // fail silently
        }
        indicator.setRecycler(recyclerView)

        adapter.items = item.elements
        adapter.setListener(carouselListener)

        // Zero or one element hides the indicator, so one element gives GONE and three give
        // VISIBLE.
        if (item.elements.size <= 1) {
          indicator.visibility = View.GONE
        } else {
          indicator.visibility = View.VISIBLE
        }

        secondText.setOnClickListener {
          carouselListener?.onRefresh()
        }

        val title = itemView.context.getString(R.string.home_section_title_wins)
        ViewUtils.setTextAndIcon(sectionTitle, R.drawable.ic_arrow_right_sm_blue, title)
        // Tracks the click with the section's slug before telling the listener, which receives the
        // whole GroupItem.
        sectionTitle.setOnClickListener {
          viewModel.trackViewMoreCategoryClick(item.sectionType.slug)
          carouselListener?.onItemSelected(item)
        }
      }
    }
  }

  companion object Factory {
    fun create(parent: ViewGroup, listener: NewsListener?): NewsWinCarouselCell {
      val layoutInflater = LayoutInflater.from(parent.context)
      val view = layoutInflater.inflate(R.layout.cell_news_carousel_win, parent, false)

      return NewsWinCarouselCell(view, listener)
    }
  }
}
