package app.offer.story;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.podcast.ui.BaseFragment;

import e.r.d0;

import g.a.b.d.d.f_2;

/**
 * Either attach-style callback can trigger injection; the first one wraps the context and injects,
 * and later calls do nothing.
 */
public abstract class OfferHiltFragment extends BaseFragment implements g.a.c.b {
    public ContextWrapper contextWrapper;

    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void I0(Activity activity) {
        super.I0(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on first attach, when there is no wrapper yet, or when the stored wrapper
        // resolves to this same activity.
        g.a.c.c.c(
                contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        injectIfNeeded();
    }

    @Override
    public void J0(Context context) {
        super.J0(context);
        injectIfNeeded();
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    public final f_2 getComponentManager() {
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
     * Creates a new component manager. *
     */
    public f_2 createComponentManager() {
        return new f_2(this);
    }

    public final void injectIfNeeded() {
        // contextWrapper also marks "already attached"; it stays null until the first attach.
        if (contextWrapper == null) {
            // super.M() is used because this class's M() returns the wrapper, which is still null
            // at this point.
            contextWrapper = f_2.b(super.M(), this);
            inject();
        }
    }

    @Override
    public d0.b k() {
        return g.a.b.d.c.a.b(this);
    }

    @Override
    public LayoutInflater V0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.V0(savedInstanceState);
        // Views inflated by this fragment get the context derived by f_2.c instead of the plain
        // inflater's one.
        return LayoutInflater.from(f_2.c(inflater, this));
    }

    @Override
    public Context M() {
        // Returns null before the first attach, because injectIfNeeded has not set the wrapper
        // yet.
        return contextWrapper;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            OfferFragmentInjector injector = ((OfferFragmentInjector) f());
            g.a.c.d_2.a(this);
            injector.inject(((OfferStoryFragment) this));
        }
    }
}
