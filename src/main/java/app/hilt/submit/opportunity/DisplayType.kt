/*
 * Two selection modes, each carrying the string resource used as its on-screen label.
 */
package app.hilt.submit.opportunity

import androidx.annotation.StringRes
import app.R

enum class DisplayType(@StringRes val labelRes: Int) {
    CLIENT(R.string.lbl_select_client), OPPORTUNITY(R.string.lbl_select_opportunity)
}
