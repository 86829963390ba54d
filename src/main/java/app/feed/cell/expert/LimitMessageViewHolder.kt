/*
 * Shows a ButtonViewModel as a title, a subtitle and a button whose tap calls the no-argument
 * clickListener given at creation. Unlike the expert cells it extends BaseItemHolder, so no
 * transition views are passed to that listener.
 */
package app.feed.cell.expert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.ui.binding.ThreeTextBinding as CellExpertLimitMessageBinding
import app.ui.bindings.bindText
import app.ui.holder.BaseItemHolder
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.entity.ButtonViewModel

internal class LimitMessageViewHolder(
    itemView: View, private val clickListener: () -> Unit
) : BaseItemHolder(itemView) {
    private val binding = CellExpertLimitMessageBinding.bind(itemView)

    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        (item as? ButtonViewModel)?.let {
            binding.newsTitleTextView.text = it.title
            binding.subtitleTextView.bindText(it.subtitle)
            binding.backButton.text = it.buttonText
            // The listener is set again on every bind, replacing the one from the previous item.
            // It ignores the item and only invokes clickListener.
            binding.backButton.setOnClickListener { clickListener.invoke() }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, clickListener: () -> Unit): LimitMessageViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_expert_limit_message, parent, false)
            return LimitMessageViewHolder(view, clickListener)
        }
    }
}
