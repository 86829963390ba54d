/*
 * Reads and writes the current user's profile data through MainApi: the guest token, the profile,
 * sectors, feedback reasons and feedback, onboarding details and the update priority. Each method
 * wraps its API call in catchCommonExceptions, so failures surface as the exception types listed
 * in its @Throws. The only state held apart from the API is UserManager, which getPersonalProfile
 * fills with feature flags. Because those flags are saved before the profile is fetched, code that
 * reads them from UserManager needs getPersonalProfile to have finished first.
 */
package app.repository

import app.core.ui.UserManager
import com.capgemini.oscar.api.GenericPostResponse
import com.capgemini.oscar.api.api.MainApi
import com.capgemini.oscar.api.errors.AuthenticationException
import com.capgemini.oscar.api.errors.MissingMandatoryFieldException
import com.capgemini.oscar.api.errors.NoInternetException
import com.capgemini.oscar.api.errors.ParsingException
import com.capgemini.oscar.api.errors.SearchNoResultException
import com.capgemini.oscar.api.errors.ServerException
import com.capgemini.oscar.api.models.FeedbackBody
import com.capgemini.oscar.api.models.FeedbackResponse
import com.capgemini.oscar.api.models.profile.GuestToken
import com.capgemini.oscar.api.models.profile.OnBoardingBody
import com.capgemini.oscar.api.models.profile.Profile
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.api.models.sector.SectorPatchBody
import com.capgemini.oscar.api.models.update.UpdateConfig
import com.squareup.moshi.JsonDataException

class ProfileRepository(
    private val userManager: UserManager,
    private val api: MainApi
) {

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class,
        Exception::class
    )
    /**
     * The nullable flag is passed through as is, so null goes to the API as a distinct value
     * rather than being treated as false.
     */
    suspend fun getFeedbackReasons(hasCorporateAccount: Boolean?): List<FeedbackResponse> = catchCommonExceptions {
        api.getFeedbackAsync(hasCorporateAccount)
    }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    suspend fun getGuestToken(): GuestToken = catchCommonExceptions { api.getUserTokenAsync() }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    /**
     * Two requests run one after the other inside a single wrapper, so a failure in either call
     * fails the whole method.
     */
    suspend fun getPersonalProfile(): Profile = catchCommonExceptions {
        // Saves the redirected news, user wins and industries flags before the profile request. If
        // this call throws, the profile is never requested and UserManager keeps its previous
        // flags.
        api.getFeatureFlippingAsync().features.run { userManager.saveFeatures(redirectedNews, userWins, industries) }
        // Its result is the method's return value; the feature response is used only for its side
        // effect on UserManager.
        api.getPersonalProfileAsync()
    }

    @Throws(
        SearchNoResultException::class,
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        ServerException::class,
        AuthenticationException::class
    )
    suspend fun getSectors(): List<Sector> = catchCommonExceptions { api.getPersonalSectorsAsync() }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class,
        Exception::class
    )
    suspend fun getUpdatePriority(): UpdateConfig = catchCommonExceptions { api.getUpdatePriorityAsync() }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    /**
     * OnBoardingBody takes the phone number first and the language second, the reverse of this
     * method's parameter order, so both orders need checking when either one changes.
     */
    suspend fun postOnboarding(language: String, phoneNumber: String): GenericPostResponse = catchCommonExceptions {
        api.postOnBoardingAsync(OnBoardingBody(phoneNumber, language))
    }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    suspend fun saveSectors(sectors: List<Sector>): GenericPostResponse = catchCommonExceptions {
        // The whole list is wrapped in one patch body and sent in one request, so the server
        // receives the full selection rather than individual changes.
        val bodyOperatorFirst = SectorPatchBody(sectors)
        api.saveSectorsAsync(bodyOperatorFirst)
    }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    /**
     * The caller builds the complete FeedbackBody, and this method forwards it without checking or
     * changing it.
     */
    suspend fun sendFeedback(feedbackBody: FeedbackBody): GenericPostResponse = catchCommonExceptions {
        api.postFeedbackAsync(feedbackBody)
    }
}
