/*
 * Holds the setup shared by the main screen activities. It inflates the bottom-nav layout, then
 * runs the abstract hooks initNavigation, initViews and setupNavigation in that order. After that
 * it keeps the view pager and bottom nav in step with the page index from MainViewModel.
 * Subclasses share fragmentCache and four dependencies that are fetched lazily from the
 * CoreComponent entry point. The companion picks the guest or signed-in main activity by user
 * type.
 */
package app.screens.main

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.analytics.NewsAnalytics
import app.analytics.OfferAnalytics
import app.analytics.SearchAnalytics
import app.bottomnav.NavItem
import app.core.ui.UserManager.UserType
import app.di.core.CoreComponent
import app.injection.messaging.TopicSubscriptionManager
import app.offer.suboffer.OfferNavigator
import app.podcast.ui.PodCastActivity
import app.ui.util.setStatusBarIcon
import com.capgemini.oscar.R
import app.ui.binding.MainBottomNavBinding as ActivityMainBinding
import com.capgemini.oscar.screens.main.guest.MainGuestActivity
import com.capgemini.oscar.screens.main.sso.MainActivity
import com.capgemini.oscar.screens.main.sso.MainViewModel
import dagger.hilt.EntryPoints

abstract class BaseMainActivity : PodCastActivity() {

    protected lateinit var binding: ActivityMainBinding

    /**
     * Map from an Int key to a NavItem, shared with the subclasses, which manage what it holds.
     */
    protected val fragmentCache: MutableMap<Int, NavItem> = mutableMapOf()

    protected val viewModel: MainViewModel by viewModels()

    abstract fun initViews()
    abstract fun initNavigation()
    abstract fun setupNavigation()

    /**
     * Each of these four is fetched from the entry point on first access, not when the activity is
     * constructed.
     */
    protected val sessionComponent: OfferNavigator by lazy {
        EntryPoints.get(this, CoreComponent::class.java).apiClient
    }

    protected val navigationComponent: OfferAnalytics by lazy {
        EntryPoints.get(this, CoreComponent::class.java).settingsStore
    }

    protected val dataComponent: NewsAnalytics by lazy {
        EntryPoints.get(this, CoreComponent::class.java).sessionStore
    }
    protected val settingsComponent: SearchAnalytics by lazy {
        EntryPoints.get(this, CoreComponent::class.java).userRepository
    }

    /**
     * Light status bar icons go with the primary colour behind them, and dark icons go with white.
     * The insets handling that follows depends on the API level.
     */
    protected fun applyStatusBarStyle(isLightStatusBarIcon: Boolean) {
        window.setStatusBarIcon(isLightStatusBarIcon)

        val statusBarColor = if (isLightStatusBarIcon) R.color.primary else R.color.white
        window.statusBarColor = ContextCompat.getColor(this, statusBarColor)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11 (API 30)
            applyDecorFitsSystemWindows()
        } else { // For devices older than Android 11 (API < 30)
            applyLegacyWindowFlags()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // binding is lateinit and must be assigned before the hooks run. Reading it earlier throws
        // UninitializedPropertyAccessException.
        initNavigation()
        initViews()
        setupNavigation()

        // Selects the first tab up front. The observer below then moves both pager and bottom nav
        // to any page index the view model emits, so the two stay aligned.
        binding.bottomNav.setSelection(0)
        viewModel.pageStateView.observe(this) { page ->
            binding.viewPager.currentItem = page
            binding.bottomNav.setSelection(page)
        }

        // A missing OPEN_PLAYER extra reads as false. The intent survives recreation, so it is only
        // read on a fresh start.
        if (savedInstanceState == null && intent.getBooleanExtra("OPEN_PLAYER", false)) {
            openPodcastScreen()
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            userType: UserType,
            launchTab: String? = null,
            openPlayer: Boolean = false
        ): Intent {
            // A guest intent ignores launchTab. For any other user type, topic subscription is
            // triggered as soon as the intent is built, even if it is never started.
            return if (userType == UserType.GUEST) {
                MainGuestActivity.createIntent(context, openPlayer)
            } else {
                TopicSubscriptionManager().subscribeToTopics(false)
                MainActivity.createIntent(context, launchTab, openPlayer)
            }
        }
    }
}
