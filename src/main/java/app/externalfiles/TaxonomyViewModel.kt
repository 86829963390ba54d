/*
 * Serializable grouping of subtaxonomies under a single term id.
 */
package app.externalfiles

import java.io.Serializable

data class TaxonomyViewModel(
    val termId: Int,
    val subTaxonomies: List<SubTaxonomyViewModel>
) : Serializable
