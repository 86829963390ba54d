/*
 * Opportunity data for the win detail screen; several fields, including offers, may be null.
 */
package app.win.state

data class OpportunityDetailViewState(
    val accountName: String,
    val opportunityName: String,
    val opportunityId: String,
    val sectorAcronym: String?,
    val amount: Int,
    val contractDuration: String?,
    val location: String?,
    val offers: List<String>?
)
