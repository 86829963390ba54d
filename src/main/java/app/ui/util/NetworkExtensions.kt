/*
 * Decides whether the active network uses Bluetooth, Wi-Fi, cellular or Ethernet, and runs a block
 * only in that case. Otherwise it posts an error message through the message handler from the
 * ServiceComponent entry point. On API 23 and later it reads the active network's capabilities,
 * and on earlier versions it uses the deprecated NetworkInfo type.
 */
package app.ui.util

import dagger.hilt.android.EntryPointAccessors
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.core.ui.ErrorSnackBar
import app.di.feature.ServiceComponent

private fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // No active network or no capabilities gives false. Only the transport type is checked,
        // not whether the network has validated internet access.
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.let {
            when {
                // for check Internet over Bluetooth
                it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    } else
        @Suppress("DEPRECATION") connectivityManager.activeNetworkInfo?.let {
        when (it.type) {
            ConnectivityManager.TYPE_BLUETOOTH, ConnectivityManager.TYPE_WIFI,
            ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET -> true
            else -> false
        }
    } ?: false
}

/**
 * When a network is available the block runs at once on the caller's thread. msg defaults to a
 * fixed English text.
 */
fun Context.requireConnection(msg: String = "Sorry. No internet connection.", function: () -> Unit) {
    EntryPointAccessors.fromApplication(applicationContext, ServiceComponent::class.java).messageHandler.let { messageHandler ->
        if (isNetworkAvailable(this))
            function()
        else
            messageHandler.postError(ErrorSnackBar.ErrorMessage(msg))
    }
}
