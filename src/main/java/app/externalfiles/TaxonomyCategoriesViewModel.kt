/*
 * Serializable pair of a category id and its title.
 */
package app.externalfiles

import java.io.Serializable

data class TaxonomyCategoriesViewModel(
    val id: Int,
    val title: String
) : Serializable
