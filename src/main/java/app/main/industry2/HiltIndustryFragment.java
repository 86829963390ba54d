/*
 * Base for a fragment filled from a Dagger Hilt fragment component. On the first attach it wraps
 * the host context, lazily creates a FragmentComponentManager and asks its component to inject the
 * IndustryDetailFragment subclass. Later, getContext, layout inflation and default ViewModels use
 * Hilt-aware objects.
 */
package app.main.industry2;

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

public abstract class HiltIndustryFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that a thread reading a non-null manager also sees it fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @CallSuper
    @Override public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A null wrapper marks the first attach; a later attach to a different activity than the
        // stored wrapper's fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both overloads may run for one attach; injectIfNecessary's null check turns the second
        // call into a no-op.
        injectIfNecessary();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // The repeated check under componentLock ensures only one thread creates the manager.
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
            // This calls super.getContext() because this class's own getContext returns
            // contextWrapper, still null at this point.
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
            // Set before injecting so that any nested call skips; the cast assumes the running
            // instance is an IndustryDetailFragment.
            injected = true;
            ((IndustryFragmentComponent) generatedComponent()).injectFragment(UnsafeCasts.<IndustryDetailFragment>unsafeCast(this));
        }
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here receive a context tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
