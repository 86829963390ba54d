/*
 * Bare view holder around the given view, used as the adapter's fallback.
 */
package app.cxo.detail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ExpertPlaceholderViewHolder(
    parent: ViewGroup,
    itemView: View
) : RecyclerView.ViewHolder(itemView)
