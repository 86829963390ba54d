/*
 * Connects this activity to Hilt injection. The constructor registers a context-available
 * listener, and that listener calls inject(). inject() casts the component from a lazily built
 * ActivityComponentManager to RalroLinComponent and passes this object as a RalroLinActivity. The
 * manager is created once under componentLock, and the injected flag keeps injection to a single
 * run per instance.
 */
package app.ralrolin;

import android.content.Context;

import com.capgemini.oscar.screens.sector_update.RalroLinActivity;

import app.podcast.ui.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RalroLinActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * This field is read without the lock, and volatile lets other threads see a manager assigned
     * inside componentLock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public RalroLinActivityBase() {
        setupInjection();
    }

    private void setupInjection() {
        // Injection happens in this callback once the activity has a context, not during
        // construction.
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
        // Checked twice, once outside and once inside the lock, so callers that both saw null
        // still share one manager.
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
            // The flag is set ahead of the component call, so any re-entrant inject() during it
            // does nothing.
            injected = true;
            RalroLinComponent component = (RalroLinComponent) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            component.inject(((RalroLinActivity) (this)));
        }
    }
}
