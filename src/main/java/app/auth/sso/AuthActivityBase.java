package app.auth.sso;

import android.content.Context;

import com.capgemini.oscar.screens.auth.sso.AuthActivity;

import app.podcast.ui.BaseActivity;
import e.r.d0;

public abstract class AuthActivityBase extends BaseActivity implements g.a.c.b {
    public volatile g.a.b.d.d.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AuthActivityBase() {
        // Runs during construction, so the injection callback is registered before the activity
        // receives any lifecycle call.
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
        // Volatile field plus lock: the fast path avoids locking, and the inner check keeps
        // creation to a single manager.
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
            // Flag flips before the component call, so reentry cannot inject this activity a
            // second time.
            injected = true;
            AuthActivityComponent component = (AuthActivityComponent) f();
            g.a.c.d_2.a(this);
            component.inject(((AuthActivity) (this)));
        }
    }
}
