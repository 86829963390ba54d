/*
 * Opens a resource's URL in a Custom Tab through the AndroidX browser library. download has
 * nothing to fetch, sends no loading callbacks and returns the same instance.
 */
package app.navigation.resource

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.navigation.Navigation
import com.capgemini.oscar.api.models.Resource

class ResourceNavigation(val gtm: Resource) : Navigation() {
    override suspend fun open(context: Context, transitionViews: TransitionViews?, listener: LoadingListener?) {
        CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(gtm.url))
    }

    override suspend fun download(listener: LoadingListener?): Navigation {
        return this
    }
}
