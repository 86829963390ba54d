/*
 * Holds the recap fragment's navigation arguments, which have one required opportunity id.
 * fromBundle rebuilds them from a Bundle and throws IllegalArgumentException when the id is
 * missing or null.
 */
package app.hilt.submit.recap

import android.os.Bundle
import androidx.navigation.NavArgs

data class WinOpportunityRecapFragmentArgs(
    val opportunityId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WinOpportunityRecapFragmentArgs {
            // The class loader is set before any read, so unparcelling uses this class's loader.
            bundle.classLoader = WinOpportunityRecapFragmentArgs::class.java.classLoader
            return WinOpportunityRecapFragmentArgs(
                opportunityId = bundle.run {
                    // The key check comes first so that a missing key and a null value give
                    // separate errors; an empty string passes both checks.
                    if (!containsKey("opportunityId")) {
                        throw IllegalArgumentException("Required argument \"opportunityId\" is missing and does not have an android:defaultValue")
                    }
                    getString("opportunityId")
                        ?: throw IllegalArgumentException("Argument \"opportunityId\" is marked as non-null but was passed a null value.")
                }
            )
        }
    }
}
