package app.onboarding.sector

import androidx.annotation.StringRes
import com.capgemini.oscar.R
import com.capgemini.oscar.application.MainApplication

/**
 * Where the sector list is shown. Passed in Bundles as a serialized enum.
 */
enum class DisplayType(@StringRes private val titleRes: Int, private val switch: Boolean, private val reset: Boolean) {
    ONBOARDING(R.string.sector_page_title_onboarding, true, false),
    PROFILE(R.string.sector_page_title_profile, true, false),
    UPDATE(R.string.sector_page_title_update, false, true);

    val title: String get() = MainApplication.INSTANCE.getString(titleRes)
    val subtitle: String get() = MainApplication.INSTANCE.getString(R.string.sector_page_subtitle)

    fun hasSwitch() = switch

    /** True when the stored selection is dropped and every sector starts unselected. */
    fun isReset() = reset
}
