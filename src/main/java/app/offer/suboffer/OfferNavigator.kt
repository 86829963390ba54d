/*
 * Holds the latest navigation event in LiveData for observers such as OfferNavFragment, and each
 * show call replaces that value.
 */
package app.offer.suboffer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.capgemini.oscar.screens.main.sso.offer.group_offer.MainGroupOfferViewModel

class OfferNavigator {
    private val navEventsMutable = MutableLiveData<NavEvent>()
    val navEvents :LiveData<NavEvent> = navEventsMutable

    init {
        // Starts with a MainOfferEvent and uses setValue, so it must be created on the main
        // thread.
        showMainOffer()
    }
    fun showSubOffer(subOfferNav: MainGroupOfferViewModel.OfferClickEvent) {
        navEventsMutable.value = ChildNavEvent(subOfferNav)
    }

    fun showMainOffer() {
        navEventsMutable.value = MainOfferEvent()
    }
}
