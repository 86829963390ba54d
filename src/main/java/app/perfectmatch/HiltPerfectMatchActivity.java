package app.perfectmatch;

import android.content.Context;

import com.capgemini.oscar.screens.perfect_match.PerfectMatchActivity;

import e.r.d0;

import app.podcast.ui.AudioPlayerFragment;

/**
 * Abstract base for PerfectMatchActivity only, because inject casts this to that class.
 */
public abstract class HiltPerfectMatchActivity extends AudioPlayerFragment implements
        g.a.c.b {

    public volatile g.a.b.d.d.a componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltPerfectMatchActivity() {
        super();
        setupInjection();
    }

    /**
     * Private so subclasses can't override a method the constructor calls, and injection happens
     * in the callback rather than here.
     */
    private void setupInjection() {
        x(new e.a.d.b() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    public final g.a.b.d.d.a componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public g.a.b.d.d.a createComponentManager() {
        return new g.a.b.d.d.a(this);
    }

    public void inject() {
        // The flag is set first, so repeat callbacks do nothing and a failed injection is not
        // retried.
        if (!injected) {
            injected = true;
            PerfectMatchInjector injector = (PerfectMatchInjector) f();
            g.a.c.d_2.a(this);
            injector.inject((PerfectMatchActivity) this);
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
