/*
 * Base for a fragment whose fields come from a Dagger Hilt fragment component. The first attach
 * wraps the host context, lazily builds a FragmentComponentManager and has its component inject
 * the IndustryFragment subclass. After that, getContext, layout inflation and default ViewModels
 * all go through Hilt.
 */
package app.main.industry;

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

public abstract class HiltMainIndustryFragment extends BaseFragment implements GeneratedComponentManager<Object> {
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
        // A null wrapper means this is the first attach; otherwise, reattaching a retained
        // fragment to a different activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both overloads may run for one attach; the null check in injectIfNecessary makes the
        // second call do nothing.
        injectIfNecessary();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // The second check, made under componentLock, stops two threads from each creating a
        // manager.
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
            // super.getContext() is needed because this class's getContext returns contextWrapper,
            // which is still null here.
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
            // Set before injecting so that any nested call sees true and skips; the cast assumes
            // this instance is an IndustryFragment.
            injected = true;
            ((MainIndustryFragmentComponent) generatedComponent()).inject(UnsafeCasts.<IndustryFragment>unsafeCast(this));
        }
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
