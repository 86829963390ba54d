/*
 * Assigns a UserManager to the sessionService field of an OscarFirebaseMessagingService through
 * one static setter.
 */
package app.injection.messaging;

import com.capgemini.oscar.core.notifications.OscarFirebaseMessagingService;

import app.core.ui.UserManager;

public final class MessagingFieldSetters {
    public static void setDelegate(OscarFirebaseMessagingService service, UserManager userManager) {
        service.sessionService = userManager;
    }
}
