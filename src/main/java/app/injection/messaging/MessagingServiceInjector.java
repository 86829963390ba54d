package app.injection.messaging;

import com.capgemini.oscar.core.notifications.OscarFirebaseMessagingService;

/**
 * Implemented by the component that generatedComponent() returns. BaseMessagingService casts that component to this
 * type.
 */
public interface MessagingServiceInjector {
    void inject(OscarFirebaseMessagingService service);
}
