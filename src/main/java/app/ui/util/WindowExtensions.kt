/*
 * Window and Activity helpers that reuse fragments by tag, set the contrast of the status bar
 * icons, measure the screen width and hide the system bars. Each system-bar helper branches on API
 * 30 (R): it uses WindowInsetsController from that level and the deprecated systemUiVisibility
 * flags below it.
 */
package app.ui.util

import timber.log.Timber
import android.app.Activity
import android.graphics.Insets
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.WindowMetrics
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * createBlock is called only when the support fragment manager has no fragment with this tag.
 */
fun AppCompatActivity.findOrCreateFragment(
    fragmentTag: String,
    createBlock: () -> Fragment
): Fragment = supportFragmentManager.findFragmentByTag(fragmentTag) ?: createBlock()

fun AppCompatActivity.replaceOrCreateFragment(
    id: Int,
    fragmentTag: String,
    createBlock: () -> Fragment
) {
    val fragment = findOrCreateFragment(fragmentTag, createBlock)
    val transaction = supportFragmentManager.beginTransaction()
    // Replacing under the same tag keeps the fragment findable, so later calls reuse it instead of
    // creating a new one.
    transaction.replace(id, fragment, fragmentTag)
    // commit is asynchronous and throws if called after the activity's state has been saved.
    transaction.commit()
}

fun Window.setStatusBarIcon(lightIcons: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        setSystemBarsAppearance(this, lightIcons)
    } else {
        @Suppress("DEPRECATION")
        setLegacySystemUiVisibility(this, lightIcons)
    }
}

/**
 * On API 30 and later the width leaves out the left and right system bar insets, so bounds of 1080
 * with insets of 0 and 48 give 1032. Earlier versions return the display metrics width.
 */
fun Activity.getScreenWidth(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowManager.currentWindowMetrics.let { windowMetrics: WindowMetrics ->
            val insets: Insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.width() - insets.left - insets.right
        }
    } else {
        with(DisplayMetrics()) {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(this)
            widthPixels
        }
    }

fun Window.hideNavigationBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Exceptions from the inset calls are passed to Timber.e instead of propagating to the
        // caller.
        try {
            // Lets content draw behind the system bars before they are hidden.
            setDecorFitsSystemWindows(false)
            insetsController?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                // Hidden bars come back for a while when the user swipes from the screen edge.
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    } else {
        // The legacy flags lay content out behind the bars, hide the navigation and status bars,
        // and keep them hidden in immersive mode.
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE
        @Suppress("DEPRECATION")
        addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }
}

@RequiresApi(Build.VERSION_CODES.R)
private fun setSystemBarsAppearance(window: Window, isLightIcon: Boolean) {
    // Light icons clear APPEARANCE_LIGHT_STATUS_BARS (value 0) and dark icons set it. The mask
    // limits the change to that one flag.
    val appearance: Int = if (isLightIcon)
        0
    else
        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
    window.decorView.windowInsetsController
        ?.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
}

@Suppress("DEPRECATION")
private fun setLegacySystemUiVisibility(window: Window, isLightIcon: Boolean) {
    // Overwrites all systemUiVisibility flags, so flags set elsewhere, such as those from
    // hideNavigationBar, are cleared.
    if (isLightIcon)
        window.decorView.systemUiVisibility = 0
    else
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}
