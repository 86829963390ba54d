/*
 * Receives the folder picked in the favorite bottom sheet, with request and result codes, on top
 * of the dismiss callback.
 */
package app.favorite.sheet

import app.favorite.bottomsheet.Folder
import app.podcast.ui.BaseBottomSheetDialog.DismissListener as BottomSheetCallback

interface BottomSheetFavoriteCallback : BottomSheetCallback {

    fun onFolderPicked(requestCode: Int, resultCode: Int, folder: Folder)

    companion object
}
