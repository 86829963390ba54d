/*
 * Binds one downloadable file row: title, last-updated text, an icon chosen from the file
 * extension, and a favorite button set to not favorited. Tapping the row plays a click animation
 * and then passes the file's url, title and extension to the listener, if there is one.
 */
package app.externalfiles

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FavoriteCardBinding2 as CellGtmToolsBinding
import app.attachment.view.FileAttachmentView
import app.ui.bindings.animateClick

class GtmToolsViewHolder(view: View, private val listener: GtmToolListener?) :
    RecyclerView.ViewHolder(view) {
    private val binding = CellGtmToolsBinding.bind(view)

    fun bind(fileUiViewModel: GtmToolsViewModel) {


        binding.gtmTitle.text = fileUiViewModel.title
        binding.gtmSubTitle.text = fileUiViewModel.lastUpdatedDate
        binding.image.setImageResource(FileAttachmentView.iconResourceFor(fileUiViewModel.ext))
        binding.favoriteButton.setFavorite(false)
        // The click listener is replaced on each bind, so a recycled row reports the item it
        // currently shows.
        itemView.setOnClickListener {
            animateClick(itemView) {
                listener?.onGtmToolClicked(fileUiViewModel.url, fileUiViewModel.title, fileUiViewModel.ext)
            }
        }
    }

}
