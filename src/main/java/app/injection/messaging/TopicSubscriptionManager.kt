package app.injection.messaging

import com.google.firebase.messaging.FirebaseMessaging

/**
 * Keeps this device's Firebase Cloud Messaging topics in one of two pairs: the dev pair or the
 * user pair.
 */
class TopicSubscriptionManager() {

    // Subscribe to the topics of the dev app or of all users
    fun subscribeToTopics(isDevApp: Boolean) {
        // Only one pair is subscribed per call; the other pair is left as it was.
        if (isDevApp) {
            FirebaseMessaging.getInstance().subscribeToTopic("all_dev")
            FirebaseMessaging.getInstance().subscribeToTopic("android_dev")
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic("all_users")
            FirebaseMessaging.getInstance().subscribeToTopic("all_users_android")
        }
    }

    // Unsubscribe from the topics of the dev app or of all users
    fun unsubscribeFromTopics(isDevApp: Boolean) {
        // Pass the same flag used when subscribing, or the subscribed pair stays active.
        if (isDevApp) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("all_dev")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("android_dev")
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("all_users")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("all_users_android")
        }
    }

}
