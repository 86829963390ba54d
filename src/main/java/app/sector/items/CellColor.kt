/*
 * Cell background choices, each mapped to one Android color resource id.
 */
package app.sector.items

import androidx.annotation.ColorRes
import com.capgemini.oscar.R

enum class CellColor(@ColorRes val colorRes: Int) {
    BEST_CASE(R.color.topic_blue_light),
    CULTURE(R.color.tag_dark)
}
