/*
 * Loads one expert's profile from the local data cache and exposes it to the screen as LiveData,
 * together with favorite state, a live availability status and a contact-details fallback. A
 * screen first calls initWith or initGuestWith, which records the expert id and caches the Expert
 * object. getAvailability, onFavoriteClicked and the contact fallback then depend on that recorded
 * id and cached Expert. Background work runs in the base class's launch, and each LiveData write
 * is switched to the main dispatcher.
 */
package com.capgemini.oscar.screens.expert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.expert.EnumTypeExpertDisponibility
import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.application.MainApplication
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.repository.ExpertRepository
import app.datacache.locale.LocaleDataCache
import app.converters.ExpertMapper
import app.favorite.folder2.BottomSheetManager
import app.expert.profile.ProfileViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class ExpertProfileViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    ioDispatcher: CoroutineDispatcher,
    private val repository: ExpertRepository,
    private val dataCache: LocaleDataCache,
    private val expertConverter: ExpertMapper,
    private val bottomSheetManager: BottomSheetManager
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    private var expent: Expert? = null
    /**
     * Holds the last id passed to an init method, so a repeated init with the same id does
     * nothing.
     */
    private var currentExpertId: Long? = null

    private val mutableExpertData: MutableLiveData<ProfileViewState> = MutableLiveData()
    val expertData: LiveData<ProfileViewState> = mutableExpertData
    private val mutableFavorite: MutableLiveData<Boolean?> = MutableLiveData()
    val favorite: LiveData<Boolean?> = mutableFavorite
    private val mutableContactInfo: MutableLiveData<AppointmentViewState?> = MutableLiveData()
    val contactInfo: LiveData<AppointmentViewState?> = mutableContactInfo
    private val mutableDisponibility: MutableLiveData<EnumTypeExpertDisponibility?> = MutableLiveData()
    val disponibility: LiveData<EnumTypeExpertDisponibility?> = mutableDisponibility

    /**
     * Needs an init call first. A successful availability request clears contactInfo to null. Any
     * exception, including the one from !! when no id is set, falls through to the contact-details
     * path.
     */
    fun getAvailability() {
        launch {
            safeCall {
                try {
                    repository.getExpertAvailability(currentExpertId!!, Date(), 1)

                    withContext(Dispatchers.Main) {
                        mutableContactInfo.value = null
                    }
                } catch (ex: Exception) {
                    // When the availability request fails, offer the expert's direct contact details instead
                    expent?.let {
                        val contact = AppointmentViewState(it.firstName!!, it.email, it.phone, skype = "skype:${it.email}?chat")
                        withContext(Dispatchers.Main) {
                            mutableContactInfo.value = contact
                        }
                    }
                }
            }
        }
    }

    /**
     * A null id returns at once. Any failure from the request or from the enum conversion is only
     * logged, and disponibility keeps its previous value.
     */
    fun getStatus(expentId: Long?) {
        expentId ?: return
        launch {
            try {
                val dispoStr: String = repository.getExpertStatus(expentId)
                val disponibility = EnumTypeExpertDisponibility.Companion.valueOf(dispoStr)

                withContext(Dispatchers.Main) {
                    mutableDisponibility.value = disponibility
                }
            } catch (ex: Exception) {
                timber.log.Timber.e(ex)
            }
        }
    }
    /**
     * The guest variant loads the profile only, with no favorite lookup and no quota warning. The
     * id is recorded before the cache lookup, so if the expert is missing, calling again with the
     * same id will not try again.
     */
    fun initGuestWith(expertId: Long?) {
        if (currentExpertId != expertId && expertId != null) {
            currentExpertId = expertId
            launch {
                val expert = dataCache.getExpert(expertId)

                expert?.let {
                    expent = it
                    val expertData = expertConverter.toExpertDetails(expert)

                    withContext(Dispatchers.Main) {
                        mutableExpertData.value = ProfileViewState(expertData, null)
                    }
                }
            }
        }
    }

    fun initWith(expertId: Long?) {
        if (currentExpertId != expertId && expertId != null) {
            currentExpertId = expertId
            launch {
                val expert = dataCache.getExpert(expertId) ?: return@launch
                expent = expert
                val expertData = expertConverter.toExpertDetails(expert)
                // The favorite state is resolved before anything is published, so favorite is
                // posted before expertData.
                val isFavorite = bottomSheetManager.checkFavorite(expert)
                withContext(Dispatchers.Main) {
                    mutableFavorite.value = isFavorite
                }
                withContext(Dispatchers.Main) {
                    mutableExpertData.value = ProfileViewState(expertData, null)
                }
                // Warn once half or less of the remaining credit is left
                expertData.quota?.let {
                    // Whitelisted or hidden profiles never warn. With limit 10, a credit of 5
                    // warns, but a credit of 6 does not.
                    if(!it.isWhitelisted && !expertData.isHide && it.credit <= it.limit /2)
                    {
                        val message = MainApplication.INSTANCE.getString(R.string.error_ant_messages_credit, it.credit)
                        val button = MainApplication.INSTANCE.getString(R.string.common_string_ok)
                        // The callback is empty, so the button only dismisses the message.
                        displayMessageWithRetry(message, button) {
                        }
                    }
                }


            }
        }
    }

    /**
     * Does nothing until an init call has cached an Expert. The callback's Boolean replaces the
     * favorite value.
     */
    fun onFavoriteClicked() {
        expent?.let {
            launch {
                bottomSheetManager.onFavoriteClicked(it) {
                    mutableFavorite.value  = it
                }
            }
        }
    }

    /**
     * Feeds the contact fallback. Only the name is non-null.
     */
    data class AppointmentViewState(
        val expertName: String,
        val mail: String?,
        val phone: String?,
        val skype: String?
    )
}
