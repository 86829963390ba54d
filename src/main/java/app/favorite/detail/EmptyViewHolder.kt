/*
 * Wraps a given view in a holder that shows it and binds nothing.
 */
package app.favorite.detail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(parent: ViewGroup, view: View) : RecyclerView.ViewHolder(view) {}
