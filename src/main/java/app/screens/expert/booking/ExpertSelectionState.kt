/*
 * Expert selection is either none, or a chosen expert with its days and an index.
 */
package app.screens.expert.booking

sealed class ExpertSelectionState {
    object None : ExpertSelectionState()
    class Selected(var expertId: Long, var expertName: String, val dates: List<BookingDay>, val index: Int) : ExpertSelectionState()
}
