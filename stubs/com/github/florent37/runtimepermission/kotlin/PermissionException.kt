// Stands in for florent37 RuntimePermission's PermissionException (not served): thrown by
// askPermission when a permission is refused.
package com.github.florent37.runtimepermission.kotlin

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

class PermissionException(
    private val activity: FragmentActivity,
    val denied: List<String>,
    val foreverDenied: List<String>
) : Exception() {

    fun hasDenied() = denied.isNotEmpty()

    fun hasForeverDenied() = foreverDenied.isNotEmpty()

    /** Shows the system prompt again for the denied permissions. */
    fun askAgain() = requestPermissions(activity, denied) {}

    /** Opens this app's page in the system settings, where a forever denied permission is set. */
    fun goToSettings() {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}

/**
 * Asks for the permissions not granted yet, then calls onResult with null when all are granted.
 */
fun requestPermissions(activity: FragmentActivity, permissions: List<String>, onResult: (PermissionException?) -> Unit) {
    val missing = permissions.filter { ActivityCompat.checkSelfPermission(activity, it) != android.content.pm.PackageManager.PERMISSION_GRANTED }
    if (missing.isEmpty()) return onResult(null)
    var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
    launcher = activity.activityResultRegistry.register("runtime-permission", ActivityResultContracts.RequestMultiplePermissions()) { result ->
        launcher?.unregister()
        val denied = result.filterValues { !it }.keys.toList()
        val forever = denied.filter { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        onResult(if (denied.isEmpty()) null else PermissionException(activity, denied - forever, forever))
    }
    launcher.launch(missing.toTypedArray())
}
