/*
 * Publishes navigation events through LiveData: construction emits a clear event, and navigate
 * emits a child event wrapping the topic selection.
 */
package app.cxo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.capgemini.oscar.screens.main.sso.cxo.topic.MainCxOViewModel

class CxONavController() {

    private val mutableState = MutableLiveData<NavEvent>()
    val state: LiveData<NavEvent> = mutableState

    fun navigate(nav: MainCxOViewModel.TopicSelection) {
        // LiveData.setValue must run on the main thread.
        mutableState.value = ChildNavEvent(nav)
    }

    init {
        showHome()
    }

    fun showHome() {
        mutableState.value = ClearNavEvent()
    }
}
