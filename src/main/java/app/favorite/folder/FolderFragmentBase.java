package app.favorite.folder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.podcast.ui.BaseBottomSheetDialog;
import e.r.d0;

import g.a.b.d.d.f_2;

public abstract class FolderFragmentBase extends BaseBottomSheetDialog implements g.a.c.b {
    public ContextWrapper contextWrapper;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public FolderFragmentBase(boolean fullscreen, boolean immersive) {
        // Both flags go unchanged to BaseBottomSheetDialog.
        super(fullscreen, immersive);
    }

    @Override
    public void I0(Activity activity) {
        super.I0(activity);
        ContextWrapper wrapper = contextWrapper;
        // The first attach has no wrapper and passes; attaching the retained sheet again to a
        // different activity fails.
        g.a.c.c.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }

    @Override
    public void J0(Context context) {
        super.J0(context);
        // Both attach callbacks lead here; the null check in initContext keeps wrapping and
        // injection to a single run.
        initContext();
    }

    @Override
    public Context M() {
        // Returns null before attach instead of the superclass's unwrapped context.
        if (contextWrapper == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public LayoutInflater V0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.V0(savedInstanceState);

        // The inflater comes from the context f_2.c returns, not the one the superclass returned.
        return LayoutInflater.from(f_2.c(layoutInflater, this));
    }

    public final f_2 getComponentManager() {
        // Double-checked locking on a volatile field creates exactly one manager under concurrent
        // calls.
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
            // Assigned before inject(), so a nested initContext sees the wrapper and returns.
            contextWrapper = f_2.b(super.M(), this);
            inject();
        }
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    public void inject() {
        if (!injected) {
            // Marked before injecting, so a reentrant call does nothing.
            injected = true;
            FolderComponent component = (FolderComponent) f();
            g.a.c.d_2.a(this);
            component.inject(((CreateFolderSheet) (this)));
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
