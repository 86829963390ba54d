/*
 * Hooks this activity into Hilt injection. The constructor registers a context-available listener
 * that calls inject(). inject() takes the component from a lazily built ActivityComponentManager
 * and injects this object as a HelloLoginActivity. The manager is created at most once under
 * componentLock, and the injected flag limits injection to one run per instance.
 */
package app.auth.login;

import android.content.Context;

import com.capgemini.oscar.screens.auth.HelloLoginActivity;

import app.podcast.ui.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HelloLoginActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * getComponentManager reads this field without holding the lock, and volatile makes a manager
     * set inside the lock visible to every thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HelloLoginActivityBase() {
        setupInjection();
    }

    private void setupInjection() {
        // Defers injection until the activity's context is available instead of running it inside
        // the constructor.
        addOnContextAvailableListener(new OnContextAvailableListener() {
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    public final ActivityComponentManager
    getComponentManager() {
        // This is double-checked: the second null test inside the lock stops two threads that both
        // saw null from creating two managers.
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
     * Creates the component manager for this activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects this activity through the generated component, only once.
     */
    public void inject() {
        if (!injected) {
            // The flag is set before the component call, so a re-entrant inject() during that call
            // returns at once.
            injected = true;
            HelloLoginComponent component = (HelloLoginComponent) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            component.inject(((HelloLoginActivity) (this)));
        }
    }
}
