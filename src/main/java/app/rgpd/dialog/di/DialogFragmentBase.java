/*
 * Adds field injection to a fragment. Either onAttach overload calls initComponentContext, which
 * on the first attach wraps the host context, stores it and calls inject. inject takes the
 * component from a lazily built FragmentComponentManager, casts it to DialogFragmentInjector and
 * passes in this fragment as a ProfileSsoNoticeFragment. getContext returns the stored wrapper,
 * and the layout inflater wraps its own context the same way.
 */
package app.rgpd.dialog.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.podcast.ui.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DialogFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach must come from the activity behind the already wrapped context; otherwise
        // the check fails instead of keeping stale state.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrapping the inflater's context with this fragment lets inflated views reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    /**
     * Stays null until the first attach and is never replaced, which keeps wrapping and injection
     * to one run.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking on the volatile field creates the manager only once, even under
     * concurrent calls.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    public final void initComponentContext() {
        if (componentContext == null) {
            // super.getContext is used because the override below returns this field, which is
            // still null here.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    public void inject() {
        // The flag is set first so repeat calls are no-ops; the cast means the subclass must be a
        // ProfileSsoNoticeFragment.
        if (!injected) {
            injected = true;
            DialogFragmentInjector injector = (DialogFragmentInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject((ProfileSsoNoticeFragment) this);
        }
    }
}
