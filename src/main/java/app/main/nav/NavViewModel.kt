/*
 * Holds the current navigation state for MainNavFragment as a single observable value that starts
 * at Home. Calling search emits a Search state that carries the query and the views for shared
 * elements, and resetState returns to Home.
 */
package app.main.nav

import android.view.View
import androidx.lifecycle.LiveData
import app.ui.util.SingleLiveEvent

class NavViewModel {

    private val stateLive = SingleLiveEvent<NavState>()

    /**
     * Exposed as read-only LiveData so only this class can emit states.
     */
    val state: LiveData<NavState> = stateLive

    init {
        resetState()
    }

    fun search(query: String, sharedElements: List<View>, transitionNames: List<String>?) {
        stateLive.value = Search(
            query = query,
            sharedElements = sharedElements,
            transitionNames = transitionNames
        )
    }

    fun resetState() {
        stateLive.value = Home()
    }

    abstract class NavState

    class Home : NavState()

    class Search(
        val query: String,
        val sharedElements: List<View>,
        val transitionNames: List<String>?
    ) : NavState()

    class PopBack : NavState() {
        var clearStack = false
    }
}
