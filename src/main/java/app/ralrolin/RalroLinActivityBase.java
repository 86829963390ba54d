package app.ralrolin;

import android.content.Context;

import com.capgemini.oscar.screens.sector_update.RalroLinActivity;

import app.podcast.ui.BaseActivity;
import e.r.d0;

public abstract class RalroLinActivityBase extends BaseActivity implements g.a.c.b {
    public volatile g.a.b.d.d.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public RalroLinActivityBase() {
        // Called from the constructor so the callback that injects is in place before any
        // lifecycle method runs.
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
        // Checked twice around the lock; volatile ensures other threads see the fully built
        // manager, created only once.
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
            // Set first, so reentry during injection returns immediately instead of injecting
            // again.
            injected = true;
            RalroLinComponent component = (RalroLinComponent) f();
            g.a.c.d_2.a(this);
            component.inject(((RalroLinActivity) (this)));
        }
    }
}
