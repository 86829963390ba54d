/*
 * Downloads a file through DownloadManager and, when the matching completion broadcast arrives,
 * passes a view intent for the file to onResult. downloadOrOpen downloads when an extension is
 * given and opens the URL directly otherwise. startDownload records the enqueued id and target
 * file, and onReceive compares that id with the broadcast's download id. The loading callback
 * turns on at enqueue and off when the matching broadcast arrives.
 */
package app.ui.util

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.navigation.Navigation
import java.io.File

class DownloadReceiver(
    private val loadingCallback: Navigation.LoadingListener?,
    private val onResult: (Boolean, Intent?) -> Unit
) : BroadcastReceiver() {

    /**
     * Zero until a download is enqueued. A broadcast without the id extra reads as -1 and is
     * ignored.
     */
    private var downloadId: Long = 0
    /**
     * Set together with downloadId and read in onReceive, so a matching broadcast must follow a
     * startDownload call.
     */
    private lateinit var file: File

    private fun startDownload(activity: Activity, url: String, filename: String, token: String?) {
        // The target is the app-specific external files directory, and onReceive later shares it
        // through a FileProvider URI.
        val file = File(activity.getExternalFilesDir(null), filename)

        loadingCallback?.onLoadingChanged(true)
        // An Authorization bearer header is added only when a token is given.
        val request = DownloadManager.Request(Uri.parse(url))
            .apply { if (token != null) addRequestHeader("Authorization", "Bearer $token") }
            .setTitle(file.nameWithoutExtension)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationUri(Uri.fromFile(file))
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        setPendingDownload(
            activity.getSystemService(Context.DOWNLOAD_SERVICE)
                .let { it as DownloadManager }
                .enqueue(request), file
        )
    }

    /**
     * With no extension the URL goes to any app handling ACTION_VIEW. With one, the file is named
     * name.ext, so "report" and "pdf" give report.pdf.
     */
    fun downloadOrOpen(activity: Activity, url: String, name: String?, ext: String?, token: String?) {
        if (ext != null)
            startDownload(activity, url, "$name.$ext", token)
        else
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun setPendingDownload(id: Long, file: File) {
        downloadId = id
        this.file = file
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (downloadId == intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)) {
            loadingCallback?.onLoadingChanged(false)
            // A result is reported only when the receiving context is an Activity; otherwise only
            // the loading state is cleared.
            if (context is Activity) {
                val uri = FileProvider.getUriForFile(
                    context,
                    "${context.applicationContext.packageName}.provider",
                    file
                )
                val viewIntent = Intent(Intent.ACTION_VIEW, uri)

                // Before granting read permission and reporting success, checks that some app can
                // view the content URI; if none can, onResult gets false and null.
                if (context.packageManager.queryIntentActivities(viewIntent, 0)
                        .isNotEmpty()
                ) {
                    viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    onResult(true, viewIntent)
                } else onResult(false, null)
            }
        }
    }
}
