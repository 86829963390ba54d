/*
 * Prepares a fragment for Hilt injection at attach time. Both onAttach overloads call initContext,
 * which wraps the host context once through FragmentComponentManager and then injects this object
 * as an SsoWebFragment. The component for that injection comes from a lazily built
 * FragmentComponentManager. getContext and onGetLayoutInflater expose the wrapped context instead
 * of the plain one, and the null check on contextWrapper keeps wrapping and injection to one run
 * per instance.
 */
package app.auth.sso;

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

public abstract class AuthFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first attach, and getContext returns null for as long as it is null.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // If a wrapper already exists, the Activity it wraps must be the one now attaching;
        // otherwise checkState throws IllegalStateException with the message shown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // initContext returns early once contextWrapper is set, so reaching it from both overloads
        // still wraps and injects only once.
        initContext();
    }

    public final FragmentComponentManager getComponentManager() {
        // The check is double-checked under componentLock, so concurrent callers end up sharing a
        // single manager.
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
            // Reads the unwrapped context from the superclass, because this class's getContext
            // returns contextWrapper, which is still null at this point.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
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
            injected = true;
            AuthFragmentComponent component = (AuthFragmentComponent) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            component.inject(((SsoWebFragment) (this)));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // Builds the inflater from the context createContextWrapper returns, not from the superclass inflater.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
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
