/*
 * Converts win, opportunity and customer models into the cards and detail view states of the win
 * screens. Search results carry the query string into each card, and toOpportunityCells also
 * filters by it. Contract durations are turned into month and year labels from
 * MainApplication.INSTANCE string resources.
 */
package app.converters

import app.win.cards.ThorCustomerCard
import app.win.cards.OpportunityCard
import app.win.cards.WinCard
import app.win.state.OpportunityDetailViewState
import app.win.state.WinDetailViewState
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.win.Opportunity
import com.capgemini.oscar.api.models.win.ThorCustomer
import com.capgemini.oscar.api.models.win.Win
import com.capgemini.oscar.application.MainApplication

class WinMapper() {

    fun toCustomerCell(customer: ThorCustomer, query: String): AbstractViewModel =
            ThorCustomerCard(
                    customer,
                    customer.name,
                    customer.location,
                    query
            )

    /**
     * A non-empty list is mapped one card per customer; an empty list gives null.
     */
    fun toCustomerCells(clients: List<ThorCustomer>, query: String) =
            clients
                    .takeIf { it.isNotEmpty() }
                    ?.map { toCustomerCell(it, query) }

    fun toOpportunityCell(opportunity: Opportunity, query: String): AbstractViewModel =
            OpportunityCard(
                    opportunity,
                    opportunity.name,
                    opportunity.thorId,
                    query
            )

    /**
     * The ID is shown with an "ID: " prefix, and the contract duration is passed as text, or null
     * when it is missing or 0.
     */
    fun toOpportunityDetail(opportunity: Opportunity): OpportunityDetailViewState =
            OpportunityDetailViewState(
                    opportunity.accountName,
                    opportunity.name,
                    "ID: ${opportunity.thorId}",
                    opportunity.sector,
                    opportunity.totalBookingsInEuros.amountRes,
                    formatContractDuration(opportunity.contractDuration),
                    opportunity.accountLocation,
                    opportunity.portfolioEntry
            )

    /**
     * Keeps opportunities whose name or thorId contains the query, ignoring case, so "ab" matches
     * the name "Lab X". A null list, or no matches, gives null.
     */
    fun toOpportunityCells(opportunities: List<Opportunity>?, query: String) =
            opportunities
                    ?.filter { it.name.contains(query, true) || it.thorId.contains(query, true) }
                    ?.takeIf { it.isNotEmpty() }
                    ?.map { toOpportunityCell(it, query) }

    /**
     * The card receives the negation of hasDivider. Called from toWinCells, this flag is true only
     * for the last item, so only the last card gets false.
     */
    fun toWinCell(win: Win?, hasDivider: Boolean): AbstractViewModel? =
            win?.let {
                WinCard(
                        win,
                        win.customer.name,
                        win.name,
                        win.opportunity.sector,
                        !hasDivider,
                        win.opportunity.totalBookingsInEuros.amountRes
                )
            }

    fun toWinDetail(win: Win): WinDetailViewState =
            WinDetailViewState(
                    win.customer.name,
                    win.name,
                    win.description,
                    toOpportunityDetail(win.opportunity)
            )

    fun toWinCells(wins: List<Win>?): List<AbstractViewModel>? =
            wins?.takeIf { it.isNotEmpty() }?.let { list ->
                mutableListOf<AbstractViewModel>().apply {
                    // Keeps the order of the input list.
                    list.forEachIndexed { index, win ->
                        toWinCell(win, index == list.lastIndex)?.also { add(it) }
                    }
                }
            }

    fun formatContractDuration(duration: Int?): String? {
        // Both null and 0 months produce no label.
        if (duration == null || duration == 0) return null

        // Integer division: 30 months gives 2 years, with 6 months left over.
        val years = duration / 12
        return when {
            // Below 12 months, for example 8, only the month count is shown.
            years <= 0 -> MainApplication.INSTANCE.getString(R.string.label_months, duration)
            // Exact years: 24 gives the years label with 2, while 30 falls through to the label
            // with 2 years and 6 months.
            duration % 12 == 0 -> MainApplication.INSTANCE.getString(R.string.label_years, years)
            else -> MainApplication.INSTANCE.getString(R.string.label_years_months,
                    years,
                    duration % 12)
        }
    }
}
