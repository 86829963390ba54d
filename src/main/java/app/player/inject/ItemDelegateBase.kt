package app.player.inject

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import app.snack.page.IxveNia

/**
 * ItemDelegate holding the context its pages are built in; the title binding is left as is.
 */
abstract class ItemDelegateBase<T : IxveNia<*>>(val context: Context) : ItemDelegate() {

    override fun bindViewHolder(parent: ViewGroup, title: TextView, position: Int) {
    }
}
