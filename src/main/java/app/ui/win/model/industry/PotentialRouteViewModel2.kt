/*
 * Wraps a PotentialRoute; the title can change without affecting equality or hash.
 */
package app.ui.win.model.industry

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.industries.PotentialRoute

class PotentialRouteViewModel2(
    potentialRoute: PotentialRoute,
    var title: String
) : AbstractViewModel(potentialRoute)
