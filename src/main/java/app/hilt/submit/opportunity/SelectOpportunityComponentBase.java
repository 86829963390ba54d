package app.hilt.submit.opportunity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.capgemini.oscar.screens.wins.submit.opportunity.WinSelectOpportunityFragment;

import app.podcast.ui.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base of WinSelectOpportunityFragment: wraps its context and injects it when attached.
public abstract class SelectOpportunityComponentBase extends BaseFragment implements GeneratedComponentManager<Object> {

    // Holds the original ContextWrapper used to create the FragmentComponentManager. This is stored
    // here so we can verify it in onAttach.
    public ContextWrapper contextWrapper;
    /**
     * Written only inside componentLock; volatile so the unlocked null check in componentManager()
     * never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    // This is set to true once inject() has been called. The value of this is never reset to ensure
    // that inject() is only called once in the lifetime of a particular Fragment instance.
    public boolean injected = false;

    public SelectOpportunityComponentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    public SelectOpportunityComponentBase() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapped context must belong to the activity the fragment is attached to.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads may run for one attach; injectIfNecessary lets only the first
        // one inject.
        injectIfNecessary();
    }

    /**
     * Double-checked lazy creation: racing callers all get the one manager built under the lock.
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

    public final void injectIfNecessary() {
        if (contextWrapper == null) {
            // contextWrapper also marks the fragment as attached, so it is set before inject()
            // runs.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, not the host's context.
        return contextWrapper;
    }

    public void inject() {
        // Guards direct calls too; injectIfNecessary alone would inject only once.
        if (!injected) {
            injected = true;
            ((SelectOpportunityInjector) generatedComponent()).inject(UnsafeCasts.<WinSelectOpportunityFragment>unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapped around this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default ViewModels are built through the fragment's Hilt factory.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

}
