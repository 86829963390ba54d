package app.auth.login;

import android.content.Context;

import com.capgemini.oscar.screens.auth.HelloLoginActivity;

import app.podcast.ui.BaseActivity;
import e.r.d0;

public abstract class HelloLoginActivityBase extends BaseActivity implements g.a.c.b {
    public volatile g.a.b.d.d.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HelloLoginActivityBase() {
        // Registered in the constructor, so the injecting callback exists before any lifecycle
        // method of this activity can run.
        setupInjection();
    }

    private void setupInjection() {
        x(new e.a.d.b() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public d0.b k() {
        return g.a.b.d.c.a.a(this);
    }

    public final g.a.b.d.d.a
    getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once set, and the second check
        // stops racing threads creating two managers.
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
     * Creates the component manager for this activity.
     */
    public g.a.b.d.d.a createComponentManager() {
        return new g.a.b.d.d.a(this);
    }

    /**
     * Injects this activity through the generated component, only once.
     */
    public void inject() {
        if (!injected) {
            // Set before injecting, so a reentrant call returns at once instead of injecting
            // twice.
            injected = true;
            HelloLoginComponent component = (HelloLoginComponent) f();
            g.a.c.d_2.a(this);
            component.inject(((HelloLoginActivity) (this)));
        }
    }
}
