/*
 * Renders a RankedItem as a section header. It shows an optional logo from rank, sets padding by
 * section type and a background color from score, and adds a more icon to the label except for
 * HOT_TOPICS. In init, an inner click listener is put on the cell. After the clickView fade, that
 * listener records the click with the tracking service and passes the item to the listener.
 */
package app.feed.cell.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.R
import app.ui.binding.LabelRowBinding as CellNewsSectionTitleBinding
import app.screens.main.news2.NewsListener
import app.navigation.Navigation.TransitionViews
import app.ui.bindings.ViewUtils
import app.ui.holder.DelegatedClickHolder
import app.ui.win.model.AbstractViewModel
import app.feed.section.RankedItem
import com.capgemini.oscar.api.models.news.SectionType

class SectionTitleViewHolder(view: View, listener: NewsListener?) :
    DelegatedClickHolder(view, listener, 1.0f) {

    private val binding = CellNewsSectionTitleBinding.bind(view)

    init {
        itemView.setOnClickListener(ClickListener())
    }

    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        (item as? RankedItem)?.run {
            // rank is used as a drawable resource id; when it is null the logo is set to GONE so
            // it takes no space.
            rank?.let {
                binding.logo.setImageResource(it)
                binding.logo.visibility = View.VISIBLE
            } ?: run {
                binding.logo.visibility = View.GONE
            }

            // Only SAVE_THE_DATE headers get a top padding of offer_bottom_margin; all others get
            // 0. Bottom padding is 0 in every case. Padding is reset on each bind, so a reused
            // header does not keep an earlier section's top padding.
            var verticalPadding = 0
            if (sectionType === SectionType.SAVE_THE_DATE) {
                verticalPadding = itemView.resources.getDimensionPixelSize(R.dimen.offer_bottom_margin)
            }
            val horizontalPadding =
                itemView.resources.getDimensionPixelSize(R.dimen.default_horizontal_margin)
            itemView.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                0
            )


            binding.label.text = title
            // score is read as a color resource id and resolved against the cell's context.
            binding.root.setBackgroundColor(ContextCompat.getColor(itemView.context, score))

            // HOT_TOPICS headers get no more icon, which matches the click listener ignoring taps
            // on them.
            if (sectionType !== SectionType.HOT_TOPICS) {

                ViewUtils.setLabelIcon(binding.label,  R.drawable.ic_action_more, title)

            }
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup, listener: NewsListener?
        ): SectionTitleViewHolder {
            return SectionTitleViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_news_section_title, parent, false),
                listener
            )
        }
    }

    private inner class ClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // With no bound item, or a HOT_TOPICS or non-RankedItem item, the tap does nothing.
            item?.let {
                if (it is RankedItem && it.sectionType !== SectionType.HOT_TOPICS) {
                    // Tracking and the listener call sit in the block given to fadeOut, so they
                    // run from that callback, not straight from the tap.
                    ViewUtils.fadeOut(binding.clickView) {
                        val item = it as RankedItem
                        // A null or empty label is tracked as a view-more click with the section
                        // slug; otherwise it is tracked as a topic-folder click with title and
                        // label.
                        if (item.label.isNullOrEmpty()) {
                            service.trackViewMoreCategoryClick(item.sectionType.slug)
                        } else {
                            service.trackTopicFolderClick(item.title, item.label)
                        }
                        listener?.onItemSelected(it)
                    }
                }
            }
        }
    }

    /**
     * Logo, label and cell are passed as the transition views, even when the logo is GONE.
     */
    override fun transitionViews() = TransitionViews(binding.logo, binding.label, itemView)
}
