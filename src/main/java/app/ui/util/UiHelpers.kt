/*
 * Gives other extension functions new names, and through @JvmName gives them static forms that
 * Java can call with the Context as first argument. It also opens links in a Custom Tab and sets
 * MutableLiveData values from coroutines.
 */
package app.ui.util

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.MutableLiveData
import app.ui.bindings.isEllipsized
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun Context.unwrapActivity(): Activity = unwrap()

@JvmName("unwrapActivityOf") fun unwrapActivity(context: Context): Activity = context.unwrap()

fun Context.readAssetText(path: String): String = assetString(path)

@JvmName("readAssetTextOf") fun readAssetText(context: Context, path: String): String = context.assetString(path)

/**
 * Arguments are passed on unchanged, in the order resId, zeroResId, quantity.
 */
fun Context.getQuantityStringOrZero(resId: Int, zeroResId: Int, quantity: Int) =
    getQuantityStringZero(resId, zeroResId, quantity)

fun CharSequence?.addHighlightSpans(color: Int, subStrings: Array<String>) = addColorSpans(color, subStrings)

fun CharSequence?.addFontSpansTo(typeface: Typeface?, vararg subStrings: String) =
    addFontSpans(typeface, arrayOf(*subStrings))

fun checkEllipsized(view: TextView, callback: (ellipsized: Boolean) -> Unit) = view.isEllipsized(callback)

/**
 * Opens the link in a browser tab shown over the app.
 */
fun openLinkInApp(context: Context, url: String) {
    CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
}

/**
 * Sets the value on the main thread and returns once it is set.
 */
suspend fun <T> MutableLiveData<T>.emitOnMain(value: T?) = withContext(Dispatchers.Main) {
    this@emitOnMain.value = value
}

suspend fun <T> MutableLiveData<T>.emitCoroutine(value: T?) = emitOnMain(value)

/**
 * A block for withContext that sets value on liveData.
 */
class EmitCoroutine<T>(private val liveData: MutableLiveData<T>, private val value: T?) : suspend (CoroutineScope) -> Unit {
    // Invoking this switches no dispatcher: passed as the block of withContext, it assigns the
    // value on whichever thread that context uses.
    override suspend fun invoke(scope: CoroutineScope) {
        liveData.value = value
    }
}
