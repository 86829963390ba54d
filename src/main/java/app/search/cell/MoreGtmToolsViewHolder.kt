/*
 * Shows the "more tools" row: a description plus one of three states (loading spinner, result icon
 * or tappable error text). bind runs the base holder's binding and then chooses the state from the
 * item's status. showLoading, showResult and showError each set all three views, so only one state
 * is visible at a time. Tapping the error text switches the row to loading and then calls
 * retryListener, which the owner of the list supplies through the factory.
 */
package app.search.cell

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.search.items.GtmToolStatus
import app.search.items.MoreLinkItem
import app.ui.binding.LoadingItemBinding as CellSearchMoreGtmToolsBinding
import app.ui.holder.ResultClickHolder
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.search.ResultType

class MoreGtmToolsViewHolder(
    view: View,
    clickListener: (Any, ResultType?) -> Unit,
    val retryListener: () -> Unit
) :
    ResultClickHolder(view, clickListener) {

    val binding: CellSearchMoreGtmToolsBinding = CellSearchMoreGtmToolsBinding.bind(view)

    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        if (item !is MoreLinkItem) return
        binding.apply {
            descriptionLabel.text = item.description
            // Set again on every bind, replacing the earlier listener, so a recycled row never
            // keeps two.
            errorTextView.setOnClickListener {
                showLoading()
                retryListener()
            }
            // FINISH and NO_RESULT both show the icon and differ only in its tint.
            when (item.status) {
                GtmToolStatus.LOADING -> {
                    showLoading()
                }
                GtmToolStatus.FINISH -> {
                    showResult(item.status)
                }
                GtmToolStatus.NO_RESULT -> {
                    showResult(item.status)
                }
                GtmToolStatus.ERROR -> {
                    showError()
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * The loading view becomes INVISIBLE and keeps its space, while the error text becomes GONE.
     */
    fun showResult(status: GtmToolStatus) {
        binding.apply {
            loadingView.visibility = View.INVISIBLE
            imageView.visibility = View.VISIBLE
            errorTextView.visibility = View.GONE
            // Only NO_RESULT gives grey; every other status passed in, ERROR included, gives
            // green.
            val colorId = if (status == GtmToolStatus.NO_RESULT)
                ContextCompat.getColor(itemView.context, R.color.grey6b)
            else
                ContextCompat.getColor(itemView.context, R.color.green)
            // SRC_IN paints the chosen color over the icon's own shape, so only its outline stays.
            imageView.setColorFilter(colorId, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * The icon and spinner become INVISIBLE, so the row keeps their space while the error text is
     * shown.
     */
    fun showError() {
        binding.apply {
            errorTextView.visibility = View.VISIBLE
            imageView.visibility = View.INVISIBLE
            loadingView.visibility = View.INVISIBLE
        }
    }

    /**
     * Also called straight from the retry tap, before the item's status changes.
     */
    fun showLoading() {
        binding.apply {
            loadingView.visibility = View.VISIBLE
            imageView.visibility = View.INVISIBLE
            errorTextView.visibility = View.GONE
        }
    }


    companion object Factory {
        fun create(parent: ViewGroup, clickListener: (Any, ResultType?) -> Unit, retryListener: () -> Unit) =
                MoreGtmToolsViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.cell_search_more_gtm_tools, parent, false), clickListener, retryListener)
    }

}
