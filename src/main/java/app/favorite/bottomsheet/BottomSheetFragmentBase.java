/*
 * Adds Hilt injection to a bottom-sheet dialog fragment. On attach, initContext wraps the host
 * context through FragmentComponentManager and injects this object, cast to
 * BottomSheetFavoriteFragment, with the component from a lazily created FragmentComponentManager.
 * getContext returns only that wrapper, and the inflater is rebuilt on top of it. Because
 * contextWrapper is set just once, wrapping and injection each happen once per instance.
 */
package app.favorite.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.podcast.ui.BaseBottomSheetDialog;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BottomSheetFragmentBase extends BaseBottomSheetDialog implements GeneratedComponentManager<Object> {
    /**
     * Remains null before the first attach, and while it is null getContext returns null.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Passes both flags unchanged to BaseBottomSheetDialog; this class does not read either of
     * them.
     */
    public BottomSheetFragmentBase(boolean fullscreen, boolean immersive) {
        super(fullscreen, immersive);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // When a wrapper already exists, the Activity found in it must match the attaching one; if
        // it does not, checkState throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A second call to initContext after the wrapper exists does nothing, so attach runs the
        // wrap-and-inject step once.
        initContext();
    }

    @Override
    public Context getContext() {
        if (contextWrapper == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // The inflater is rebuilt from the context createContextWrapper returns instead of the superclass
        // inflater's.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // The field is rechecked inside componentLock, so two threads racing here still produce
        // only one manager.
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
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initContext() {
        if (contextWrapper == null) {
            // Uses super.getContext() because this class's getContext would still return the null
            // contextWrapper at this point.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    public void inject() {
        if (!injected) {
            // The flag is set before the component call, so a re-entrant inject() made during that
            // call exits immediately.
            injected = true;
            BottomSheetComponent component = (BottomSheetComponent) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            component.inject(((BottomSheetFavoriteFragment) (this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
