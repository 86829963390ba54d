/*
 * A folder entry; its item list defaults to null and its type to STANDARD.
 */
package app.favorite.bottomsheet

import app.favorite.detail.viewmodels.FavoriteViewModel

class Folder(
    val id: Long,
    val position: Int,
    val name: String,
    val items: List<FavoriteViewModel>? = null,
    val type: FolderType = FolderType.STANDARD
)
