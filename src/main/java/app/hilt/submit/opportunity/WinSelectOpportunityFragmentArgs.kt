/*
 * Rebuilds the selection screen's arguments from a navigation Bundle, applying defaults for
 * missing keys. displayType falls back to CLIENT and thorId to null, while a displayType key that
 * is present but holds null is rejected.
 */
package app.hilt.submit.opportunity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class WinSelectOpportunityFragmentArgs(
        val displayType: DisplayType = DisplayType.CLIENT,
        val thorId: String? = null
) : NavArgs {

    companion object ArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WinSelectOpportunityFragmentArgs {
            // The class loader is set before any value is read, so stored objects can be resolved.
            bundle.setClassLoader(WinSelectOpportunityFragmentArgs::class.java.classLoader)
            val __arg_displayType : DisplayType?
            if (bundle.containsKey("displayType")) {
                // Because DisplayType is an enum, it is Serializable and this branch is always
                // taken; the exception below is reached only if that stops holding.
                if (Parcelable::class.java.isAssignableFrom(DisplayType::class.java) ||
                    Serializable::class.java.isAssignableFrom(DisplayType::class.java)) {
                  // The Serializable written by the directions classes comes back as the same enum
                  // constant; a stored null triggers the exception below.
                  __arg_displayType = bundle.get("displayType") as DisplayType?
                  if (__arg_displayType == null) {
                      throw IllegalArgumentException("Argument \"displayType\" is marked as non-null but was passed a null value.")
                  }
                } else {
                    throw UnsupportedOperationException(DisplayType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives CLIENT, even though SelectOpportunityAction defaults to
                // OPPORTUNITY when it is constructed without arguments.
                __arg_displayType = DisplayType.CLIENT
            }
            val __arg_thorId : String?
            if (bundle.containsKey("thorId")) {
                // getString returns null both for a stored null and for a non-String value.
                __arg_thorId = bundle.getString("thorId")
            } else {
                __arg_thorId = null
            }
            return WinSelectOpportunityFragmentArgs(__arg_displayType, __arg_thorId)
        }
    }
}
