/*
 * Base fragment that injects LandeVioFragment through Hilt. Both onAttach overloads run
 * initContext, which wraps the host context once in a ContextWrapper bound to this fragment and
 * then calls injectIfNeeded. That method takes the component from a lazily created
 * FragmentComponentManager, casts it to LandeVioFragmentInjector and passes this fragment to
 * injectFragment. getContext returns only the wrapper, so it is null before the first attach.
 * Layout inflaters are wrapped the same way, and ViewModels come from Hilt's fragment factory.
 */
package app.landevio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.podcast.ui.BaseFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltLandeVioFragment extends BaseFragment implements
        GeneratedComponentManager<Object> {

    /**
     * Set once by initContext and not cleared in this class, so a reattach keeps the first
     * wrapper.
     */
    public ContextWrapper baseContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = baseContext;
        // On a repeat attach, the wrapper's activity must be the new host; attaching the same
        // instance to a different activity fails with this message.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists.
     */
    public final FragmentComponentManager componentManager() {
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

    public final void initContext() {
        if (baseContext == null) {
            // Uses super.getContext() because this.getContext() returns the still-null baseContext.
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectIfNeeded();
        }
    }

    @Override
    public Context getContext() {
        return baseContext;
    }

    public void injectIfNeeded() {
        // injected is set before injecting, so a repeat call through the other onAttach overload
        // does nothing.
        if (!injected) {
            injected = true;
            LandeVioFragmentInjector injector = (LandeVioFragmentInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            // Calls injectFragment rather than inject, matching LandeVioFragmentInjector.
            injector.injectFragment((LandeVioFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater ties views inflated here to this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
