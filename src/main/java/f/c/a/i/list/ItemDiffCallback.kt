/*
 * DiffUtil callback that compares AbstractViewModel lists only by hashCode; the constructor takes
 * the new list first and the old list second.
 */
package f.c.a.i.list

import androidx.recyclerview.widget.DiffUtil
import app.ui.win.model.AbstractViewModel

/**
 * A DiffUtil for lists that contain [AbstractViewModel]s.
 */
class ItemDiffCallback(
    private val newList: List<AbstractViewModel>,
    private val oldList: List<AbstractViewModel>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity and content both reduce to equal hash codes, so matching items never count as
        // changed, and any hash difference becomes a removal plus an insertion.
        return oldList[oldItemPosition].hashCode() == newList[newItemPosition].hashCode()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].hashCode() == newList[newItemPosition].hashCode()
    }

    override fun getNewListSize() = newList.size

    override fun getOldListSize() = oldList.size
}
