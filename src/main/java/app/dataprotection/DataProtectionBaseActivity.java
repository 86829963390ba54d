/*
 * Adds field injection to an activity. The constructor registers a listener that calls inject once
 * the activity has a context. inject takes the component from a lazily built
 * ActivityComponentManager, casts it to DataProtectionInjector and passes in this activity as a
 * DataProtectionActivity. generatedComponent and inject share the one manager, and the injected
 * flag limits injection to a single run.
 */
package app.dataprotection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.capgemini.oscar.screens.rgpd.DataProtectionActivity;

import app.podcast.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DataProtectionBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Assigned once under componentManagerLock; volatile so a thread that reads it as non-null
     * also sees the fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public DataProtectionBaseActivity() {
        // Registering here, during construction, means injection runs when the activity first gets
        // its context, and subclasses never need to call inject themselves.
        setupInjection();
    }

    // Injects the activity as soon as a context is available.
    private void setupInjection() {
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

    /**
     * Double-checked locking: the unlocked read skips the lock once the manager exists, and the
     * second check stops two racing threads from each building one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
        // The flag is set before the injector runs, so a later context callback or direct call is
        // a no-op; the cast requires the concrete subclass to be a DataProtectionActivity.
        if (!injected) {
            injected = true;
            DataProtectionInjector injector = (DataProtectionInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject((DataProtectionActivity) this);
        }
    }
}
