/*
 * Wraps a LandeVio with a title, an optional subtitle and detail, and a step; equality uses the
 * LandeVio only.
 */
package app.ui.win.model.industry

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.industries.LandeVio

class LandeVioViewModel2(
    landeVio: LandeVio,
    val title: String,
    val subtitle: String?,
    val detail: String?,
    val step: Int
) : AbstractViewModel(landeVio)
