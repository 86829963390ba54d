/*
 * Serializable group pairing a title with its list of tool entries.
 */
package app.externalfiles

import java.io.Serializable

data class SubTaxonomyViewModel(val title: String, val gtmTools: List<GtmToolsViewModel>) : Serializable
