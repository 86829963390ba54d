/*
 * Forwards results from BaseActivity's activityResultLauncher: onActivityResultReceived runs for
 * every result, then onActivityResultOk for RESULT_OK, otherwise onActivityResultData.
 */
package app.podcast.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultHandler(private val context: BaseActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        context.onActivityResultReceived(result.resultCode, result.data)
        if (result.resultCode == Activity.RESULT_OK)
            context.onActivityResultOk(result.data)
        else
            context.onActivityResultData(result.data)
    }
}
