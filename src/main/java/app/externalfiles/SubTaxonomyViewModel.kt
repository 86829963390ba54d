package app.externalfiles

/**
 * Equality includes gtmTools, compared element by element in order.
 */
data class SubTaxonomyViewModel(val title: String, val gtmTools: List<GtmToolsViewModel>)
