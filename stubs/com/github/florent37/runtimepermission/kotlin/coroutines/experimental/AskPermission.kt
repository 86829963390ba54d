// Stands in for florent37 RuntimePermission's coroutine askPermission (not served): suspends until
// the user answers and throws PermissionException if a permission is refused.
package com.github.florent37.runtimepermission.kotlin.coroutines.experimental

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.florent37.runtimepermission.kotlin.requestPermissions
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun FragmentActivity.askPermission(vararg permissions: String): Unit = suspendCancellableCoroutine { cont ->
    requestPermissions(this, permissions.toList()) { error ->
        if (error == null) cont.resume(Unit) else cont.resumeWithException(error)
    }
}

suspend fun Fragment.askPermission(vararg permissions: String) = requireActivity().askPermission(*permissions)
