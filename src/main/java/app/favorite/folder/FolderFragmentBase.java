/*
 * Gives a bottom-sheet dialog fragment Hilt injection when it attaches. initContext builds a
 * wrapper around the host context once through FragmentComponentManager, then injects this object
 * as a CreateFolderSheet using the component from a lazily created FragmentComponentManager.
 * getContext hands out only the wrapper, and layout inflation uses it too. A non-null
 * contextWrapper makes every later initContext call a no-op.
 */
package app.favorite.folder;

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

public abstract class FolderFragmentBase extends BaseBottomSheetDialog implements GeneratedComponentManager<Object> {
    /**
     * Null until first attach; getContext returns null whenever it is null.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Both flags go unchanged to BaseBottomSheetDialog; nothing in this class reads them.
     */
    public FolderFragmentBase(boolean fullscreen, boolean immersive) {
        super(fullscreen, immersive);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must belong to the same Activity that is attaching now, or
        // checkState throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Once contextWrapper is set, initContext returns early, so a later call from this
        // overload does not repeat the wrap-and-inject step.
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

        // The inflater comes from the context createContextWrapper returns, not the one the superclass returned.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // The second null test inside componentLock keeps concurrent first calls from creating two
        // managers.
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
            // Reads the superclass context, since the overridden getContext would return the
            // still-null contextWrapper here.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    public void inject() {
        if (!injected) {
            // Setting the flag first means a nested inject() reached from the component call
            // returns at once.
            injected = true;
            FolderComponent component = (FolderComponent) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            component.inject(((CreateFolderSheet) (this)));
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
