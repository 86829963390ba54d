package app.ui.potentialroute;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.podcast.ui.BaseFragment;

import e.r.d0;

/**
 * Fragment base class that wraps its context and injects itself at most once.
 */
public abstract class HiltPotentialRouteFragment extends BaseFragment implements g.a.c.b {
    public ContextWrapper contextWrapper;
    public volatile g.a.b.d.d.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * With no wrapper yet, z stays true and the first attach always passes. Later it depends on
     * comparing f_2.d of the stored wrapper with activity, and false goes to g.a.c.c.c with the
     * message below.
     */
    @Override
    public void I0(Activity activity) {
        super.I0(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        boolean z = true;
        if (contextWrapper2 != null && g.a.b.d.d.f_2.d(contextWrapper2) != activity) {
            z = false;
        }
        g.a.c.c.c(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
    }

    /**
     * Both attach paths call initializeContext, so the first one to run does the work and the
     * other does nothing.
     */
    @Override
    public void J0(Context context) {
        super.J0(context);
        initializeContext();
    }

    /**
     * Holding componentManagerLock means createComponentManager runs at most once per instance.
     */
    public final g.a.b.d.d.f_2 componentManager() {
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

    public g.a.b.d.d.f_2 createComponentManager() {
        return new g.a.b.d.d.f_2(this);
    }

    /**
     * Only the first call builds the wrapper and injects; later calls do nothing.
     */
    public final void initializeContext() {
        if (this.contextWrapper == null) {
            // super.M() is needed here because this class's M() returns contextWrapper, which is
            // still null at this point.
            this.contextWrapper = g.a.b.d.d.f_2.b(super.M(), this);
            inject();
        }
    }

    /**
     * Returns null until initializeContext has run.
     */
    @Override
    public Context M() {
        return this.contextWrapper;
    }

    /**
     * Flag is set before injecting, so repeat calls return at once; the component must implement
     * PotentialRouteFragmentInjector.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PotentialRouteFragmentInjector) f()).inject((PotentialRouteFragment) g.a.c.d_2.a(this));
        }
    }

    /**
     * The inflater is built on the wrapped context, not the plain one from the parent.
     */
    @Override
    public LayoutInflater V0(Bundle bundle) {
        return LayoutInflater.from(g.a.b.d.d.f_2.c(super.V0(bundle), this));
    }

    @Override
    public final Object f() {
        return componentManager().f();
    }

    @Override
    public d0.b k() {
        return g.a.b.d.c.a.b(this);
    }
}
