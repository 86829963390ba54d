/*
 * Gives the win submission activity a Hilt activity component and injects it once when its context
 * becomes available. The constructor registers the listener, and the listener calls inject. Inject
 * takes the component from the lazily built manager, casts it to WinSubmitActivityComponent and
 * passes this activity cast to WinSubmitActivity.
 */
package app.ui.wins.submit.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.capgemini.oscar.screens.wins.submit.WinSubmitActivity;

import app.podcast.ui.PodCastActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WinSubmitBaseActivity extends PodCastActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public WinSubmitBaseActivity() {
        registerInjectionListener();
    }

    /* injects the activity once a context is available */
    private void registerInjectionListener() {
        // Registered in the constructor so injection runs during the activity's creation, before
        // subclass code can use injected fields.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on a volatile field, so concurrent first calls create only one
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

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so any later context-available callback skips a second
            // injection.
            injected = true;
            // cast to the generated component and inject this activity
            ((WinSubmitActivityComponent) generatedComponent()).inject(UnsafeCasts.<WinSubmitActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default ViewModel creation goes through Hilt's activity factory, so Hilt view models
        // receive their dependencies.
        return DefaultViewModelFactories.getActivityFactory(this);
    }

}
