/*
 * Wraps a GtmToolsItem with a priority, label and url; equality follows the item only.
 */
package app.ui.win.model.gtm

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.gport.GtmToolsItem

class GtmToolsViewModel(
    gtmTools: GtmToolsItem,
    val priority: Int,
    val label: String?,
    val url: String?
) : AbstractViewModel(gtmTools)
