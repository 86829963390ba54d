package app.ui.potentialroute;

import android.content.Context;

import com.capgemini.oscar.screens.potential_route.PotentialRouteActivity;

import app.ui.BaseActivity;

import e.r.d0;

/**
 * Activity base class that injects itself at most once per instance.
 */
public abstract class HiltPotentialRouteActivity extends BaseActivity implements g.a.c.b {
    /**
     * Volatile so the unlocked read in componentManager sees a fully built object.
     */
    public volatile g.a.b.d.d.a componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Registers the listener in the constructor so it is in place before any later call to its
     * a(Context).
     */
    public HiltPotentialRouteActivity() {
        registerInjectListener();
    }

    private void registerInjectListener() {
        x(new e.a.d.b() {
            @Override
            public void a(Context context) {
                HiltPotentialRouteActivity.this.inject();
            }
        });
    }

    /**
     * Holding componentManagerLock means createComponentManager runs at most once per instance.
     */
    public final g.a.b.d.d.a componentManager() {
        // Double-checked locking: the manager is created once
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable, but it is only called from inside the lock in componentManager.
     */
    public g.a.b.d.d.a createComponentManager() {
        return new g.a.b.d.d.a(this);
    }

    /**
     * The object from f() must implement PotentialRouteActivityInjector, or the cast throws
     * ClassCastException.
     */
    public void inject() {
        if (!this.injected) {
            // Flag is set before injecting, so later calls return at once; if injection throws, it
            // is not retried.
            this.injected = true;
            ((PotentialRouteActivityInjector) f()).inject((PotentialRouteActivity) g.a.c.d_2.a(this));
        }
    }

    @Override
    public final Object f() {
        return componentManager().f();
    }

    @Override
    public d0.b k() {
        return g.a.b.d.c.a.a(this);
    }
}
