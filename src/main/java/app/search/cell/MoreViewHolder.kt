/*
 * Shows a "more results" row whose text is the item's description, followed by its count in
 * parentheses when a count is present. bind runs the result-click base holder's binding first and
 * then sets the text.
 */
package app.search.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.search.items.MoreCountItem
import app.ui.binding.TextCountBinding as CellSearchMoreBinding
import app.ui.holder.ResultClickHolder
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.search.ResultType

class MoreViewHolder(
    view: View,
    clickListener: (Any, ResultType?) -> Unit
) : ResultClickHolder(view, clickListener) {

    val binding: CellSearchMoreBinding = CellSearchMoreBinding.bind(view)

    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        if (item !is MoreCountItem) return
        val itemNumber = item.count
        // For example, description "Articles" with a count of 7 gives "Articles (7)"; with a null
        // count the description is used alone.
        val textWithCount = if (itemNumber != null) item.description + " (" + itemNumber.toInt() + ")" else item.description
        val text = textWithCount ?: item.description
        binding.descriptionLabel.text = text
    }

    companion object Factory {
        /**
         * The click listener goes unchanged to the base holder along with the optional ResultType.
         */
        fun create(parent: ViewGroup, clickListener: (Any, ResultType?) -> Unit) =
                MoreViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.cell_search_more, parent, false), clickListener)
    }

}
