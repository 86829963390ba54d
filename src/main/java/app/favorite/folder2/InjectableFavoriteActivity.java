package app.favorite.folder2;

import android.content.Context;

import app.podcast.ui.AudioPlayerFragment;

import com.capgemini.oscar.screens.favorite.FavoriteActivity;

import e.r.d0;

public abstract class InjectableFavoriteActivity extends AudioPlayerFragment implements g.a.c.b {
    public volatile g.a.b.d.d.a component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableFavoriteActivity() {
        // Registered in the constructor so the listener exists before any context callback can
        // fire.
        registerInjectionListener();
    }

    // Injects dependencies once a context becomes available.
    private void registerInjectionListener() {

        x(new e.a.d.b() {
            @Override // e.a.d.b
            public void a(Context context) {
                InjectableFavoriteActivity.this.inject();
            }
        });
    }

    public final g.a.b.d.d.a getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once created, and the inner
        // check stops two racing threads creating two managers.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    public g.a.b.d.d.a createComponentManager() {
        return new g.a.b.d.d.a(this);
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so repeated or re-entrant calls do nothing; if injection
            // throws, it is not retried.
            injected = true;
            FavoriteInjector injector = (FavoriteInjector) f();
            g.a.c.d_2.a(this);
            injector.inject((FavoriteActivity) this);
        }
    }

    @Override // g.a.c.b
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public d0.b k() {
        return g.a.b.d.c.a.a(this);
    }
}
