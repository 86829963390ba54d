/*
 * Holds one row of the folder list, showing the folder's icon and name. The click listener is set
 * once in init and reads the current item, so a recycled holder always reports the folder it last
 * bound. Clicks before the first bind are ignored.
 */
package app.favorite.folder.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.app.R
import app.ui.binding.ImageTextBinding as CellFolderAddToFavoriteBinding
import app.favorite.bottomsheet.Folder
import app.favorite.bottomsheet.FolderType

class FolderViewHolder(view: View, private val clickListener: (Folder) -> Unit) :
    RecyclerView.ViewHolder(view) {

    private val binding = CellFolderAddToFavoriteBinding.bind(view)
    /**
     * Null until the first bind; only bind can change it.
     */
    var item: Folder? = null
        private set

    init {
        itemView.setOnClickListener {
            item?.let { clickListener(it) }
        }
    }

    fun bind(itemToDisplay: Folder) {
        item = itemToDisplay
        // Standard folders show a plain colour, the others an image resource
        if (itemToDisplay.type == FolderType.STANDARD) {
            // The folder's position value is used as the colour int. Clearing the image with 0
            // removes an image left by an earlier binding of this recycled view.
            binding.icon.setBackgroundColor(itemToDisplay.position)
            binding.icon.setImageResource(0)
        } else {
            binding.icon.run {
                // Resets any colour left on the recycled view by an earlier STANDARD binding.
                setBackgroundColor(ContextCompat.getColor(itemView.context, android.R.color.transparent))
                setImageResource(itemToDisplay.position)
            }
        }
        binding.folderTextView.text = itemToDisplay.name
    }

    companion object {
        fun create(parent: ViewGroup, clickListener: (Folder) -> Unit): FolderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflated against the parent to get its layout params, with attachToRoot false
            // because RecyclerView adds the view itself.
            val itemView = layoutInflater.inflate(R.layout.cell_folder_add_to_favorite, parent,
                    false)
            return FolderViewHolder(itemView, clickListener)
        }
    }
}
