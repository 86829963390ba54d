/*
 * Small news card that inflates its layout into itself, resets the content view to full width with
 * zero margins, and fills its views from an ArticleItem. The title gets a third line when there is
 * no date, and highlighted items are drawn dimmed.
 */
package f.c.a.i.newscell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.binding.NewsItemBinding as CellNewsSmallBinding
import app.ui.bindings.bindCategory
import app.feed.section.ArticleItem

/**
 * Represents a small News card.
 *
 * @property binding  The view binding of the small news cell.
 */
class NewsSmallCell @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declared lazy, but init reads it at once, so inflation still happens during construction.
     */
    private val binding by lazy {
        CellNewsSmallBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, 0, 0)
        // Replaces the content view's layout params from the layout with match-parent width,
        // wrap-content height and zero margins.
        binding.content.layoutParams = params
    }

    /**
     * Binds a given ViewModel to the views in the view instance.
     *
     * @param item  The News item.
     */
    fun bind(item: ArticleItem) {
        binding.icon.setImageResource(item.newsType.icon)
        binding.image.setImageUrl(item.subtitle)
        binding.newsTitleTextView.text = item.title
        binding.sectorView.sectorNames = item.date
        binding.newsCategory.bindCategory(item.badge)
        // A null or empty date gives the title 3 lines; any date limits it to 2.
        if (item.date.isNullOrEmpty()) {
            binding.newsTitleTextView.maxLines = 3
        } else {
            binding.newsTitleTextView.maxLines = 2
        }
        // Alpha is set on every bind, so a recycled cell that was dimmed goes back to 1.0 when the
        // new item is not highlighted.
        binding.content.alpha = if (item.highlighted) 0.5f else 1.0f
        // The new-news icon shows only for featured items.
        binding.newNewsIcon.visibility = if (!item.featured) View.GONE else View.VISIBLE
    }

    /**
     * Dims this cell.
     */
    fun setDimmed() {
        // The dimming lasts only until the next bind, which sets alpha again from highlighted.
        binding.content.alpha = 0.5f
    }
}
