/*
 * Screen state that holds a loaded expert and that expert's bookable days.
 */
package app.screens.expert.booking

import app.expert.profile.ExpertData

sealed class BookingState {
    class Loaded(var expert: ExpertData, val dates: List<BookingDay>) : BookingState()
}
