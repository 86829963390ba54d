/*
 * Decides where the app goes at launch, running Play in-app updates first. onCreate sorts any
 * incoming link into deepLink, opened inside the app, or sendDeepLink, forwarded, then attaches
 * LiveData observers and asks the view model for an update priority. That priority drives
 * requestUpdateInfo, which either starts an update flow or calls routeUser, whose navigation
 * target picks the next activity. Update results come back through onActivityResultReceived, which
 * retries, routes or records them, while profileIndex, updateVersion and finishing carry the
 * offered update until reportProfileAnalytics sends it once.
 */
package com.capgemini.oscar.screens.splash

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import app.screens.main.BaseMainActivity
import app.screens.splash.HiltSplashActivity
import app.analytics.ProfileAnalytics
import com.capgemini.oscar.R
import com.capgemini.oscar.screens.auth.HelloLoginActivity
import com.capgemini.oscar.screens.on_boarding.OnBoardingActivity
import com.capgemini.oscar.screens.sector_update.RalroLinActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.net.URL

class SplashActivity : HiltSplashActivity() {

    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Completes a flexible update once its download finishes; completeUpdate installs it and
     * restarts the app.
     */
    private val installListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.completeUpdate()
        }
    }

    private val viewModel: SplashViewModel by viewModels()

    override val isDecorFitting: Boolean get() = true

    override val statusBarColor: Int
        get() = Color.TRANSPARENT

    private var sendDeepLink: String? = null
    private var deepLink: String? = null

    /**
     * -1 means no offered update is awaiting its analytics report; otherwise it holds the priority
     * that offered it.
     */
    private var profileIndex: Int = -1
    private var updateVersion: Int = -1
    /**
     * Remembers which flow requestUpdateInfo started, so onActivityResultReceived can tell an
     * immediate cancellation from a flexible one.
     */
    private var updateType: Int = 0
    /**
     * Sent to analytics as the outcome; it becomes true only after an update flow returns
     * RESULT_OK.
     */
    private var finishing: Boolean = false

    lateinit var profileAnalytics: ProfileAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_view)

        if (isRooted) {
            Toast.makeText(this, "Device is rooted", Toast.LENGTH_LONG).show()
            finish()
        }

        appUpdateManager = AppUpdateManagerFactory.create(this)

        window.navigationBarColor = Color.WHITE
        if (intent != null) {
            // A shared plain-text item is taken as the link and returns early, so the data URI and
            // extras below are never checked.
            if (intent.action == Intent.ACTION_SEND) {
                if ("text/plain" == intent.type) {
                    handleDeepLink(intent.getStringExtra(Intent.EXTRA_TEXT))
                    observeViewModel()
                    viewModel.checkUpdatePriority(4)
                    return
                }
            }
            // Otherwise the first non-null source wins: the data URI, then the DEEP_LINK extra,
            // then deep_link.
            if (intent.dataString != null) {
                handleDeepLink(intent.dataString)
            } else if (intent.getStringExtra("DEEP_LINK") != null) {
                handleDeepLink(intent.getStringExtra("DEEP_LINK"))
            } else if (intent.getStringExtra("deep_link") != null) {
                handleDeepLink(intent.getStringExtra("deep_link"))
            }
        }
        // Observers are attached before checkUpdatePriority so a priority posted by the view model
        // reaches requestUpdateInfo.
        observeViewModel()
        viewModel.checkUpdatePriority(4)
    }

    override fun onResume() {
        super.onResume()
        // An immediate update that was already running when the user comes back is restarted,
        // taking them back into it.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) startUpdateFlow(AppUpdateType.IMMEDIATE, info)
        }
    }

    override fun finish() {
        // Reports with finishing false unless a RESULT_OK report already cleared profileIndex, so
        // each offered update is sent once.
        finishing = false
        reportProfileAnalytics()
        super.finish()
    }

    override fun onActivityResultReceived(resultCode: Int, data: Intent?) {
        super.onActivityResultReceived(resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                // Accepting records a successful outcome now; reportProfileAnalytics clears
                // profileIndex, so the later finish does not report it again.
                finishing = true
                reportProfileAnalytics()
            }

            Activity.RESULT_CANCELED -> {
                finishing = false
                reportProfileAnalytics()
                // A cancelled immediate update is offered again at priority 4, while a cancelled
                // flexible one lets the user continue into the app.
                if (updateType == AppUpdateType.IMMEDIATE) requestUpdateInfo(4)
                else viewModel.routeUser(sendDeepLink)
            }

            ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                displayMessage("Update failed.")
                // Retries at priority 4, so an update whose immediate flow is allowed is forced
                // again.
                requestUpdateInfo(4)
            }
        }
    }

    private fun requestUpdateInfo(priority: Int) {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE || !info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    viewModel.routeUser(sendDeepLink)
                    return@addOnSuccessListener
                }
                // Registered for both flows, so a flexible download gets completed by
                // installListener.
                appUpdateManager.registerListener(installListener)
                // Storing the priority arms reportProfileAnalytics for this offer. Example:
                // priority 4 with IMMEDIATE allowed starts the immediate flow, and priority 3
                // starts the flexible one.
                profileIndex = priority
                updateVersion = info.availableVersionCode()
                // High-priority updates are forced when the immediate flow is allowed
                if (priority >= 4 && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    updateType = AppUpdateType.IMMEDIATE
                    startUpdateFlow(AppUpdateType.IMMEDIATE, info)
                } else {
                    updateType = AppUpdateType.FLEXIBLE
                    startUpdateFlow(AppUpdateType.FLEXIBLE, info)
                }
            }
            .addOnFailureListener {
                viewModel.routeUser(sendDeepLink)
            }
    }

    private fun startUpdateFlow(updateType: Int, appUpdateInfo: AppUpdateInfo) {
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, this, 15)
    }

    // Web links to other hosts are forwarded; everything else is opened inside the app
    private fun handleDeepLink(deepLink: String?) {
        if (deepLink != null) {
            val scheme = deepLink.split(":")[0]
            val url = URL("https://app.example/api/2/")
            if ((scheme == "http" || scheme == "https") && !isAppHost(deepLink, url.host)) {
                sendDeepLink = deepLink
            } else {
                this.deepLink = deepLink
            }
        }
    }

    private fun isAppHost(link: String, appHost: String): Boolean {
        // A link without a parsable host never counts as the app host. Hosts are compared in
        // lowercase, and subdomains match only through the dot prefix, so notapp.example does not
        // match app.example.
        val host = Uri.parse(link).host?.lowercase() ?: return false
        return host == appHost || host.endsWith(".$appHost")
    }

    // Builds "major.minor.patch" from the digits of the version code
    private fun formatVersion(version: Int): String {
        // Trace for 123456789: "456789" / 10000 = 45, "6789" / 100 = 67 and "89" give "45.67.89".
        // A code with fewer than eight digits makes substring throw.
        val major = version.toString().substring(3).toInt() / 10000
        val minor = version.toString().substring(5).toInt() / 100
        val patch = version.toString().substring(7).toInt()

        return "$major.$minor.$patch"
    }

    private fun observeViewModel() {
        viewModel.navigation.observe(this) { target ->
            when (target) {
                SplashViewModel.NavigationTarget.AUTH_ACTIVITY -> openLogin()
                SplashViewModel.NavigationTarget.MAIN_ACTIVITY -> openMainOrOnBoarding()
                // Relies on handleDeepLink having stored a forwarded web link; the link observer
                // below then shows the returned link in a toast and finishes.
                SplashViewModel.NavigationTarget.SEND_DEEP_LINK -> viewModel.sendLink(sendDeepLink!!)
                SplashViewModel.NavigationTarget.CHOOSE_SECTORS -> openRalroLin()
                else -> openMainOrOnBoarding()
            }
        }
        viewModel.link.observe(this) { link ->
            Toast.makeText(this@SplashActivity, link, Toast.LENGTH_LONG).show()
            finish()
        }
        // Each posted priority starts a new update check, so a priority posted again re-runs
        // requestUpdateInfo.
        viewModel.priority.observe(this) { priority ->
            requestUpdateInfo(priority)
        }
    }

    private fun openRalroLin() {
        startActivity(RalroLinActivity.createIntent(this@SplashActivity, deepLink))
        finish()
    }

    private fun openLogin() {
        startActivity(HelloLoginActivity.createIntent(this@SplashActivity, deepLink))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    private fun openMainOrOnBoarding() {
        // Onboarding is shown only to signed-in users who still need it; everyone else goes to the
        // main screen, keeping the OPEN_PLAYER flag from the launch intent.
        if (!sessionService.isGuest() && sessionService.shouldShowOnBoarding()) startActivity(OnBoardingActivity.createIntent(this@SplashActivity, deepLink))
        else {
            val openPlayer = intent.getBooleanExtra("OPEN_PLAYER", false)
            startActivity(BaseMainActivity.createIntent(this@SplashActivity, sessionService.userType, deepLink, openPlayer))
        }
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    private fun reportProfileAnalytics() {
        // Reports only once requestUpdateInfo has offered an update; -1 means no update flow was
        // started or its result was already reported.
        if (profileIndex != -1) {
            val version = formatVersion(updateVersion)
            profileAnalytics.trackAppVersionUpdatePopup(profileIndex, version, finishing)
            profileIndex = -1
        }
    }

    private val isRooted: Boolean
        get() = com.scottyab.rootbeer.RootBeer(this).isRooted
}
