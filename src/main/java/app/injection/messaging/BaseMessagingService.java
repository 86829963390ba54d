package app.injection.messaging;

import com.capgemini.oscar.core.notifications.OscarFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Messaging service base that builds its component lazily and injects its members at most once,
 * from onCreate.
 */
public abstract class BaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    /**
     * componentManager is lazily created by getComponentManager.
     *
     * <p>Must be accessed using componentLock.
     */
    public volatile ServiceComponentManager componentManager;

    /** componentLock used to guard retrieval of componentManager. */
    public final Object componentLock = new Object();

    /**
     * Returns the component held by the component manager.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /** Returns the component manager used by this Service. */
    public final ServiceComponentManager getComponentManager() {
        // Double-checked locking. The volatile field publishes the manager, and the inner check
        // stops a second one being built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates new instance of component holder.
     */
    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public void onCreate() {
        // Injects before super.onCreate, so members are set before the base onCreate runs.
        inject();
        super.onCreate();
    }

    /** Injects the members of this service, only the first time it is called. */
    public void inject() {
        if (!injected) {
            // Set first, so later calls skip injection even if this one throws.
            injected = true;
            // Throws ClassCastException unless the component implements MessagingServiceInjector,
            // or unless this object is an OscarFirebaseMessagingService.
            MessagingServiceInjector injector = (MessagingServiceInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject((OscarFirebaseMessagingService) this);
        }
    }

    public boolean injected = false;
}
