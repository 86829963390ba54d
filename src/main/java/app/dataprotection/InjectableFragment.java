/*
 * Adds field injection to a bottom sheet dialog fragment. On attach, initComponentContext wraps
 * the host context once, keeps it in componentContext and calls inject. inject takes the component
 * from a lazily built FragmentComponentManager, casts it to FragmentInjector and passes in this
 * fragment as a DataProtectionNoticeSheet. getContext and the layout inflater both hand out
 * wrapped contexts. Both onAttach overloads lead to the same setup, and the componentContext null
 * check plus the injected flag make repeated attaches harmless.
 */
package app.dataprotection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.podcast.ui.BaseBottomSheetDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends BaseBottomSheetDialog implements GeneratedComponentManager<Object> {

    /**
     * Called when the Fragment is attached to an Activity.
     *
     * <p>This should only be called once when the Fragment is attached to the Activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once a context has been set up, a later attach must come from the same activity. A
        // different one would leave componentContext and the injection tied to the old host, so
        // the check fails instead.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
    }

    /**
     * Called when the Fragment is attached to a Context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
    }

    @Override
    public Context getContext() {
        // Returns the wrapped context, not the host's raw one, and returns null until the first
        // attach has run initComponentContext.
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater's context is wrapped with this fragment so that views inflated through it
        // resolve against the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    /** Returns the generated Dagger component. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    /**
     * Set on the first attach and kept afterwards; once it is non-null, later attaches skip both
     * the wrapping and the injection.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /** Gets the component manager for the Fragment. */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on the volatile field builds exactly one manager, even if two
        // threads ask at once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // super.getContext is needed here because the overridden getContext returns this
            // field, which is still null at this point.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    /**
     * Injects the Fragment. This is a no-op if the Fragment has already been injected.
     */
    public void inject() {
        // Setting the flag first makes repeat calls no-ops. The cast means only a
        // DataProtectionNoticeSheet subclass can be injected this way.
        if (!injected) {
            injected = true;
            FragmentInjector injector = ((FragmentInjector) generatedComponent());
            UnsafeCasts.unsafeCast(this);
            injector.inject((DataProtectionNoticeSheet) this);
        }
    }

    /**
     * Both flags go unchanged to BaseBottomSheetDialog; this class does not read them.
     */
    public InjectableFragment(boolean showBackground, boolean backgroundVisible) {
        super(showBackground, backgroundVisible);
    }
}
