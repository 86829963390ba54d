package f.c.a.i.newscell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.NewsItemBinding as CellNewsDetailNewsTopicBinding
import app.ui.bindings.bindCategory
import app.feed.section.ArticleItem

/**
 * Represents a News card.
 *
 * @property binding  The view binding of the news detail topic cell.
 */
class NewsDetailTopicCell @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated during construction and attached to this cell, so bind can run right after the
     * constructor.
     */
    private val binding =
        CellNewsDetailNewsTopicBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Binds a given ViewModel to the views in the view instance.
     *
     * @param item  The News item.
     */
    fun bind(item: ArticleItem) {
        binding.image.setImageUrl(item.subtitle)
        binding.newsTitleTextView.text = item.title
        binding.sectorView.sectorNames = item.date
        binding.newsCategory.bindCategory(item.badge)
        // Recomputed on every bind, so a reused cell dimmed earlier goes back to full opacity
        // unless the item is highlighted.
        binding.content.alpha = if (item.highlighted) 0.5f else 1.0f
    }

    /**
     * Dims this cell.
     */
    fun setDimmed() {
        // Lasts only until the next bind, which sets alpha again from isHighlighted.
        binding.content.alpha = 0.5f
    }
}
