package app.explore.items

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.industries.Industry

/**
 * The two counts are plain ints and never null, unlike the text fields.
 */
class IndustryItem(industry: Industry, val title: String?, val imperativeCount: Int, val landeVioCount: Int, val sectorNames: String?) : AbstractViewModel(industry)
