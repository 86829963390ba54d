package app.explore.items

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.industries.Industry

/**
 * Count and rank are plain ints and never null, unlike the text fields.
 */
class IndustryItem(industry: Industry, val name: String?, val count: Int, val rank: Int, val description: String?) : AbstractViewModel(industry)
