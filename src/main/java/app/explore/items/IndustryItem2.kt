package app.explore.items

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.industries.LandeVio

/**
 * Built from a LandeVio, not an Industry; every text field is nullable.
 */
class IndustryItem2(landeVio: LandeVio, val imageUrl: String?, val title: String?, val description: String?, val sectorNames: String?) : AbstractViewModel(landeVio)
