package app.player.inject

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.snack.page.IxveNia

/**
 * Supplies a layout, creates a IxveNia for a position, and binds the title.
 */
abstract class ItemDelegate {

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int, position: Int): IxveNia<*>

    abstract fun bindViewHolder(parent: ViewGroup, title: TextView, position: Int)
}
