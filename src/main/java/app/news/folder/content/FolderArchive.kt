/*
 * Holds one archived folder entry: its display title and numeric id.
 */
package app.news.folder.content

class FolderArchive(val title: String, val id: Long)
