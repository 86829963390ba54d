/*
 * Hilt base for the definition bottom sheet. On attach it wraps the host context in a fragment
 * component context, and creating that wrapper for the first time triggers injection through
 * DefinitionInjector. getContext returns the wrapper and layout inflation uses it, so the sheet's
 * views see the component's context. The component manager is built lazily under a lock and serves
 * generatedComponent, injection and the default view model factory.
 */
package ui.definition;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.podcast.ui.BaseBottomSheetDialog;
import app.screens.definition.DefinitionInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for DefinitionFragment only: injectFragment casts this to DefinitionFragment, so any other subclass
 * fails with ClassCastException on attach.
 */
public abstract class BaseSheetFragment extends BaseBottomSheetDialog implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseSheetFragment(boolean dismissible, boolean closeable) {
        super(dismissible, closeable);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A sheet that already has a component context may only reattach to the same activity.
        // Attaching to a different one fails here, because the stored wrapper still points at the
        // old host.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads can run for one attach. The null check in initComponentContext
        // makes the later call do nothing.
        initComponentContext();
    }

    @Override
    public Context getContext() {
        // Returns the component wrapper, not the host context, and returns null until the first
        // attach.
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context so views inflated by this sheet resolve against the
        // fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Same double-checked creation as in the activity bases: a volatile read outside the lock
        // and a second check inside it.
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

    public final void initComponentContext() {
        // Injection is tied to the first creation of the wrapper, so later attaches of the same
        // instance do not inject again.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    public void injectFragment() {
        if (!injected) {
            // The flag is set before injecting, so a repeated call made during injection does not
            // inject twice.
            injected = true;
            // cast to the generated component and inject this fragment
            ((DefinitionInjector) generatedComponent()).inject(UnsafeCasts.<DefinitionFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
