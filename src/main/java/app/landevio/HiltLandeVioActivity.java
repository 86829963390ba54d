/*
 * Base activity that sets up dependency injection for LandeVioActivity. The constructor registers
 * a listener that calls inject once the activity's context is available. inject gets the component
 * from a lazily built ActivityComponentManager, casts it to LandeVioInjector and passes in this
 * activity cast to LandeVioActivity. The injected flag limits injection to one run per instance.
 * ViewModels obtained through the default factory come from Hilt's activity factory.
 */
package app.landevio;

import android.content.Context;

import com.capgemini.oscar.screens.path_forward.LandeVioActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.podcast.ui.PodCastActivity;

/**
 * Abstract base for LandeVioActivity only, because inject casts this to that class.
 */
public abstract class HiltLandeVioActivity extends PodCastActivity implements
        GeneratedComponentManager<Object> {

    /**
     * Built at most once through componentManager(); volatile so that a value written under
     * componentLock is seen by threads that skip the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltLandeVioActivity() {
        super();
        setupInjection();
    }

    private void setupInjection() {
        // Defers inject until the context is available instead of running it inside the
        // constructor.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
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
        // The flag is set before the component is fetched, so a second call does nothing.
        if (!injected) {
            injected = true;
            LandeVioInjector injector = (LandeVioInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject((LandeVioActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
