/*
 * Shows a "more experts" row: one sentence made of the result count, a phrase from the
 * search_more_experts array and the search keyword, with the keyword set in bold. The click
 * listener goes to the result-click base holder together with an optional ResultType.
 */
package app.search.cell

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.search.ResultType
import app.search.items.ExpertsCountItem
import app.ui.binding.TextCountBinding as CellSearchMoreExpertBinding
import app.ui.holder.ResultClickHolder
import app.ui.util.getStringByUsers
import app.ui.win.model.AbstractViewModel

class MoreExpertViewHolder(view: View, clickListener: (Any, ResultType?) -> Unit) : ResultClickHolder(view, clickListener) {

    val binding: CellSearchMoreExpertBinding = CellSearchMoreExpertBinding.bind(view)

    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        if (item !is ExpertsCountItem) return
        // The sentence always ends with the keyword followed by a single period, which the span
        // offsets below depend on.
        val content = item.count.toString() + " " + getStringByUsers(itemView.context, R.array.search_more_experts) + " " + item.keyword + "."
        val spannableString = SpannableString(content)
        // The keyword is shown in bold inside the sentence
        val start = content.length - item.keyword.length - 1
        // Flags 0 are passed as is; the span covers exactly the keyword's characters.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, start + item.keyword.length, 0)
        binding.descriptionLabel.text = spannableString
    }

    companion object Factory {
        fun create(parent: ViewGroup, clickListener: (Any, ResultType?) -> Unit) =
                MoreExpertViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.cell_search_more_expert, parent, false), clickListener)
    }
}
