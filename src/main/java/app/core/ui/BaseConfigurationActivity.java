package app.core.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.capgemini.oscar.core.ConfigurationActivity;

import app.podcast.ui.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Activity base that builds its component lazily and injects its members at most once, through the
 * callback registered in the constructor.
 */
public abstract class BaseConfigurationActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * componentManager is lazily created by getComponentManager.
     *
     * <p>Must be accessed using componentLock.
     */
    public volatile ActivityComponentManager componentManager;

    /** componentLock used to guard retrieval of componentManager. */
    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseConfigurationActivity() {
        // Registered from the constructor, so the callback is in place before any lifecycle method
        // of this activity runs.
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    BaseConfigurationActivity.this.inject();
                }
            });
    }

    /**
     * Returns the component held by the component manager.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    /** Returns the component manager used by this Activity. */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. The volatile field makes a manager built on one thread visible
        // to others, and the inner check stops two threads from each building one.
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
     * Creates new instance of component holder.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /** Injects the members of this activity, only the first time it is called. */
    public void inject() {
        if (!injected) {
            // Set before injecting, so a repeated or re-entrant call returns early. If injection
            // throws, it is not retried.
            injected = true;
            // Throws ClassCastException unless the component implements ConfigurationInjector. The
            // cast below also needs this object to be a ConfigurationActivity.
            ConfigurationInjector injector = (ConfigurationInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject((ConfigurationActivity) this);
        }
    }
}
