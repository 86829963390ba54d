/*
 * Builds the client-role list: getClients keeps the hard-coded roles whose grades overlap the
 * requested ones, turns each into a label under a title header and posts it to items. toRoleItem
 * then turns a chosen ClientRole into a PerfectSearch carrying that role's grades.
 */
package com.capgemini.oscar.screens.perfect_match.fragments.client

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.search.ClientRole
import com.capgemini.oscar.application.MainApplication
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.feed.item.HeaderItem
import app.feed.item.LabelItem
import app.perfectmatch.PerfectSearch
import app.ui.win.model.AbstractViewModel
import kotlinx.coroutines.launch

class PMClientViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    private val mutableItems = MutableLiveData<List<AbstractViewModel>>()
    val items: LiveData<List<AbstractViewModel>> = mutableItems
    /**
     * Holds the last filtered role list and stays null until a non-null getClients call has run
     * its coroutine.
     */
    private var roles: List<ClientRole>? = null

    fun getClients(clientRoles: List<String>?) {
        // A null grade list leaves items untouched, so observers keep whatever list they had.
        if (clientRoles == null) return
        launch {
            withLoading {
                // Grades are matched as exact strings: requesting ["F1"] keeps the last two roles,
                // ["A", "Z"] keeps the first two, and an empty list keeps none, leaving only the
                // header.
                val allRoles = listOf(
                    ClientRole(
                        MainApplication.INSTANCE.resources.getString(R.string.perfect_match_client_architect),
                        listOf("A", "B", "C", "D")
                    ), ClientRole(
                        MainApplication.INSTANCE.resources.getString(R.string.perfect_match_client_expert),
                        listOf("A", "B", "C", "D")
                    ),                    ClientRole(
                        MainApplication.INSTANCE.resources.getString(R.string.perfect_match_client_vp),
                        listOf("E", "F", "F1", "F2")
                    ), ClientRole(
                        MainApplication.INSTANCE.resources.getString(R.string.perfect_match_client_cox),
                        listOf("E", "F", "F1", "F2")
                    )
                )
                // keep only the client roles sharing at least one grade with the requested ones
                roles = allRoles.filter { clientRole -> clientRole.roles.any { role -> clientRoles.contains(role) } }
                // The !! holds because roles was assigned just above in the same coroutine.
                val items = this@PMClientViewModel.toItems(roles!!).toMutableList()
                // The header goes first, ahead of the role labels in their listed order.
                items.add(0, HeaderItem(MainApplication.INSTANCE.resources.getString(R.string.perfect_match_client_title)))
                this@PMClientViewModel.mutableItems.postValue(items)
            }
        }
    }

    /**
     * Throws ClassCastException unless item is a ClientRole, such as the first argument toItems
     * gives each LabelItem.
     */
    fun toRoleItem(item: Any): PerfectSearch {
        return PerfectSearch(neededGrade = (item as ClientRole).roles)
    }

    private fun toItems(clientRoles: List<ClientRole>): List<AbstractViewModel> {
        return clientRoles.map { role -> LabelItem(role, role.name) }
    }

}
