package app.audio.focus;

import android.app.Service;

import com.capgemini.oscar.core.media.AudioService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Service base that builds its component lazily and injects its members at most once, from
 * onCreate.
 */
public abstract class BaseAudioService extends Service implements GeneratedComponentManager<Object> {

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
            AudioServiceInjector injector = (AudioServiceInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject((AudioService) this);
        }
    }

    public boolean injected = false;
}
