/*
 * Abstract ItemDelegate typed by an IxveNia holder, whose bindViewHolder override does nothing.
 */
package app.player.inject

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import app.snack.page.IxveNia

abstract class TextItemBinder<VH : IxveNia<*>>(val context: Context): ItemDelegate()
{
	override fun bindViewHolder(parent: ViewGroup, textView: TextView, position: Int)
	{
	}
}
