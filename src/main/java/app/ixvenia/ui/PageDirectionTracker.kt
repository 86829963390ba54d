/*
 * Compares each reported position with the stored one and emits it on backwardEvents or
 * forwardEvents, updating the stored value first; a repeated position emits nothing.
 */
package app.ixvenia.ui

import app.ui.util.SingleLiveEvent

/**
 * Tracks the position of the current page and emits events for forward or backward navigation.
 */
class PageDirectionTracker {
    /**
     * Starts at -1, so the first report of 0 or more counts as forward.
     */
    var currentPage: Int = -1

    val backwardEvents = SingleLiveEvent<Int>()
    val forwardEvents = SingleLiveEvent<Int>()

    fun onPageChanged(position: Int) {
        if (currentPage != position) {
            if (position < currentPage) {
                currentPage = position
                backwardEvents.value = position
            } else if (position > currentPage)  {
                currentPage = position
                forwardEvents.value = position
            }
        }
    }

    /**
     * Moves to 0 without emitting, so a following report of 0 emits nothing.
     */
    fun resetToStart() {
        currentPage = 0
    }

    fun reset() {
        backwardEvents.clearObservers()
        forwardEvents.clearObservers()
    }
}
