/*
 * Display state for one sector cell: scale, selection and highlight can change, while title,
 * colour and outline are fixed.
 */
package app.sector.items

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.sector.Sector

class SectorCellViewModel(
        sector: Sector,
        var scale: Float = 1F,
        val title: String,
        val subtitle: String?,
        var selected: Boolean = false,
        var highlighted: Boolean = false,
        val backgroundColor: CellColor = CellColor.CULTURE, val outlined: Boolean = false
) : AbstractViewModel(sector) {
    /**
     * Reads highlighted at each call, so it follows any later change to that flag.
     */
    val isMain get() = highlighted
}
