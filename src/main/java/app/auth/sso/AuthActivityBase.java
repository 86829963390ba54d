/*
 * Makes an activity injectable through Hilt. A listener registered in the constructor calls
 * inject() once a context exists. inject() casts the component from a lazily created
 * ActivityComponentManager to AuthActivityComponent and hands it this object as an AuthActivity.
 * componentLock guards the manager's one-time creation, and the injected flag stops injection from
 * running twice for one instance.
 */
package app.auth.sso;

import android.content.Context;

import com.capgemini.oscar.screens.auth.sso.AuthActivity;

import app.podcast.ui.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AuthActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * This volatile field is read outside the lock, so a manager created under componentLock is
     * seen by the other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AuthActivityBase() {
        setupInjection();
    }

    private void setupInjection() {
        // Injection waits for this callback and does not run in the constructor.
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
        // The null test is repeated inside the synchronized block, so two callers that both saw
        // null still create only one manager.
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
            // Because the flag flips before the injection call, a nested inject() triggered by
            // that call returns immediately.
            injected = true;
            AuthActivityComponent component = (AuthActivityComponent) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            component.inject(((AuthActivity) (this)));
        }
    }
}
