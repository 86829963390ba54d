/*
 * Win data shown by the detail screen, holding its opportunity.
 */
package app.win.state

data class WinDetailViewState(
    val clientName: String,
    val title: String?,
    val description: String?,
    val opportunity: OpportunityDetailViewState
)
