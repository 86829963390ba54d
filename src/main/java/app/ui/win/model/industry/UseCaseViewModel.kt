/*
 * Carries an IndustryUseCase with its display texts and a UseCaseType that bundles the colors,
 * star icon and alpha for one style. Equality comes from the use case alone. UseCaseType.fromCode
 * turns a stored integer into a style.
 */
package app.ui.win.model.industry

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.R
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.industries.IndustryUseCase

class UseCaseViewModel(
    useCase: IndustryUseCase,
    val title: String,
    val summary: String?,
    val detail: String?,
    val tag: String?,
    val type: UseCaseType
) : AbstractViewModel(useCase) {

    /**
     * Every constant holds Android color and drawable resource ids, plus an alpha and a distinct
     * code from 0 to 3 that fromCode matches against.
     */
    enum class UseCaseType(@ColorRes val backgroundColor: Int, @ColorRes val textColor: Int, @ColorRes val borderColor: Int, @DrawableRes val iconRes: Int, val alpha: Float, val code: Int) {
        RED(
            backgroundColor = R.color.app_red_1_50,
            textColor = R.color.app_red_1,
            borderColor = R.color.app_transparent,
            iconRes = R.drawable.red_star,
            alpha = 0.4f,
            code = 0
        ),
        BLUE_LIGHT(
            backgroundColor = R.color.app_red_1_50,
            textColor = R.color.app_turquoise_1,
            borderColor = R.color.app_transparent,
            iconRes = R.drawable.turquoise_star,
            alpha = 0.4f,
            code = 1
        ),
        WHITE(
            backgroundColor = R.color.app_oscar_white,
            textColor = R.color.app_black_1,
            borderColor = R.color.gray_c4cb,
            iconRes = R.drawable.white_star,
            alpha = 0.5f,
            code = 2
        ),
        BLUE_DARK(
            backgroundColor = R.color.app_red_1_50,
            textColor = R.color.app_turquoise_2,
            borderColor = R.color.app_transparent,
            iconRes = R.drawable.blue_star,
            alpha = 0.4f,
            code = 3
        )
        /**
         * The semicolon ends the constant list so the companion object can follow it.
         */
        ;
        /**
         * fromCode scans values() in declaration order, so fromCode(2) returns WHITE; if two
         * constants shared a code, the earlier one would always win.
         */
        companion object Lookup {
            // Unknown codes fall back to BLUE_DARK
            fun fromCode(code: Int): UseCaseType
                = values().firstOrNull { it.code == code } ?: BLUE_DARK
        }
    }
}
