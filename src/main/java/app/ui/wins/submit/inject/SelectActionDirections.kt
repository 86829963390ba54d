/*
 * Builds the navigation action for the client selection step, packing displayType and thorId into
 * a Bundle. The factory and data class both default to CLIENT and null, and they use the same keys
 * that WinSelectOpportunityFragmentArgs reads.
 */
package app.ui.wins.submit.inject

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.R
import app.hilt.submit.opportunity.DisplayType
import java.io.Serializable

/**
 * Navigation directions for selecting a client.
 */
public class SelectActionDirections private constructor() {
  public companion object SelectActionFactory {
    public fun create(displayType: DisplayType = DisplayType.CLIENT, thorId: String? = null):
        NavDirections = SelectClientAction(displayType, thorId)
  }

  public data class SelectClientAction(
    public val displayType: DisplayType = DisplayType.CLIENT,
    public val thorId: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.select_client_action

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // As an enum, DisplayType is Serializable and not Parcelable, so the putSerializable
        // branch is the one that runs.
        if (Parcelable::class.java.isAssignableFrom(DisplayType::class.java)) {
          result.putParcelable("displayType", this.displayType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DisplayType::class.java)) {
          result.putSerializable("displayType", this.displayType as Serializable)
        }
        // The key is written even for null, which the args parser turns back into a null thorId.
        result.putString("thorId", this.thorId)
        return result
      }
  }
}
