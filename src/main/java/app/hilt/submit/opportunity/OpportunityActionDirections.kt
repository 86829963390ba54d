/*
 * Builds the navigation actions that open the opportunity selection screen or the recap page, each
 * packing its values into a Bundle under fixed keys. The factory functions only wrap their
 * parameters in the matching data class, and the arguments are written when navigation calls
 * getArguments. The key names "displayType" and "thorId" must match the ones
 * WinSelectOpportunityFragmentArgs reads back.
 */
package app.hilt.submit.opportunity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.R
import java.io.Serializable

/**
 * Navigation directions for selecting an opportunity or opening the recap page.
 */
public class OpportunityActionDirections private constructor() {
  public companion object OpportunityActionFactory {
    public fun toRecapPage(opportunityId: String): NavDirections = NavigateToRecapPage(opportunityId)

    /**
     * Unlike the data class defaults, this factory makes both values required.
     */
    public fun selectOpportunity(displayType: DisplayType, thorId: String?): NavDirections =
        SelectOpportunityAction(displayType, thorId)
  }

  public data class SelectOpportunityAction(
    public val displayType: DisplayType = DisplayType.OPPORTUNITY,
    public val thorId: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.select_opportunity_action

    @SuppressWarnings("CheckResult")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // DisplayType is a Kotlin enum, so it is Serializable but not Parcelable; the first check
        // is false and the putSerializable branch runs.
        if (Parcelable::class.java.isAssignableFrom(DisplayType::class.java)) {
          result.putParcelable("displayType", this.displayType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DisplayType::class.java)) {
          result.putSerializable("displayType", this.displayType as Serializable)
        }
        // A null thorId is still stored under its key, so the reader finds the key and gets null
        // back.
        result.putString("thorId", this.thorId)
        return result
      }
  }

  public data class NavigateToRecapPage(
    public val opportunityId: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.navigate_to_recap_page

    @SuppressWarnings("CheckResult")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("opportunityId", this.opportunityId)
        return result
      }
  }
}
