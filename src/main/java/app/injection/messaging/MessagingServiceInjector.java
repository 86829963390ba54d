package app.injection.messaging;

import com.capgemini.oscar.core.notifications.OscarFirebaseMessagingService;

/**
 * Implemented by the component that f() returns. BaseMessagingService casts that component to this
 * type.
 */
public interface MessagingServiceInjector {
    void inject(OscarFirebaseMessagingService service);
}
