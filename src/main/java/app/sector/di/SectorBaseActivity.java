/*
 * Adds field injection to an activity. The constructor registers a context-available listener that
 * calls inject. inject gets the component through a lazily built ActivityComponentManager, casts
 * it to SectorInjector and passes in this activity as a SectorActivity. The one manager backs both
 * inject and generatedComponent, and the injected flag stops a second injection.
 */
package app.sector.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.capgemini.oscar.screens.profile.sectors.SectorActivity;

import app.podcast.ui.PodCastActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SectorBaseActivity extends PodCastActivity implements GeneratedComponentManager<Object> {

    /**
     * Created once under componentManagerLock; volatile so other threads see the fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public SectorBaseActivity() {
        // Registered during construction so that injection runs automatically once the activity
        // has a context.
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

    public final ActivityComponentManager getComponentManager() {
        // The first check skips the lock when the manager already exists; the second stops a
        // waiting thread from creating another.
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
        // The flag is set first, so a repeated call does nothing; the cast requires the concrete
        // subclass to be a SectorActivity.
        if (!injected) {
            injected = true;
            SectorInjector injector = (SectorInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject((SectorActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
