package app.favorite.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.podcast.ui.BaseBottomSheetDialog;
import e.r.d0;

import g.a.b.d.d.f_2;

public abstract class BottomSheetFragmentBase extends BaseBottomSheetDialog implements g.a.c.b {
    public ContextWrapper contextWrapper;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BottomSheetFragmentBase(boolean fullscreen, boolean immersive) {
        // Both flags go unchanged to BaseBottomSheetDialog.
        super(fullscreen, immersive);
    }

    @Override
    public void I0(Activity activity) {
        super.I0(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes when no wrapper exists yet; fails when a retained sheet is attached again to a
        // different activity.
        g.a.c.c.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }

    @Override
    public void J0(Context context) {
        super.J0(context);
        // Either attach callback may call initContext; the null check there means the wrapper is
        // built and injection runs only once.
        initContext();
    }

    @Override
    public Context M() {
        // Null until attached, rather than the unwrapped context from the superclass.
        if (contextWrapper == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public LayoutInflater V0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.V0(savedInstanceState);

        // The inflater is rebuilt from the context f_2.c returns instead of the superclass
        // inflater's.
        return LayoutInflater.from(f_2.c(layoutInflater, this));
    }

    public final f_2 getComponentManager() {
        // The volatile field and double check under the lock guarantee a single manager when
        // threads race.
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
            // Set before inject(), so a reentrant initContext finds a wrapper and does nothing.
            contextWrapper = f_2.b(super.M(), this);
            inject();
        }
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    public void inject() {
        if (!injected) {
            // Flag flips before injecting, so reentry cannot inject twice.
            injected = true;
            BottomSheetComponent component = (BottomSheetComponent) f();
            g.a.c.d_2.a(this);
            component.inject(((BottomSheetFavoriteFragment) (this)));
        }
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
