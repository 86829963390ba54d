/*
 * Hilt base of MainActivity that maps BaseMainActivity's hooks onto three abstract setup methods.
 * initNavigation calls setupNavItems, initViews calls setupBottomNav and setupNavigation calls
 * setupViewPager, so these run in whatever order the base calls its hooks. Protected properties
 * expose base members under other names.
 */
package app.ui.screens.main

import androidx.lifecycle.ViewModelProvider
import app.bottomnav.NavItem
import app.core.ui.UserManager
import app.di.feature.SessionComponent
import dagger.hilt.android.EntryPointAccessors
import app.screens.home.main.TransitionInjector
import app.screens.main.BaseMainActivity
import com.capgemini.oscar.screens.main.sso.MainActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Signed-in main screen base: the nav items are set up first, then the bottom nav, then the pager.
 */
abstract class BaseActivity : BaseMainActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    /**
     * Registered in init, so the listener exists before the context becomes available. The flag
     * keeps a second callback from injecting again.
     */
    init {
        // Injected once, as soon as the activity has a context.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as TransitionInjector).injectActivity(this as MainActivity)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this)

    class AppConfig(private val userManager: UserManager) {
        fun isIndustryTabEnabled() = userManager.hasIndustries()
    }

    /**
     * Lazy: the entry point on the application is looked up on first use, and its sessionService
     * backs isIndustryTabEnabled.
     */
    protected val appConfig by lazy { AppConfig(EntryPointAccessors.fromApplication(this, SessionComponent::class.java).sessionService) }

    /**
     * Each of these getters reads the base member again on every access instead of storing it.
     */
    protected val navItems: MutableMap<Int, NavItem> get() = fragmentCache
    protected val newsNavigation get() = sessionComponent
    protected val offerAnalytics get() = navigationComponent
    protected val newsAnalytics get() = dataComponent
    protected val searchAnalytics get() = settingsComponent

    abstract fun setupBottomNav()
    abstract fun setupNavItems()
    abstract fun setupViewPager()

    override fun initNavigation() = setupNavItems()
    override fun initViews() = setupBottomNav()
    override fun setupNavigation() = setupViewPager()

    /**
     * Showing or hiding the bottom nav only passes the same flag to applyStatusBarStyle.
     */
    protected fun setBottomNavVisible(visible: Boolean) = applyStatusBarStyle(visible)
}
