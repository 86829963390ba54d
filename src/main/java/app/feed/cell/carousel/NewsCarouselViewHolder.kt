/*
 * Shows a news section as one card: a top-news block filled from the parent ArticleItem of a
 * NestedItem, followed by a horizontal carousel whose cells come from a CarouselAdapter fed with
 * the item's elements. Factory.create inflates the layout, and bind rewires the carousel and the
 * top block each time it is called. A tap on the top block plays the click animation, dims the
 * block, logs the article and forwards it to the NewsListener.
 */
package app.feed.cell.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.di.feature.ProfileComponent
import app.feed.section.ArticleItem
import app.feed.section.NestedItem
import app.navigation.Navigation.TransitionViews
import app.news.cells.adapter.CarouselAdapter
import app.screens.main.news2.NewsListener
import app.ui.binding.ListWithSectionBinding as CellNewsTopAndCarouselBinding
import app.ui.bindings.animateClick
import app.ui.bindings.setTextOrHide
import app.ui.holder.BaseItemHolder
import app.ui.snap.CenterSnapHelper
import app.ui.win.model.AbstractViewModel

class NewsCarouselViewHolder(view: View, val listener: NewsListener?) :
  BaseItemHolder(view) {

  private val binding = CellNewsTopAndCarouselBinding.bind(view)
  private val adapter = CarouselAdapter()
  /**
   * Resolved from the application's Hilt entry point only on first use, which is the first tap on
   * the top block.
   */
  private val analytics by lazy {
    dagger.hilt.android.EntryPointAccessors.fromApplication(view.context.applicationContext, ProfileComponent::class.java).loggahNews()
  }

  init {
    // Keeps RecyclerView from returning this holder to its pool, so the carousel and its adapter
    // are not reused for another position.
    setIsRecyclable(false)
    CenterSnapHelper().attachToRecyclerView(binding.recyclerView)
  }

  override fun bind(item: AbstractViewModel) {
    super.bind(item)

    if (item !is NestedItem) return

    with(binding.recyclerView) {
      isNestedScrollingEnabled = false
      layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
      adapter = this@NewsCarouselViewHolder.adapter
    }

    item.parent?.let { parent ->
      if (parent is ArticleItem) {
        with(binding.topNews) {
          iconView.setImageResource(parent.newsType.icon)
          heroImage.setImageUrl(parent.subtitle)
          newsTitleTextView.text = parent.title
          sectorView.sectorNames = parent.date
          newsCategory.setTextOrHide(parent.badge)
          newsDescriptionTextView.setTextOrHide(parent.source)
          // Highlighted articles start dimmed at half opacity, and a tap dims the block to the
          // same value.
          root.alpha = if (parent.highlighted) .5F else 1F
          root.setOnClickListener {
            root.animateClick {
              root.alpha = .5F
              analytics.trackNews(parent.element)
              listener?.onSourceSelected(parent, transitionViews())
            }
          }
        }
      }
    }

    adapter.items = item.elements
    adapter.setListener(listener)
  }

  override fun transitionViews() = TransitionViews(imageView = null, labelView = null, cellView = itemView)

  companion object Factory {
    fun create(parent: ViewGroup, listener: NewsListener?) = NewsCarouselViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.cell_news_top_and_carousel, parent, false),
      listener
    )
  }
}
