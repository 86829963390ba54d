/*
 * Serializable record of one tool entry: id, title, url, ext, update date.
 */
package app.externalfiles

import java.io.Serializable

data class GtmToolsViewModel(
    val id: Int,
    val title: String,
    val url: String,
    val ext: String?,
    val lastUpdatedDate: String
) : Serializable
