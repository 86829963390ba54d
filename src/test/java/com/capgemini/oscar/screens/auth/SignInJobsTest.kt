/*
 * Runs sign-in, consent, onboarding, sector, sharing, push and configuration flows end to end
 * against the local backend. Most tests chain activities in the same way: act on a screen, assert
 * the class of the next started activity with started(), then launch that intent. fragment() waits
 * for a tagged fragment of the expected type. Results are then checked three ways: on the
 * UserManager that AppTest exposes, on the backend through api(), and on Robolectric shadows for
 * toasts, notifications and activity results. Tests that go past sign-in store one first, through
 * storeSignIn or by setting consent flags.
 */
package com.capgemini.oscar.screens.auth

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.sso.SsoWebFragment
import app.core.ui.UserManager
import app.dataprotection.DataProtectionNoticeSheet
import app.dataprotection.guest.GuestDataProtectionFragment
import app.profile.ProfileDetailFragment
import app.rgpd.dialog.di.SsoNoticeFragment
import app.ui.binding.AnimatedToolbarBinding
import app.ui.binding.CollapsingAppBarBinding
import app.ui.binding.CoordinatorCardBinding
import app.ui.binding.DetailBinding
import app.ui.binding.ExpertHeaderBinding
import app.ui.binding.ProfileBinding2
import app.ui.binding.ToggleListBinding
import app.ui.binding.WebPageBinding
import app.ui.binding.WebViewBinding
import com.capgemini.oscar.AppTest
import com.capgemini.oscar.R
import com.capgemini.oscar.core.ConfigurationActivity
import com.capgemini.oscar.core.notifications.OscarFirebaseMessagingService
import com.capgemini.oscar.screens.main.firebase
import com.capgemini.oscar.screens.main.guest.MainGuestActivity
import com.capgemini.oscar.screens.main.sso.MainActivity
import com.capgemini.oscar.screens.on_boarding.OnBoardingActivity
import com.capgemini.oscar.screens.profile.ProfileActivity
import com.capgemini.oscar.screens.profile.sectors.SectorActivity
import com.capgemini.oscar.screens.auth.sso.AuthActivity
import com.capgemini.oscar.screens.rgpd.DataProtectionActivity
import com.capgemini.oscar.screens.sector_update.RalroLinActivity
import com.capgemini.oscar.screens.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInJobsTest : AppTest() {

    /**
     * The application context, read on each access.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() = firebase()

    /**
     * A fragment that exists but has another type gives null, so polling goes on until the
     * timeout.
     */
    private inline fun <reified T : Fragment> AppCompatActivity.fragment(tag: String): T =
        waitFor("fragment $tag") { supportFragmentManager.findFragmentByTag(tag) as? T }

    /** The sign-in screen, drawn as the host shows it: frames follow the clock waitFor advances, so its looping animation does not spin. */
    private fun hello(): HelloLoginActivity =
        Robolectric.buildActivity(HelloLoginActivity::class.java, HelloLoginActivity.createIntent(app, null)).setup().get()

    /**
     * Returns the started intent so that the caller can launch it.
     */
    private fun started(activity: Activity, cls: Class<*>): Intent =
        nextStarted(activity).also { assertEquals(cls.name, it.component?.className) }

    private fun RecyclerView.clickFirstSector() {
        // Only holders that are laid out are returned for a position, so polling goes on until a
        // row of view type 100 is bound.
        val holder = waitFor("a sector cell") {
            (0 until (adapter?.itemCount ?: 0)).mapNotNull { findViewHolderForAdapterPosition(it) }
                .firstOrNull { it.itemViewType == 100 }
        }
        holder.itemView.performClick()
    }

    /** The notice is accepted, the sign-in page redirects with a code, the app fetches tokens, profile, folders, sectors. */
    @Test
    fun ssoSignInAcceptsTheNoticeExchangesTheCodeAndOpensOnboarding() {
        val hello = hello()
        // The linear layout starts the staff path through the SSO notice.
        hello.binding.linearLayout.performClick()
        val notice = launch<DataProtectionActivity>(started(hello, DataProtectionActivity::class.java))
        (notice.fragment<SsoNoticeFragment>("DataProtectionNoticeFragment").viewBinding as ExpertHeaderBinding).title.performClick()
        // Checked right after the title click, so the notice's consent must be stored at once.
        assertTrue(userManager.isRgpdAccepted)
        val auth = launch<AuthActivity>(started(notice, AuthActivity::class.java))
        val web = (auth.fragment<SsoWebFragment>("AuthFragment").viewBinding as WebViewBinding).webView
        // Polls until the web view has loaded a URL, which becomes the value checked below.
        val page = waitFor("the sign-in page") { shadowOf(web).lastLoadedUrl }
        // The sign-in URL must carry the PKCE challenge method S256.
        assertTrue(page.contains("code_challenge_method=S256"))
        // A redirect with a code, which the app exchanges for tokens before opening onboarding.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://app.corp.example/auth_redirect?code=abc")
        started(auth, OnBoardingActivity::class.java)
        assertEquals(UserManager.UserType.SSO, userManager.userType)
        // This is the email the local backend's profile returns.
        assertEquals("alex.martin@example.com", userManager.email)
        assertNotNull(userManager.jwtToken)
        // The auth activity reports success to whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
    }

    /** A denied sign-in closes the page with the permission error. */
    @Test
    fun aDeniedSsoSignInReturnsThePermissionError() {
        // Consent is stored first, as it would be after the notice step.
        userManager.isRgpdAccepted = true
        val auth = launch<AuthActivity>(AuthActivity.createIntent(app, null))
        val web = (auth.fragment<SsoWebFragment>("AuthFragment").viewBinding as WebViewBinding).webView
        waitFor("the sign-in page") { shadowOf(web).lastLoadedUrl }
        // The redirect carries an error in place of a code.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://app.corp.example/auth_redirect?error=access_denied")
        assertTrue(auth.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(auth).resultCode)
        // The error text travels in the result intent's ERROR extra.
        assertEquals("You have to allow the permission", shadowOf(auth).resultIntent.getStringExtra("ERROR"))
    }

    /** The guest notice is allowed, a guest token is fetched, the guest main screen opens. */
    @Test
    fun guestAccessAllowsTheNoticeAndOpensTheGuestMainScreen() {
        val hello = hello()
        hello.binding.titleText.performClick()
        val notice = launch<DataProtectionActivity>(started(hello, DataProtectionActivity::class.java))
        val binding = notice.fragment<GuestDataProtectionFragment>("DataProtectionNoticeFragment").viewBinding as CoordinatorCardBinding
        // With no prior guest consent, the revoke button stays hidden.
        assertEquals(View.GONE, binding.revokeButton.visibility)
        binding.allowButton.performClick()
        started(notice, MainGuestActivity::class.java)
        assertEquals(UserManager.UserType.GUEST, userManager.userType)
        assertTrue(userManager.isRgpdGuestAccepted)
        assertNotNull(userManager.jwtToken)
    }

    /** The notice text comes from the assets; a guest who revokes consent is signed out. */
    @Test
    fun theNoticeShowsItsTextAndAGuestCanRevokeConsent() {
        // Opens the SSO notice directly; its consult button opens the notice sheet.
        val sso = launch<DataProtectionActivity>(DataProtectionActivity.createIntent(app, UserManager.UserType.SSO))
        (sso.fragment<SsoNoticeFragment>("DataProtectionNoticeFragment").viewBinding as ExpertHeaderBinding).consultButton.performClick()
        // singleOrNull gives null for zero sheets or more than one, so waiting goes on until
        // exactly one exists.
        val sheet = waitFor("the notice sheet") { sso.supportFragmentManager.fragments.filterIsInstance<DataProtectionNoticeSheet>().singleOrNull() }
        // The sheet's binding is null until its view exists, hence the second wait.
        val text = (waitFor("the notice sheet") { sheet.viewBinding } as WebPageBinding).webView.text
        // The shown text must equal the asset file's full contents.
        assertEquals(app.assets.open("html/sso_data_protection_notice_android.html").reader().readText(), text)

        // A stored guest sign-in makes the revoke button appear below.
        storeSignIn(UserManager.UserType.GUEST)
        val guest = launch<DataProtectionActivity>(DataProtectionActivity.createIntent(app, UserManager.UserType.GUEST))
        val binding = guest.fragment<GuestDataProtectionFragment>("DataProtectionNoticeFragment").viewBinding as CoordinatorCardBinding
        assertEquals(View.VISIBLE, binding.revokeButton.visibility)
        binding.revokeButton.performClick()
        started(guest, HelloLoginActivity::class.java)
        assertFalse(userManager.isRgpdGuestAccepted)
        // Revoking consent also clears the last signed-in email.
        assertEquals(null, userManager.lastLoggedEmail)
    }

    /** The three steps, then PATCH users/me and the main screen with the link the onboarding was given. */
    @Test
    fun onboardingWalksItsStepsMarksItDoneAndKeepsTheLink() {
        storeSignIn(UserManager.UserType.SSO)
        // Forces onboarding on for the stored user.
        userManager.setShowOnBoarding(true)
        val link = "https://app.example/news/1"
        val onBoarding = launch<OnBoardingActivity>(OnBoardingActivity.createIntent(app, link))
        // The content view's first child is the onboarding layout root.
        val binding = CollapsingAppBarBinding.bind(onBoarding.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })
        // Waits for the first step's agree label specifically, not just any label.
        waitFor("the first step's button") { binding.agreeButton.text.takeIf { it == app.getString(R.string.on_boarding_action_agree) } }
        repeat(3) {
            waitFor("the step's button") { binding.agreeButton.text.takeIf { it.isNotEmpty() } }
            binding.agreeButton.performClick()
            // Runs work posted by the click before the next step's label is checked.
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        val main = started(onBoarding, MainActivity::class.java)
        // The link given to onboarding is passed on as the DEEP_LINK extra.
        assertEquals(link, main.getStringExtra("DEEP_LINK"))
        assertFalse(userManager.shouldShowOnBoarding())
        // The backend's user record must show onboarding as no longer due.
        assertTrue(api("GET", "users/me").contains("\"shouldDisplayOnboarding\":false"))
    }

    /** Sectors that don't match the stored ones are repaired, saved to the backend and kept on the device. */
    @Test
    fun corruptSectorsAreRepairedSavedAndKept() {
        storeSignIn(UserManager.UserType.SSO)
        // Records onboarding as done on the backend for that version; from this state the splash
        // is expected to open RalroLinActivity.
        api("PATCH", "users/me", "{\"lastOnboardingOs\":\"android\",\"lastOnboardingVersion\":\"3.1.1\"}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val repair = launch<RalroLinActivity>(started(splash, RalroLinActivity::class.java))
        (repair.fragment<Fragment>("SectorFragment").let { waitFor("the sector list") { it.view }; (it as com.capgemini.oscar.screens.on_boarding.industries.ChoseSectorFragment).viewBinding as ToggleListBinding }).recyclerView.clickFirstSector()
        // Polls until exactly one sector on the backend is selected.
        waitFor("the saved sectors") { JSONArray(api("GET", "users/me/sectors")).let { a -> (0 until a.length()).count { a.getJSONObject(it).getBoolean("isSelected") }.takeIf { it == 1 } } }
        // The toolbar text confirms the repair and leads to the main screen.
        AnimatedToolbarBinding.bind((repair.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0)).textView.performClick()
        started(repair, MainActivity::class.java)

        // A second start from the splash must go straight to the main screen, showing that the
        // repair was kept.
        val again = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        started(again, MainActivity::class.java)
    }

    /** The profile's sector section opens the sector screen, whose choice is saved to the backend. */
    @Test
    fun theProfileOpensTheSectorScreenWhichSavesAChoice() {
        storeSignIn(UserManager.UserType.SSO)
        val profile = launch<ProfileActivity>(ProfileActivity.newIntent(app))
        (profile.fragment<ProfileDetailFragment>("ProfileFragment").let { waitFor("the profile") { it.viewBinding } } as ProfileBinding2).sectorSection.performClick()
        val sectors = launch<SectorActivity>(started(profile, SectorActivity::class.java))
        val fragment = sectors.fragment<com.capgemini.oscar.screens.on_boarding.industries.ChoseSectorFragment>("SectorFragment")
        // Snapshot of the sectors before the click, so any change can be detected.
        val before = api("GET", "users/me/sectors")
        (waitFor("the sector list") { fragment.viewBinding } as ToggleListBinding).recyclerView.clickFirstSector()
        // Any difference in the backend's answer counts as the choice being saved.
        waitFor("the saved sectors") { api("GET", "users/me/sectors").takeIf { it != before } }
        // The sector screen reports success to the profile.
        assertEquals(Activity.RESULT_OK, shadowOf(sectors).resultCode)
    }

    /** A link shared from another app is posted for a stored SSO sign-in, and the toast says so. */
    @Test
    fun aSharedLinkIsPostedAndToasted() {
        storeSignIn(UserManager.UserType.SSO)
        // A plain-text share whose EXTRA_TEXT holds the link.
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://www.example.org/story")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, share).setup().get()
        val expected = app.getString(R.string.call_to_click_link)
        // Polls until the latest toast shows the expected string.
        waitFor("the toast") { ShadowToast.getTextOfLatestToast().takeIf { it == expected } }
        // The splash finishes itself after handling the share.
        assertTrue(splash.isFinishing)
        // The backend's shared-article record under this id must hold the shared URL.
        assertTrue(api("GET", "external-shared-article/10001").contains("https://www.example.org/story"))
    }

    /** Each push message becomes a notification whose tap (an immutable intent) opens the start screen with its own link. */
    @Test
    fun aPushBecomesANotificationThatOpensTheLink() {
        val service = Robolectric.setupService(OscarFirebaseMessagingService::class.java)
        val links = listOf("https://app.example/news/1", "https://app.example/news/2")
        // Two messages with different links, so each notification must keep its own link.
        links.forEach { service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("deep_link", it).build()) }
        // Every posted notification's tap intent, read through its shadow.
        val taps = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map { shadowOf(it.contentIntent) }
        // Each tap intent's flags must include FLAG_IMMUTABLE.
        assertTrue(taps.all { it.flags and PendingIntent.FLAG_IMMUTABLE != 0 })
        // After distinct, a one-item list means every tap opens the splash.
        assertEquals(listOf(SplashActivity::class.java.name), taps.map { it.savedIntent.component?.className }.distinct())
        // Compared as sets, so the order of the notifications does not matter.
        assertEquals(links.toSet(), taps.map { it.savedIntent.getStringExtra("DEEP_LINK") }.toSet())
    }

    /** The configuration screen, started from its own launcher entry, resets the onboarding (locally and on the backend), the consents and the read news. */
    @Test
    fun theConfigurationScreenResetsOnboardingAndConsents() {
        storeSignIn(UserManager.UserType.SSO)
        userManager.setShowOnBoarding(false)
        // setPackage limits the query to this app's launcher entries.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single fails unless exactly one entry names ConfigurationActivity.
        val entry = app.packageManager.queryIntentActivities(launcher, 0).single { it.activityInfo.name == ConfigurationActivity::class.java.name }
        val config = launch<ConfigurationActivity>(launcher.setClassName(app, entry.activityInfo.name))
        val binding = config.binding as DetailBinding
        // The first label resets onboarding; the backend then stores the version as the string
        // "null".
        binding.label7.performClick()
        waitFor("the onboarding reset") { api("GET", "users/me").takeIf { it.contains("\"lastOnboardingVersion\":\"null\"") } }
        assertTrue(userManager.shouldShowOnBoarding())
        // The second label clears both the SSO consent and the guest consent.
        binding.label6.performClick()
        waitFor("the consents cleared") { (!userManager.isRgpdAccepted && !userManager.isRgpdGuestAccepted).takeIf { it } }
        // The news read so far is forgotten.
        runBlocking { config.newsManager.consultNews(301) }
        // News 301 must be read before the reset, so that the later check can show a change.
        assertTrue(runBlocking { config.newsManager.isRead(301) })
        binding.label5.performClick()
        // Polls until news 301 is no longer marked as read.
        waitFor("the read news forgotten") { runBlocking { config.newsManager.isRead(301) }.takeIf { !it } }
    }
}
