/*
 * Adapts a list of Folder objects for a RecyclerView. Assigning folders rebinds every row through
 * notifyDataSetChanged. Each holder gets a lambda that reads onFolderClick when a click happens,
 * so a listener set later still works, and while it is null clicks are ignored.
 */
package app.favorite.bottomsheet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.favorite.folder.adapter.FolderViewHolder

class FolderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onFolderClick: ((Folder) -> Unit)? = null

    var folders: List<Folder> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = folders.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as FolderViewHolder).bind(folders[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FolderViewHolder.create(parent) {
            onFolderClick?.invoke(it)
        }
}
