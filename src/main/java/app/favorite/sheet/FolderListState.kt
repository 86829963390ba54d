/*
 * A folder list emission; null folders make the bottom sheet report a cancellation and close.
 */
package app.favorite.sheet

import app.favorite.bottomsheet.Folder

class FolderListState(val folders: List<Folder>?)
