/*
 * Turns incoming Firebase messages into system notifications. It reads the title, body and image
 * URL from the notification payload and the "deep_link" entry from the data map. When there is an
 * image it loads it with Glide first; otherwise it posts at once. Both paths end in
 * showNotification, which makes sure the channel exists, builds a tap intent to SplashActivity
 * that carries the deep link, and posts using the message's hash code as the id. Posting after an
 * image load happens later, in Glide's callback, so notifications can appear in a different order
 * from the one in which the messages arrived.
 */
package com.capgemini.oscar.core.notifications

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.capgemini.oscar.R
import com.capgemini.oscar.screens.splash.SplashActivity
import app.core.ui.UserManager
import app.injection.messaging.BaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows pushes from Firebase messages. Each message with an image posts only after the image
 * load finishes; otherwise it posts at once.
 */
@AndroidEntryPoint
class OscarFirebaseMessagingService : BaseMessagingService() {

    @Inject
    lateinit var sessionService: UserManager

    /**
     * Channels exist only from API 26, so nothing happens on older devices. This runs before every
     * post. Creating a channel whose id is already registered does not reset the importance or
     * settings the user has chosen.
     */
    private fun createNotificationChannel(channelId: String) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val importance = android.app.NotificationManager.IMPORTANCE_DEFAULT
            val mChannel =
                NotificationChannel(
                    channelId,
                    getString(R.string.notification_channel_name),
                    importance
                )

            mChannel.description = getString(R.string.notification_channel_description)

            val mNotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

            mNotificationManager.createNotificationChannel(mChannel)
        }
    }

    /**
     * If the image fails to load, the notification is posted without it.
     */
    private fun loadImageAndNotify(id: Int, title: String?, body: String?, deepLink: String?, imageUrl: Uri) {
        // A CustomTarget built without a size asks Glide for the bitmap at its original size, and
        // a notification is posted in both the success and the failure callback.
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    showNotification(id, title, body, deepLink, resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    showNotification(id, title, body, deepLink)
                }

                // The bitmap is passed to the notification and not kept by this target, so there
                // is nothing to release when the load is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val title = remoteMessage.notification?.title
        val body = remoteMessage.notification?.body
        val imageUrl = remoteMessage.notification?.imageUrl
        val deepLink = remoteMessage.data["deep_link"]

        if (imageUrl != null) {
            // The id comes from the message's hash code. It is also used as the PendingIntent
            // request code, so two messages with the same hash would replace each other's
            // notification and intent.
            loadImageAndNotify(remoteMessage.hashCode(), title, body, deepLink, imageUrl)
        } else {
            showNotification(remoteMessage.hashCode(), title, body, deepLink)
        }
    }

    /**
     * This only delegates to the base class; no token handling happens here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    private fun showNotification(id: Int, title: String?, body: String?, deepLink: String?, image: Bitmap? = null) {

        val channelId = getString(R.string.notification_channel_id)


        // The deep link may be null. The "DEEP_LINK" key matches the extra that HelloLoginActivity
        // reads.
        val intent = Intent(this, SplashActivity::class.java).apply {
            putExtra("DEEP_LINK", deepLink)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // FLAG_UPDATE_CURRENT only overwrites the extras of an existing PendingIntent with the
        // same request code, which is why the per-message id is used as that code. FLAG_IMMUTABLE
        // is mandatory from API 31.
        val pendingIntent: PendingIntent? =
            PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        createNotificationChannel(channelId)

        val notificationManager = NotificationManagerCompat.from(this)

        // Auto-cancel removes the notification once it is tapped. The large icon is set only when
        // the image load succeeded.
        val notify = NotificationCompat.Builder(this, channelId).apply {
            setSmallIcon(R.drawable.ic_notification)
            color = Color.BLACK
            setContentTitle(title)
            setContentText(body)
            setAutoCancel(true)
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setContentIntent(pendingIntent)
            if (image != null) {
                setLargeIcon(image)
            }
        }.build()

        // Posting again with an id that is already shown replaces that notification instead of
        // adding a new one.
        notificationManager.notify(id, notify)
    }
}
