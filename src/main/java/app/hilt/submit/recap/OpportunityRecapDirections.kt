/*
 * Wraps one navigation action id as NavDirections without arguments; the private constructor
 * leaves the companion factory as the only way to get it.
 */
package app.hilt.submit.recap

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.capgemini.oscar.R

class OpportunityRecapDirections private constructor() {

    companion object {
        fun actionToRecap(): NavDirections = ActionOnlyNavDirections(R.id.action_win_opportunities_submit_to_opportunity_recap3)
    }
}
