/*
 * Decides where the splash screen sends the user at start-up and publishes each outcome through
 * LiveData that the screen observes. routeUser reads the last logged email and the user type, then
 * takes either the guest path or the SSO path. The SSO path loads the profile, folders and sectors
 * before it picks the main, deep-link, sector-choice or authentication target. checkUpdatePriority
 * and sendLink run separately from routing and post an update priority and a localized message
 * about a shared link.
 */
package com.capgemini.oscar.screens.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.capgemini.oscar.R
import com.capgemini.oscar.api.errors.AuthenticationException
import com.capgemini.oscar.api.models.User
import com.capgemini.oscar.application.MainApplication
import app.converters.ProfileConverter
import app.repository.NewsRepository
import app.repository.ProfileRepository
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.core.ui.UserManager
import app.favorite.FavoriteManager
import sector.storage.SectorManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class SplashViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    ioDispatcher: CoroutineDispatcher,
    private val newsRepository: NewsRepository,
    private val profileRepository: ProfileRepository,
    private val profileConverter: ProfileConverter,
    private val favoriteManager: FavoriteManager,
    private val userManager: UserManager,
    private val sectorManager: SectorManager
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    private val priorityData = MutableLiveData<Int>()
    val priority: LiveData<Int> = priorityData
    private val linkData = MutableLiveData<String>()
    val link: LiveData<String> = linkData
    private val navigationData = MutableLiveData<NavigationTarget>()
    val navigation: LiveData<NavigationTarget> = navigationData

    /**
     * If there is no stored email, or the type after login is neither SSO nor GUEST, the user goes
     * to authentication. Only the SSO path receives the deep link.
     */
    fun routeUser(sendDeepLink: String?) {
        val email = userManager.lastLoggedEmail
        if (email != null) {
            userManager.login(email)
            when (userManager.userType) {
                UserManager.UserType.SSO -> {
                    connectSSOUser(sendDeepLink)
                }
                UserManager.UserType.GUEST -> {
                    connectGuestUser()
                }
                else -> {
                    navigationData.value = NavigationTarget.AUTH_ACTIVITY
                }
            }
        } else {
            navigationData.value = NavigationTarget.AUTH_ACTIVITY
        }
    }

    /**
     * Passes a null link, so guests always land on MAIN_ACTIVITY, even when a deep link was
     * supplied.
     */
    fun connectGuestUser() = launch {
        userManager.user = User("Guest", "")
        navigateToDeepLink(null)
    }

    /**
     * All steps share one try block. A failure in the profile, folder or sector calls logs the
     * user out, shows the error and falls back to AUTH_ACTIVITY.
     */
    fun connectSSOUser(sendDeepLink: String?) {
        launch {
            try {
                val profile = profileRepository.getPersonalProfile()
                userManager.user = User(profile.firstName, profile.lastName)
                // This is stored before the sector check below, which consults
                // shouldShowOnBoarding.
                userManager.setShowOnBoarding(profile.displayOnboarding)
                favoriteManager.getFolders()
                val sections = profileRepository.getSectors()
                // Sectors are only checked when onboarding will not be shown
                if (!userManager.shouldShowOnBoarding() && sectorManager.sectorsAreCorrupt(sections)) {
                    navigationData.value = NavigationTarget.CHOOSE_SECTORS
                    // Returning here skips saveSectors, so the fetched sectors are not stored and
                    // the deep link is not followed.
                    return@launch
                }
                sectorManager.saveSectors(sections)
                navigateToDeepLink(sendDeepLink)
            } catch (exception: Exception) {
                userManager.logout()
                showErrorMessage(exception.message)
                navigationData.value = NavigationTarget.AUTH_ACTIVITY
            }
        }
    }

    fun checkUpdatePriority(versionCode: Int) = launch {
        try {
            val updateConfig = profileRepository.getUpdatePriority()
            // Compares the fetched configuration with the installed versionCode to get a priority.
            val priority = profileConverter.findUpdatePriority(updateConfig, versionCode)
            withContext(Dispatchers.Main) {
                priorityData.value = priority
            }
        } catch (e: Exception) {
            // Any failure in the fetch or the conversion posts 1, so observers always get a value.
            // Both assignments switch to Main because LiveData.value must be set on the main
            // thread.
            withContext(Dispatchers.Main) {
                priorityData.value = 1
            }
        }
    }

    /**
     * Only whether the link is null matters here, because the link text itself is not stored.
     */
    fun navigateToDeepLink(sendDeepLink: String?) {
        if (sendDeepLink != null) {
            navigationData.value = NavigationTarget.SEND_DEEP_LINK
        } else {
            navigationData.value = NavigationTarget.MAIN_ACTIVITY
        }
    }

    fun sendLink(link: String) {
        launch {
            // The catch clauses run from most specific to least: HTTP errors map to invalid,
            // authentication errors to expired, and anything else to a generic failure.
            runRequest {
                try {
                    newsRepository.shareLink(link)
                    linkData.value =
                        MainApplication.INSTANCE.resources.getString(R.string.call_to_click_link)
                } catch (e: HttpException) {
                    linkData.value =
                        MainApplication.INSTANCE.resources.getString(R.string.deeplink_invalid)
                } catch (e: AuthenticationException) {
                    linkData.value =
                        MainApplication.INSTANCE.resources.getString(R.string.deeplink_expired)
                } catch (e: Exception) {
                    linkData.value =
                        MainApplication.INSTANCE.resources.getString(R.string.deeplink_fail)
                }
            }
        }
    }

    enum class NavigationTarget {
        AUTH_ACTIVITY, MAIN_ACTIVITY, SEND_DEEP_LINK, CHOOSE_SECTORS
    }
}
