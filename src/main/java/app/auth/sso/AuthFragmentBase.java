package app.auth.sso;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.podcast.ui.BaseFragment;
import e.r.d0;

import g.a.b.d.d.f_2;

public abstract class AuthFragmentBase extends BaseFragment implements g.a.c.b {
    public ContextWrapper contextWrapper;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void I0(Activity activity) {
        super.I0(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on first attach, when no wrapper exists yet; fails if the fragment is attached
        // again to a different activity.
        g.a.c.c.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }

    @Override
    public void J0(Context context) {
        super.J0(context);
        // Both attach callbacks reach initContext; its null check makes the second call a no-op,
        // so injection runs once.
        initContext();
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
     * Creates the component manager for this fragment.
     */
    public f_2 createComponentManager() {
        return new f_2(this);
    }

    public final void initContext() {
        if (contextWrapper == null) {
            // Assigned before inject() runs, so any nested initContext call sees a wrapper and
            // returns.
            contextWrapper = f_2.b(super.M(), this);
            inject();
        }
    }

    @Override
    public Context M() {
        // Stays null until attached, instead of exposing the unwrapped base context.
        if (contextWrapper == null) {
            return null;
        }
        return contextWrapper;
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    public void inject() {
        if (!injected) {
            // Marked first, so a reentrant call cannot inject this fragment twice.
            injected = true;
            AuthFragmentComponent component = (AuthFragmentComponent) f();
            g.a.c.d_2.a(this);
            component.inject(((SsoWebFragment) (this)));
        }
    }

    @Override
    public LayoutInflater V0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.V0(savedInstanceState);

        // Builds the inflater from the context f_2.c returns, not from the superclass inflater.
        return LayoutInflater.from(f_2.c(layoutInflater, this));
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public d0.b k() {
        return g.a.b.d.c.a.b(this);
    }
}
