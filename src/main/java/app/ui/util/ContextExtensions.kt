/*
 * Context helpers that read an asset as text, choose between a zero string and a plural string,
 * pick a string array entry by the session's user type, find the hosting Activity and open a
 * companion app. The user type lookup goes through the Hilt entry point for SessionComponent on
 * the application context, so the application graph must already be set up.
 */
package app.ui.util

import dagger.hilt.android.EntryPointAccessors
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import app.di.feature.SessionComponent
import java.io.InputStream

/**
 * Reads the whole asset into memory and decodes it as UTF-8.
 */
fun Context.assetString(name: String): String {
    val stream: InputStream = assets.open(name)
    val bytes: ByteArray = stream.readBytes()
    val text = bytes.toString(Charsets.UTF_8)
    stream.close()
    return text
}

/**
 * A quantity of zero uses its own string resource. Any other quantity formats the plural resource
 * with the quantity as both the selector and the argument, so 3 picks the form for 3 and fills in
 * 3.
 */
fun Context.getQuantityStringZero(resId: Int, zeroResId: Int, quantity: Int) =
    if (quantity == 0) resources.getString(zeroResId) else resources.getQuantityString(
        resId,
        quantity,
        quantity
    )

/**
 * The user type code indexes the string array, and a code past the end is clamped: code 5 on a
 * three-entry array reads index 2.
 */
fun Context.getStringByUsers(resId: Int) =
    EntryPointAccessors.fromApplication(applicationContext, SessionComponent::class.java).sessionService.let { sessionService ->
        resources.getStringArray(resId).let {
            // Clamped to the last entry of the array
            it[if (sessionService.userType.code > it.lastIndex) it.lastIndex
            else sessionService.userType.code]
        }
    }

/**
 * Follows baseContext links until it reaches an Activity; the cast throws if the chain ends at a
 * context that is neither an Activity nor a wrapper.
 */
fun Context.unwrap(): Activity {
    var contextWrapped: Context = this
    while (contextWrapped !is Activity && contextWrapped is ContextWrapper) {
        contextWrapped = contextWrapped.baseContext
    }
    return contextWrapped as Activity
}

/**
 * If the companion app is installed, its launch intent carries the deep link as data. Otherwise a
 * view intent points to the app's store listing.
 */
fun Context.openGportApp(deepLink: String) {

    packageManager?.run {
        var intent: Intent? = getLaunchIntentForPackage("com.example.companion")
        if (intent == null) {
            intent = Intent(Intent.ACTION_VIEW)
            try {
                intent.data = Uri.parse("market://details?id=" + "com.example.companion")
            } catch (anfe: ActivityNotFoundException) {
                intent.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.companion")
            }
        } else {
            intent.data = Uri.parse(deepLink)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no activity handles the intent, its data is switched to the store web page and the
        // intent is started once more.
        try {
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.companion")
            startActivity(intent)
        }
    }
}

/**
 * Plain-function form of the extension, exposed on the JVM as getStringByUsersOf.
 */
@JvmName("getStringByUsersOf") fun getStringByUsers(context: Context, resId: Int) = context.getStringByUsers(resId)
