/*
 * Base fragment that injects PotentialRouteFragment's dependencies on its first attach. Both
 * onAttach overloads call initializeContext, which on the first call wraps the base context with
 * this fragment, stores it and runs inject(). getContext and onGetLayoutInflater hand out contexts
 * wrapped the same way. inject reaches the component through componentManager(), built lazily
 * under a lock, and the injected flag stops a second injection. The Activity overload also checks
 * that a later attach comes from the same activity.
 */
package app.ui.potentialroute;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.podcast.ui.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltPotentialRouteFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Null until the first attach; since getContext returns this field, getContext returns null
     * before then.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the component is called, so repeated inject() calls after the first do nothing.
     */
    public boolean injected = false;

    /**
     * With no wrapper yet, z stays true and the first attach always passes. Later it depends on
     * comparing findActivity of the stored wrapper with activity, and false goes to checkState with the
     * message below.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        boolean z = true;
        // For example, after attaching to activity A and then being attached to activity B,
        // findActivity of the stored wrapper gives A, which differs from B, so z becomes false.
        if (contextWrapper2 != null && FragmentComponentManager.findActivity(contextWrapper2) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
    }

    @Override
    public void onAttach(Context context) {
        // This overload has no same-activity check; a repeat attach only finds contextWrapper
        // already set and skips injection.
        super.onAttach(context);
        initializeContext();
    }

    public final FragmentComponentManager componentManager() {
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

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injection is tied to wrapper creation, so it happens only on the call that first sets
     * contextWrapper.
     */
    public final void initializeContext() {
        if (this.contextWrapper == null) {
            // super.getContext() is needed here because this class's getContext() returns contextWrapper, which is
            // still null at this point.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PotentialRouteFragmentInjector) generatedComponent()).inject((PotentialRouteFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The parent's inflater is wrapped with this fragment and a new inflater is built on the
        // result, so views inflated through it see the fragment-bound context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModelProvider lookups on this fragment that give no explicit factory use the factory
        // built here.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
