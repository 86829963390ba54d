/*
 * Immutable snapshot the folder screen renders; null items keep the old list, and null archives
 * hide that section.
 */
package app.news.folder.content

import app.ui.win.model.AbstractViewModel

data class TopicViewState(
    val items: List<AbstractViewModel>?,
    val foldersArchive: List<FolderArchive>?,
    val displayInProgress: Boolean,
    val title: String?,
    val headLines: String?,
    val subtitle: String?,
    val isFavorite: Boolean
)
