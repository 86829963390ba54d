/*
 * Runs a step-by-step search wizard in which each step maps to a fragment and a progress range,
 * and the shown step is published through navigation. initialize must run first: it fills the
 * step-to-fragment map and shows the starting step. After that, proceedWithResult merges each
 * step's answer into one shared PerfectSearch and then advances, loads data for follow-up steps,
 * or runs the final search. Steps after REASON are appended according to the chosen reason, and
 * goBack or clearNavSteps remove them again.
 */
package com.capgemini.oscar.screens.perfect_match

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.datacache.locale.LocaleDataCache
import app.perfectmatch.client.ui.ClientFragment as PMClientFragment
import app.perfectmatch.group.GroupOfferFragment
import app.perfectmatch.language.LanguageFragment as PMLanguageFragment
import app.perfectmatch.location.LocationFragment
import app.perfectmatch.noresult.NoResultFragment
import app.perfectmatch.reason.ReasonFragment
import app.perfectmatch.suboffer.SubOfferFragment as PMSubOfferFragment
import app.repository.PerfectMatchRepository
import com.capgemini.oscar.api.errors.SearchNoResultException
import com.capgemini.oscar.api.models.offers.OfferType
import com.capgemini.oscar.api.models.search.EnumReasonValue
import com.capgemini.oscar.api.models.search.EnumStepPerfectMatch
import com.capgemini.oscar.api.models.search.PerfectMatch
import com.capgemini.oscar.api.models.search.Reason
import kotlinx.coroutines.launch
import java.util.Locale
import app.perfectmatch.ClientListener
import app.perfectmatch.PerfectSearch
import app.perfectmatch.ScreenNameProvider

class PerfectMatchViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val repository: PerfectMatchRepository,
    private val dataCache: LocaleDataCache
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    // Progress range of a step and the fragment shown for it
    data class Navigation(val progressStart: Int, val progressEnd: Int, val fragment: Fragment)

    private val navigations: MutableMap<EnumStepPerfectMatch, Navigation> = mutableMapOf()
    /**
     * Ordered steps walked by stepIndex; only these three are fixed, the rest are appended per
     * reason.
     */
    private val steps = mutableListOf<EnumStepPerfectMatch>(
        EnumStepPerfectMatch.OFFER,
        EnumStepPerfectMatch.SUB_OFFER,
        EnumStepPerfectMatch.REASON,
    )

    private val mutableNavigation = MutableLiveData<Navigation>()
    val navigation: LiveData<Navigation> get() = mutableNavigation

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = mutableLoading
    /**
     * Index into steps of the shown step; after a no-result it points one past the end.
     */
    private var stepIndex: Int = 0
    /**
     * Steps appended by the last successful getInformation, kept so they can be removed again.
     */
    private var navSteps: List<EnumStepPerfectMatch>? = null
    /**
     * Step the wizard was opened at; goBack does not move before it.
     */
    private var selectedStep: EnumStepPerfectMatch? = null
    /**
     * Collects every step's answers and is sent as-is to the repository.
     */
    private var searchRequest = PerfectSearch()

    val currentFragment: ScreenNameProvider?
        get() = mutableNavigation.value?.fragment as? ScreenNameProvider

    fun initialize(
        listener: ClientListener,
        stepPerfectMatch: EnumStepPerfectMatch?,
        groupOfferId: Long,
        offerId: Long,
        offerType: OfferType?
    ) {
        // -1 means no id was passed and is stored as null.
        searchRequest.offerGroupId = if (groupOfferId != -1L) groupOfferId else null
        searchRequest.offerId = if (offerId != -1L) offerId else null
        selectedStep = stepPerfectMatch
        // With no explicit step, stepIndex stays 0 and the wizard opens at OFFER.
        if (stepPerfectMatch != null) {
            stepIndex = steps.indexOf(stepPerfectMatch)
        }
        // Progress ranges chain up to 100: OFFER 0–15, SUB_OFFER 15–30, REASON 30–50, PLACE 50–70,
        // LANGUAGE 70–85, CLIENT 85–100.
        navigations[EnumStepPerfectMatch.OFFER] = Navigation(
            0,
            15,
            GroupOfferFragment.newInstance(listener, offerType)
        )
        navigations[EnumStepPerfectMatch.SUB_OFFER] = Navigation(
            15,
            30,
            PMSubOfferFragment.newInstance(listener, groupOfferId, offerType)
        )
        navigations[EnumStepPerfectMatch.REASON] = Navigation(30, 50, ReasonFragment.newInstance(listener))
        navigations[EnumStepPerfectMatch.PLACE] = Navigation(50, 70, LocationFragment.create(listener))
        navigations[EnumStepPerfectMatch.LANGUAGE] = Navigation(70, 85, PMLanguageFragment.create(listener))
        navigations[EnumStepPerfectMatch.CLIENT] = Navigation(85, 100, PMClientFragment.create(listener))

        showNavigation(steps[stepIndex])
    }

    private fun showNavigation(stepPerfectMatch: EnumStepPerfectMatch) {
        mutableNavigation.value = navigations[stepPerfectMatch]
    }

    /**
     * Fetches with the request built so far, primes the language and client fragments with the
     * returned options, then appends the reason's steps and shows the first of them.
     */
    fun getInformation(body: PerfectSearch?) {
        launch {
            withLoading {
                try {
                    val information = fetchPerfectMatch()
                    // An empty result takes the same no-result path as a thrown
                    // SearchNoResultException.
                    if (isResultMissing(body?.reason, information)) {
                        throw SearchNoResultException("")
                    }
                    with(navigations[EnumStepPerfectMatch.LANGUAGE]!!.fragment as PMLanguageFragment) {
                        setSelectedLanguages(information.availableLanguages)
                    }
                    with(navigations[EnumStepPerfectMatch.CLIENT]!!.fragment as PMClientFragment) {
                        searchFilters = information.availableGrade
                    }
                    navSteps = body?.reason!!.goTo.nav
                    // With nav [PLACE, LANGUAGE], steps become OFFER, SUB_OFFER, REASON, PLACE,
                    // LANGUAGE and stepIndex moves from 2 to 3.
                    steps.addAll(navSteps!!)
                    stepIndex++
                    showNavigation(steps[stepIndex])
                } catch (e: SearchNoResultException) {
                    // Nothing was appended, so stepIndex becomes 3 == steps.size; goBack then
                    // steps back to 2 and reshows REASON.
                    stepIndex++
                    mutableNavigation.value = Navigation(50, 51, NoResultFragment.newInstance())
                }
            }
        }
    }

    /**
     * Only ANSWER (needs languages) and MEETING (needs languages and grades) can be missing; a
     * null reason or any other value counts as present.
     */
    private fun isResultMissing(reason: Reason?, result: PerfectMatch): Boolean {
        when (reason?.value ?: return false) {
            EnumReasonValue.ANSWER -> {
                return result.availableLanguages.isNullOrEmpty()
            }
            EnumReasonValue.MEETING -> {
                return result.availableLanguages.isNullOrEmpty() || result.availableGrade.isNullOrEmpty()
            }
            else -> {
            }
        }
        return false
    }

    /**
     * Before the last step it advances; at the last step a reason other than EXPLANATION triggers
     * getInformation; otherwise the final search runs.
     */
    fun proceedWithResult(result: PerfectSearch?) {
        // Merging first means getInformation and search both see this step's answer.
        result?.let { searchRequest.merge(it) }
        if (stepIndex < steps.lastIndex) {
            advanceStep(result)
        } else if (result?.reason != null && result.reason!!.value != EnumReasonValue.EXPLANATION) {
            getInformation(result)
        } else {
            search()
        }
    }

    fun goBack() {
        if (stepIndex > 0) {
            // The stepIndex >= steps.size check covers the no-result screen, which has no entry in
            // steps.
            if (selectedStep == null || stepIndex >= steps.size || steps[stepIndex] != selectedStep) {
                stepIndex--
                val showStep = steps[stepIndex]
                // Returning to REASON drops the reason-dependent steps and their answers, so
                // another reason starts from a clean request.
                if (showStep == EnumStepPerfectMatch.REASON) {
                    if (navSteps != null) {
                        steps.removeAll(navSteps!!)
                    }
                    searchRequest.reason = null
                    searchRequest.languages = null
                    searchRequest.placeId = null
                    searchRequest.neededGrade = null
                    navSteps = null
                }
                showNavigation(showStep)
            } else {
                // Null is published when there is no earlier step in this flow.
                mutableNavigation.value = null
            }
        } else {
            mutableNavigation.value = null
        }
    }

    /**
     * Same reset goBack does on reaching REASON, applied only while REASON is current.
     */
    fun clearNavSteps() {
        if (steps[stepIndex] == EnumStepPerfectMatch.REASON) {
            if (navSteps != null) {
                steps.removeAll(navSteps!!)
            }
            searchRequest.reason = null
            searchRequest.languages = null
            searchRequest.placeId = null
            searchRequest.neededGrade = null
            navSteps = null
        }
    }

    fun advanceStep(result: PerfectSearch?) {
        when (steps[stepIndex]) {
            EnumStepPerfectMatch.OFFER -> {
                ++stepIndex
                val showStep = steps[stepIndex]
                // result and its offerGroupId must be non-null when leaving OFFER.
                with(navigations[showStep]!!.fragment as PMSubOfferFragment) { offerKey = result!!.offerGroupId!! }
                showNavigation(showStep)
            }
            else -> {
                ++stepIndex
                // Clamped so a call at the last step reshows it instead of indexing past the end.
                if (stepIndex > steps.lastIndex) {
                    stepIndex = steps.lastIndex
                }
                showNavigation(steps[stepIndex])
            }
        }
    }

    fun search() {
        launch {
            withLoading {
                // Without chosen languages the device language is sent uppercased, e.g. "en"
                // becomes "EN".
                if (searchRequest.languages.isNullOrEmpty()) {
                    searchRequest.languages = listOf(Locale.getDefault().language.toUpperCase(Locale.getDefault()))
                }
                val search = fetchPerfectMatch()
                dataCache.savePerfectMatch(search)

                // Set to true only after the result is cached; this class never resets it.
                mutableLoading.value = true
            }
        }
    }

    suspend fun fetchPerfectMatch(): PerfectMatch {
        val result = repository.getPerfectMatch(searchRequest)
        return result
    }
}
