/*
 * Base activity that styles the window from overridable properties, shows shared messages and
 * handles session loss for its subclasses. onCreate applies the status bar, decor-fitting and
 * navigation bar settings, choosing the Android 11+ or the legacy path. It then observes two
 * message streams, showing snackbars only while resumed, and the account event stream, which logs
 * out and opens the login screen on AuthError. Its four services come lazily from Hilt entry
 * points, and as a CoroutineScope on the main dispatcher its coroutines are cancelled in
 * onDestroy.
 */
package app.podcast.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import app.core.ui.AuthNavigator
import app.core.ui.AuthNavigator.AuthError
import app.core.ui.ErrorSnackBar.ErrorMessage
import app.core.ui.ErrorSnackbarPresenter
import app.core.ui.UserManager
import app.ui.util.setStatusBarIcon
import com.capgemini.oscar.screens.auth.HelloLoginActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity, CoroutineScope {
    /**
     * When true, setNavigationBar makes the navigation bar transparent instead of black.
     */
    open val isNavigationBarForced: Boolean get() = false
    /**
     * When true, onCreate sets FLAG_LAYOUT_NO_LIMITS and, on Android 11+, turns decor fitting off
     * so content lays out under the system bars.
     */
    open val isDecorFitting: Boolean get() = false
    /**
     * Applied in onCreate; any value except Color.TRANSPARENT also makes applyLegacyWindowFlags
     * switch the window to opaque bar backgrounds below Android 11.
     */
    open val statusBarColor: Int get() = Color.WHITE
    open val isLightStatusBar: Boolean get() = false
    /**
     * When true, onBackPressed skips the child back stacks and goes straight to the default
     * handling.
     */
    open val shouldInterceptBackPress: Boolean get() = false

    // Toolbar and navigation hooks of the subclasses; plain defaults.
    open val menuResId: Int get() = -1
    open val isNavigationVisible: Boolean get() = false
    open val allowsBack: Boolean get() = false
    open fun menuResId(): Int = -1
    open fun getMenuId(): Int = -1
    open fun getToolbarRes(): Int = -1
    open fun getToolbarTitleRes(): Int = -1
    open fun getBottomBarMenuId(): Int = -1
    open fun getBottomNavIndex(): Int = -1
    open fun transitionAnimationRes(): Int = 0
    open fun getContentBackgroundColor(): Int = Color.WHITE
    /**
     * Defaults to statusBarColor, so overriding that also changes this.
     */
    open fun getThemeColor(): Int = statusBarColor
    open fun getToolbarColor(): Int = Color.WHITE
    open fun showsBackButton(): Boolean = false
    open fun shouldShowToolbar(): Boolean = false
    open fun shouldExtendIntoStatusBar(): Boolean = false
    open fun shouldShowNavigation(): Boolean = false
    open fun isToolbarVisible(): Boolean = false
    open fun usesSharedElements(): Boolean = false
    open fun hasNavigationPanel(): Boolean = false
    open fun isBottomBarVisible(): Boolean = false
    open fun shouldKeepToolbar(): Boolean = false
    open fun showsToolbar(): Boolean = false
    open fun isHomeEnabled(): Boolean = false
    open fun showsStatusBar(): Boolean = false
    open fun isTransparentStatusBar(): Boolean = false
    open fun hasBackNavigation(): Boolean = false
    open fun isSwipeBackEnabled(): Boolean = false
    open fun isBackNavigable(): Boolean = false

    // Error message handler
    val messageHandler by lazy(MessageHandlerProvider(this))

    /** Provides an [ErrorSnackbarPresenter]. */
    private val errorHandler by lazy(ErrorHandlerProvider(this))

    /** Provides [AuthNavigator]. */
    internal val accountService by lazy(AccountServiceProvider(this))

    /** Provides a [UserManager]. */
    val sessionService by lazy(SessionServiceProvider(this))

    /** Tracked resumed state of an activity. */
    private var resumed = false

    constructor() : super()

    /** Constructor with layout id. */
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /** Handles uncaught exceptions of the coroutines of this activity. */
    private val exceptionHandler: CoroutineExceptionHandler = ErrorCoroutineExceptionHandler(this)

    /**
     * Main dispatcher plus scope: coroutines run on the UI thread, report to exceptionHandler and
     * sit under a SupervisorJob, so one failing child does not cancel the others.
     */
    override val coroutineContext get() = Dispatchers.Main + scope

    /** Coroutine context of this activity, cancelled in [onDestroy]. */
    private val scope: CoroutineContext = exceptionHandler + SupervisorJob()

    // Passes activity results on to the onActivityResult* hooks
    val activityResultLauncher: ActivityResultLauncher<Intent>  = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this)
    )

    /**
     * Runs for every result before the OK or non-OK hook; the default does nothing.
     */
    open fun onActivityResultReceived(resultCode: Int, data: Intent?) {}
    open fun onActivityResultOk(data: Intent?) {}
    open fun onActivityResultData(data: Intent?) {}

    /**
     * Wraps the text in an ErrorMessage, blue without image or success state by default, and posts
     * it to messageHandler; a null message becomes the generic fallback text.
     */
    fun displayMessage(message: String?, color: ErrorMessage.MessageColor = ErrorMessage.MessageColor.BLUE,
                       hasImage: Boolean = false, isSuccess: Boolean = false) {
        val error = ErrorMessage(message ?: "Oops an error occurred...", color, hasImage, isSuccess)
        messageHandler.postError(error)
    }

    /**
     * Opens the login screen with the message under MESSAGE_KEY; NEW_TASK with CLEAR_TASK clears
     * the current task, so back cannot return to the signed-out screens.
     */
    fun startLoginActivity(message: String?) {
        val intent =  HelloLoginActivity.createIntent(this, null).apply {
            putExtra("MESSAGE_KEY", message)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
    }

    /**
     * A non-null force wins over isNavigationBarForced, so setNavigationBar(true) gives a
     * transparent bar even when the property is false; null falls back to the property.
     */
    fun setNavigationBar(force: Boolean? = null) {
        if (force ?: isNavigationBarForced) {
            window.navigationBarColor = Color.TRANSPARENT
        } else {
            window.navigationBarColor = Color.BLACK
        }
    }

    /**
     * Uses an API 30 window method, so callers check the SDK level as onCreate does;
     * isDecorFitting true passes false, letting content draw under the system bars.
     */
    fun applyDecorFitsSystemWindows() {
        if (isDecorFitting) {
            window.setDecorFitsSystemWindows(false)
        } else {
            window.setDecorFitsSystemWindows(true)
        }
    }

    /**
     * Pops the back stack of the first visible top-level fragment whose child manager has entries,
     * consuming the press. Example: a visible fragment with two child entries drops to one and
     * returns; with no visible fragment or all child stacks empty, the default handling runs.
     */
    override fun onBackPressed() {
        if (!shouldInterceptBackPress) {
            // If the back press is not intercepted pop the back stack of a visible child fragment manager.
            for (fragment in supportFragmentManager.fragments) {
                if (fragment.isVisible) {
                    val childFragmentManager = fragment.childFragmentManager
                    if (childFragmentManager.backStackEntryCount > 0) {
                        childFragmentManager.popBackStackImmediate()
                        return
                    }
                }
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Let the window extend beyond the screen bounds
        if (isDecorFitting) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }

        // Set status bar colors
        window.setStatusBarIcon(isLightStatusBar)
        window.statusBarColor = statusBarColor

        // Android 11+ uses setDecorFitsSystemWindows, older versions use window flags
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            applyDecorFitsSystemWindows()
        } else {
            applyLegacyWindowFlags()
        }

        // Set navigation bar background color
        setNavigationBar()

        // Display error messages while resumed
        messageHandler.errorStream.observe(this, {
            // A value delivered while started but not resumed is skipped, and LiveData does not
            // redeliver it to this observer, so it is never shown.
            if (resumed) {
                messageHandler.showSnackBar(it, this)
            }
        })

        // Display errors while resumed
        errorHandler.errors.observe(this, { message ->
            if (resumed) {
                errorHandler.showSnackbar(message, this)
            }
        })

        // Log out and return to the login screen on authentication errors
        accountService.eventStream.observe(this, {
            when (it) {
                is AuthError -> runBlocking {
                    // Inside runBlocking, logout completes on the main thread before the login
                    // screen is started.
                    sessionService.logout()
                    // The error's message, or null when there is none, is shown on the login
                    // screen.
                    startLoginActivity(it.error?.message)
                }
            }
        })
    }

    override fun onDestroy() {
        // Cancelling the SupervisorJob stops every coroutine launched on this activity.
        scope.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        // Cleared before super so the observers stop showing snackbars from this point.
        resumed = false
        super.onPause()
    }

    override fun onResume() {
        resumed = true
        super.onResume()
    }

    /**
     * Used below Android 11 instead of applyDecorFitsSystemWindows. A non-transparent
     * statusBarColor needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS
     * cleared to show; a transparent one leaves the flags unchanged.
     */
    fun applyLegacyWindowFlags() {
        window.apply {
            if (this@BaseActivity.statusBarColor != Color.TRANSPARENT) {
                // Let the window draw the system bar backgrounds instead of a translucent status bar.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }
}
