/*
 * Base activity that injects the dependencies of PotentialRouteActivity once, as soon as a context
 * is available. The constructor registers a listener whose callback runs inject(). inject reaches
 * the component through componentManager(), which lazily builds an ActivityComponentManager under
 * a lock, then hands this activity, cast to PotentialRouteActivity, to the component's inject
 * method. The injected flag keeps any later call from injecting a second time.
 */
package app.ui.potentialroute;

import android.content.Context;

import com.capgemini.oscar.screens.potential_route.PotentialRouteActivity;

import app.podcast.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltPotentialRouteActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in componentManager() sees a manager fully built by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set to true before the component is called, so a nested or repeated inject() call returns
     * without injecting again.
     */
    public boolean injected = false;

    /**
     * Registers the listener in the constructor so it is in place before any later call to its
     * onContextAvailable(Context).
     */
    public HiltPotentialRouteActivity() {
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltPotentialRouteActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the manager is created once
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called only from componentManager() while holding the lock, so at most one manager is
     * stored.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The object from generatedComponent() must implement PotentialRouteActivityInjector, or the cast throws
     * ClassCastException.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PotentialRouteActivityInjector) generatedComponent()).inject((PotentialRouteActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * ViewModelProvider lookups on this activity that give no explicit factory use the factory
     * built here.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
