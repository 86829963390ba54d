/*
 * Base fragment that injects an OfferFragment through Hilt the first time it is attached. Both
 * onAttach overloads call injectIfNeeded, which builds contextWrapper from the attach context and
 * then calls inject. Once contextWrapper is non-null, later attaches skip that work. inject casts
 * the component from the lazily created FragmentComponentManager to OfferFragmentInjector and
 * hands this fragment to it. getContext and the layout inflater both expose the wrapped context,
 * and ViewModels default to Hilt's fragment factory.
 */
package app.offer.story;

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

public abstract class OfferHiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; because getContext returns this field, getContext yields null
     * before onAttach.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a reattach to an activity other than the one the stored wrapper belongs to; the
        // first attach passes because the wrapper is still null.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // The volatile field lets this fast path skip the lock once the manager exists; the inner
        // check stops duplicate creation under a race.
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
     * Creates a new component manager. *
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void injectIfNeeded() {
        // A non-null wrapper means injection already ran, so repeated onAttach calls do nothing
        // here.
        if (contextWrapper == null) {
            // super.getContext() is used because this class's getContext() returns the wrapper, which is still null
            // at this point.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the context derived by createContextWrapper instead of the plain
        // inflater's one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    public void inject() {
        if (!injected) {
            // Set first so a second call does nothing, even if the cast below throws.
            injected = true;
            OfferFragmentInjector injector = ((OfferFragmentInjector) generatedComponent());
            UnsafeCasts.unsafeCast(this);
            // Throws ClassCastException unless the concrete fragment is an OfferFragment.
            injector.inject(((OfferFragment) this));
        }
    }
}
