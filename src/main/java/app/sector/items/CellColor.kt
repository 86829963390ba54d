package app.sector.items

import androidx.annotation.ColorRes

/**
 * Each constant carries an Android color resource id for the cell background.
 */
enum class CellColor(@ColorRes val colorRes: Int) {
    BEST_CASE(2131099990),
    CULTURE(2131099742)
}
