package app.offer.story;

import android.content.Context;

import com.capgemini.oscar.screens.offer.OfferActivity;

import app.podcast.ui.AudioPlayerFragment;

import e.r.d0;

/**
 * Injection runs at most once per instance; a subclass must be an OfferActivity, or the cast in
 * inject throws.
 */
public abstract class OfferHiltActivity extends AudioPlayerFragment implements g.a.c.b {
    public volatile g.a.b.d.d.a component;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public OfferHiltActivity() {
        // Registering in the constructor puts the callback in place before any context can be
        // delivered.
        registerInjector();
    }

    // Injects the activity as soon as a context becomes available.
    private void registerInjector() {
        x(new e.a.d.b() {
            @Override
            public void a(Context context) {
                OfferHiltActivity.this.inject();
            }
        });
    }

    @Override
    public final Object f() {
        return getComponent().f();
    }

    @Override
    public d0.b k() {
        return g.a.b.d.c.a.a(this);
    }

    /**
     * Double-checked locking: the volatile read skips the lock once set, and the lock makes sure
     * only one component is created.
     */
    public final g.a.b.d.d.a getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public g.a.b.d.d.a createComponent() {
        return new g.a.b.d.d.a(this);
    }

    /**
     * The flag is set before injecting, so a repeated callback does nothing, and a failed
     * injection is not retried.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            OfferActivityInjector injector = ((OfferActivityInjector) f());
            g.a.c.d_2.a(this);
            injector.inject(((OfferActivity) this));
        }
    }
}
