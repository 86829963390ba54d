/*
 * Bottom-sheet base that connects a PodcastPlayerFragment to Hilt. Attaching wraps the host
 * context once and then injects through ScreenInjector. It uses a FragmentComponentManager that is
 * built lazily and shared by every later generatedComponent call. Until attach the context field
 * is null, so getContext returns null. After attach, getContext and the layout inflater both
 * expose the fragment-scoped wrapper.
 */
package app.podcast.player;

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

import app.podcast.ui.BaseBottomSheetDialog;

public abstract class HiltScreenFragment extends BaseBottomSheetDialog implements GeneratedComponentManager<Object> {

    public HiltScreenFragment(boolean autoCancel, boolean showCloseButton) {
        super(autoCancel, showCloseButton);
    }

    /**
     * Volatile so the unsynchronised first read in getComponentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards injectFragment so the fields are set only once per instance.
     */
    public boolean injected = false;

    public ContextWrapper context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = context;
        // If a wrapper already exists, the activity found behind it must be the one now attaching,
        // or the check fails.
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // ensureContext checks the field first, so this call adds nothing when the other overload
        // already ran.
        ensureContext();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // createComponentManager is an overridable hook, and whatever it returns is
                    // cached for the instance's lifetime.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureContext() {
        if (context == null) {
            // Wrapping uses the superclass's raw context, since this class's getContext would
            // return the null field.
            context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    public void injectFragment() {
        if (injected) {
            return;
        }
        // Flag first, then inject, so a call made during injection returns early. The cast assumes
        // this is a PodcastPlayerFragment.
        injected = true;
        ((ScreenInjector) generatedComponent()).inject(UnsafeCasts.<PodcastPlayerFragment>unsafeCast(this));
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
