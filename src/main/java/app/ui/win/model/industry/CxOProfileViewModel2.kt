/*
 * Wraps a CxOProfile with a title, an acronym and highlighted and visible flags; equality compares
 * only the profile.
 */
package app.ui.win.model.industry

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.industries.CxOProfile

class CxOProfileViewModel2(
    cxOProfile: CxOProfile,
    val title: String,
    val acronym: String,
    val highlighted: Boolean,
    val visible: Boolean
) : AbstractViewModel(cxOProfile)
