/*
 * Adds field injection to a plain fragment. Either onAttach overload calls initComponentContext,
 * which wraps the host context on the first attach only and then calls inject. inject takes the
 * component from a lazily built FragmentComponentManager, casts it to ContentFragmentInjector and
 * passes in this fragment as a GuestDataProtectionFragment. The same wrapped context backs
 * getContext, and the layout inflater gets its own wrapper, so the fragment's component can be
 * reached through either.
 */
package app.dataprotection.guest;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.podcast.ui.BaseFragment;

public abstract class ContentFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Called when the Fragment is attached to an Activity.
     *
     * <p>This should only be called once when the Fragment is attached to the Activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // After the first attach, a re-attach to a different activity fails here rather than
        // silently keeping a context and injected state from the previous activity.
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflated views get a context wrapped with this fragment, so lookups made through it
        // reach the fragment's component rather than only the activity's.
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
     * Null before the first attach; its non-null value is what makes initComponentContext skip
     * work on later attaches.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the lazily assigned manager is seen fully built by any thread that reads it
     * outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /** Gets the component manager for the Fragment. */
    public final FragmentComponentManager getComponentManager() {
        // Two null checks, one outside and one inside the lock, avoid locking once the manager
        // exists and still stop two concurrent calls from each creating one.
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
            // Reads the host context through super, since this class's getContext would return the
            // still-null componentContext.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        // Returns null until the fragment has been attached and initComponentContext has run.
        return componentContext;
    }

    /**
     * Injects the Fragment. This is a no-op if the Fragment has already been injected.
     */
    public void inject() {
        // Marking the fragment injected before injecting keeps any second call inert. The cast
        // means the concrete fragment must be a GuestDataProtectionFragment.
        if (!injected) {
            injected = true;
            ContentFragmentInjector injector = ((ContentFragmentInjector) generatedComponent());
            UnsafeCasts.unsafeCast(this);
            injector.inject((GuestDataProtectionFragment) this);
        }
    }
}
