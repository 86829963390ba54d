package app.audio.focus;

import android.app.Service;

import com.capgemini.oscar.core.media.AudioService;

import g.a.b.d.d.g_2;

/**
 * Service base that builds its component lazily and injects its members at most once, from
 * onCreate.
 */
public abstract class BaseAudioService extends Service implements g.a.c.b {

    /**
     * componentManager is lazily created by getComponentManager.
     *
     * <p>Must be accessed using componentLock.
     */
    public volatile g_2 componentManager;

    /** componentLock used to guard retrieval of componentManager. */
    public final Object componentLock = new Object();

    /**
     * Returns the component held by the component manager.
     */
    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    /** Returns the component manager used by this Service. */
    public final g_2 getComponentManager() {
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
    public g_2 createComponentManager() {
        return new g_2(this);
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
            AudioServiceInjector injector = (AudioServiceInjector) f();
            g.a.c.d_2.a(this);
            injector.inject((AudioService) this);
        }
    }

    public boolean injected = false;
}
