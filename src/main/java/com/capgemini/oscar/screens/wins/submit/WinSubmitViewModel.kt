/*
 * Holds a win submission form: a title, a description, a chosen customer and one of its
 * opportunities. The screen feeds text through the setters and picks through selectClient and
 * selectOpportunity. Client and opportunity searches emit list cells or a message. Opportunities
 * for a customer are fetched once and later searched from that cached list. checkForms flags gaps,
 * submitWin sends the win built from the current fields, and updateView re-emits stored values so
 * a view can restore them.
 */
package com.capgemini.oscar.screens.wins.submit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.win.model.AbstractViewModel
import app.converters.WinMapper
import app.repository.WinRepository
import app.win.state.OpportunityDetailViewState
import app.hilt.submit.opportunity.DisplayType
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.ui.util.SingleLiveEvent
import com.capgemini.oscar.api.errors.NoResultException
import com.capgemini.oscar.api.models.win.Opportunity
import com.capgemini.oscar.api.models.win.ThorCustomer
import com.capgemini.oscar.api.models.win.Win
import com.capgemini.oscar.application.MainApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.capgemini.oscar.R

class WinSubmitViewModel(snackBar: ErrorSnackBar,
                snackBarWithRetry: ErrorSnackbarPresenter,
                authenticationNavigator: AuthNavigator,
                ioDispatcher: CoroutineDispatcher,
                private val winsConverter: WinMapper,
                private val winsRepository: WinRepository) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    /**
     * Written only through setTitle, which also mirrors the value into titleStateLive; description
     * works the same way through setDescription.
     */
    var title: String? = null
        private set
    var description: String? = null
        private set

    /**
     * The customer and opportunity picks are read by checkForms, reSubmitWin and updateView;
     * clearSelection resets them together with the opportunities list.
     */
    var selectedCustomer: ThorCustomer? = null
    /**
     * Cached result of getOpportunities, which searchOpportunity filters instead of calling the
     * repository, so it stays null until a fetch runs and after clearSelection.
     */
    var opportunities: List<Opportunity>? = null

    var selectedOpportunity: Opportunity? = null

    /**
     * The missing flags are set only by checkForms; anyMissing is the OR of the three specific
     * flags.
     */
    private val anyMissing = MutableLiveData<Boolean>()
    val anyMissingLive: LiveData<Boolean> = anyMissing

    private val titleMissing = MutableLiveData<Boolean>()
    val titleMissingLive: LiveData<Boolean> = titleMissing

    private val descriptionMissing = MutableLiveData<Boolean>()
    val descriptionMissingLive: LiveData<Boolean> = descriptionMissing

    private val opportunityMissing = MutableLiveData<Boolean>()
    val opportunityMissingLive: LiveData<Boolean> = opportunityMissing

    private val titleState = MutableLiveData<String>()
    val titleStateLive: LiveData<String> = titleState

    private val descriptionState = MutableLiveData<String>()
    val descriptionStateLive: LiveData<String> = descriptionState

    private val opportunityViewState = MutableLiveData<OpportunityViewState>()
    val opportunityViewStateLive: LiveData<OpportunityViewState> = opportunityViewState

    /**
     * Receives result cells from both client and opportunity searches, and an empty list whenever
     * a search fails or its query is too short.
     */
    private val itemsEvent = SingleLiveEvent<List<AbstractViewModel>>()
    val itemsEventLive: LiveData<List<AbstractViewModel>> = itemsEvent

    private val errorMessageEvent = SingleLiveEvent<String>()
    val errorMessageEventLive: LiveData<String> = errorMessageEvent

    private val minLengthMessageEvent = SingleLiveEvent<String>()
    val minLengthMessageEventLive: LiveData<String> = minLengthMessageEvent

    private val selectedClientIdEvent = SingleLiveEvent<String>()
    val selectedClientIdEventLive: LiveData<String> = selectedClientIdEvent

    private val selectedOpportunityIdEvent = SingleLiveEvent<String>()
    val selectedOpportunityIdEventLive: LiveData<String> = selectedOpportunityIdEvent

    private val opportunityDetailState = MutableLiveData<OpportunityDetailViewState>()
    val opportunityDetailStateLive: LiveData<OpportunityDetailViewState> = opportunityDetailState

    private val winSubmittedState = MutableLiveData<WinSubmittedViewState>()
    val winSubmittedStateLive: LiveData<WinSubmittedViewState> = winSubmittedState

    fun setDescription(description: String?) {
        this.description = description
        descriptionState.postValue(description)
    }

    fun setTitle(name: String?) {
        this.title = name
        titleState.postValue(name)
    }

    fun checkForms() = launch {
        // isNullOrEmpty counts null and "" as missing but not whitespace, so a single-space title
        // passes. Example: title "x", description "", customer and opportunity set gives
        // descriptionMissing true and anyMissing true; a customer without an opportunity also
        // counts as missing.
        val isTitleMissing = title.isNullOrEmpty()
        titleMissing.postValue(isTitleMissing)
        val isDescriptionMissing = description.isNullOrEmpty()
        descriptionMissing.postValue(isDescriptionMissing)
        val isOpportunityMissing = selectedCustomer == null || selectedOpportunity == null
        opportunityMissing.postValue(isOpportunityMissing)
        anyMissing.postValue(isTitleMissing || isDescriptionMissing || isOpportunityMissing)
    }

    fun clearSelection() {
        selectedCustomer = null
        opportunities = null
        selectedOpportunity = null
    }

    fun getClients(query: String?) = launch {
        // The trimmed query needs at least three characters: "  ab " trims to "ab" and gets the
        // min-length message, while " abc " searches for "abc".
        val search = query?.trim()
        if (search != null && search.length >= 3) {
            try {
                val fetchedOpportunities = winsRepository.getClientsList(search)
                var items = winsConverter.toCustomerCells(fetchedOpportunities, search)
                // An empty conversion becomes a NoResultException so it takes the same catch path
                // as a repository failure: the list is cleared first, then the exception message
                // is sent.
                if (items.isNullOrEmpty()){
                    throw(NoResultException(R.string.win_submit_no_client))
                }
                withContext(Dispatchers.Main) { itemsEvent.value = items }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { itemsEvent.value = emptyList<AbstractViewModel>() }
                withContext(Dispatchers.Main) { errorMessageEvent.value = e.message }
            }
        } else {
            withContext(Dispatchers.Main) { itemsEvent.value = emptyList<AbstractViewModel>() }
            // The 3 passed to getString matches the length check above, so the two must change
            // together; searchOpportunity repeats the same pair.
            withContext(Dispatchers.Main) { minLengthMessageEvent.value = MainApplication.INSTANCE.getString(R.string.win_submit_query_min_length, 3) }
        }
    }

    fun getOpportunities(thorId: String?) = launch {
        withLoading {
            try {
                // The list is stored before the empty check, so an empty result stays cached;
                // failures only emit an error message and leave itemsEvent untouched.
                opportunities = winsRepository.getOpportunitiesList(thorId)
                if (opportunities.isNullOrEmpty()){
                    throw(NoResultException(R.string.win_submit_no_opportunities))
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { errorMessageEvent.value = e.message }
            }
        }
    }

    /**
     * Choosing CLIENT discards the customer, its opportunity list and the chosen opportunity; any
     * other type loads opportunities for the given thorId.
     */
    fun onDisplayTypeSelected(displayType: DisplayType, thorId: String?) {
        if (displayType == DisplayType.CLIENT) {
            clearSelection()
        } else {
            getOpportunities(thorId)
        }
    }

    fun getOpportunityRecap(id: String) {
        launch {
            withLoading {
                // The fetched opportunity replaces the current selection before its detail is set
                // on the main thread.
                val opportunity = winsRepository.getOpportunity(id)
                selectedOpportunity = opportunity
                val opportunityDetailViewState = winsConverter.toOpportunityDetail(opportunity)
                withContext(Dispatchers.Main) { opportunityDetailState.value = opportunityDetailViewState }
            }
        }
        // Runs as soon as launch returns, not after the fetch, so it posts detail for whatever
        // opportunity was selected at that moment, if any.
        selectedOpportunity?.let { opportunity ->
            opportunityDetailState.postValue(winsConverter.toOpportunityDetail(opportunity))
        }
    }

    /**
     * Runs inside withLoading from submitWin, which the retry action also calls. Any exception,
     * including one from a null title, customer or opportunity hit by the !! operators, ends in a
     * retry message whose callback runs submitWin again.
     */
    suspend fun reSubmitWin() {
        try {
            val win = Win(0L, "0", title, description, true, selectedCustomer!!, selectedOpportunity!!)
            winsRepository.submitWin(win)
            val clientName = selectedCustomer!!.name
            val winSubmittedViewState = WinSubmittedViewState(clientName, title!!)
            withContext(Dispatchers.Main) { winSubmittedState.value = winSubmittedViewState }
        } catch (e: Exception) {
            displayMessageWithRetry(e.message, callback = SubmitRetryAction(this))
        }
    }

    fun searchOpportunity(query: String?) = launch {
        val search = query?.trim()
        if (search != null && search.length >= 3) {
            try {
                // Filters the list cached by getOpportunities, with the same three-character rule
                // and error handling as getClients.
                var items = winsConverter.toOpportunityCells(opportunities, search)
                if (items.isNullOrEmpty()){
                    throw(NoResultException(R.string.win_submit_no_opportunity_found))
                }
                withContext(Dispatchers.Main) { itemsEvent.value = items }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { itemsEvent.value = emptyList<AbstractViewModel>() }
                withContext(Dispatchers.Main) { errorMessageEvent.value = e.message }
            }
        } else {
            withContext(Dispatchers.Main) { itemsEvent.value = emptyList<AbstractViewModel>() }
            withContext(Dispatchers.Main) { minLengthMessageEvent.value = MainApplication.INSTANCE.getString(R.string.win_submit_query_min_length, 3) }
        }
    }

    /**
     * Stores the pick and emits the customer's thorId as an event; selectOpportunity does the same
     * for opportunities.
     */
    fun selectClient(client: ThorCustomer) {
        selectedCustomer = client
        selectedClientIdEvent.postValue(client.thorId)
    }

    fun selectOpportunity(opportunity: Opportunity) {
        selectedOpportunity = opportunity
        selectedOpportunityIdEvent.postValue(opportunity.thorId)
    }

    fun submitWin() = launch {
        withLoading {
            reSubmitWin()
        }
    }

    /**
     * Re-emits only values that are set, so a null title or description leaves the old LiveData
     * value in place.
     */
    fun updateView() = launch {
        title?.let { text ->
            withContext(Dispatchers.Main) { titleState.value = text }
        }
        description?.let { text ->
            withContext(Dispatchers.Main) { descriptionState.value = text }
        }
        selectedCustomer?.let { customer ->
            selectedOpportunity?.let { opportunity ->
                val text = "${opportunity.accountName}\nID: ${opportunity.accountId}"
                withContext(Dispatchers.Main) { opportunityViewState.value = OpportunityViewState(customer.name, text) }
            }
        }
    }

    /**
     * Emitted once a submit succeeds, with the customer's name and the submitted title.
     */
    data class WinSubmittedViewState(
            val clientName: String,
            val title: String
    )

    /**
     * clientName is the customer's name; opportunity holds the two-line text built in updateView.
     */
    data class OpportunityViewState(
            val clientName: String,
            val opportunity: String
    )
}
