/*
 * Base for a fragment filled from a Dagger Hilt fragment component. Its first attach wraps the
 * host context, lazily creates a FragmentComponentManager and has that component inject the
 * MoreNavigationFragment subclass. From then on, getContext, layout inflation and default
 * ViewModels go through Hilt.
 */
package app.main.more;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.podcast.ui.BaseFragment;

public abstract class HiltSearchFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that a non-null manager read outside the lock is seen fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @CallSuper
    @Override public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A null wrapper means first attach; otherwise the wrapper's activity must match, so a
        // retained fragment moved to another activity fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both overloads may run for one attach; the null check in injectIfNecessary makes the
        // repeat harmless.
        injectIfNecessary();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Checked again under componentLock so that two threads cannot each build a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void injectIfNecessary() {
        if (contextWrapper == null) {
            // super.getContext() is used because this class's getContext returns contextWrapper,
            // which is null until this assignment.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    public void inject() {
        if (!injected) {
            // Set before injecting so that nested calls skip; the cast assumes this instance is a
            // MoreNavigationFragment.
            injected = true;
            ((SearchFragmentComponent) generatedComponent()).inject(UnsafeCasts.<MoreNavigationFragment>unsafeCast(this));
        }
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
