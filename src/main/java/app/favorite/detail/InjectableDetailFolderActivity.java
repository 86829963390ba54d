/*
 * Base activity that sets up Hilt injection for DetailFolderFavoritesActivity. The constructor
 * registers a listener that calls inject once the activity has a context. inject gets the activity
 * component from a lazily created ActivityComponentManager and passes the concrete activity to
 * DetailFolderInjector. The injected flag limits injection to one run, and Hilt's activity factory
 * supplies the default view model factory.
 */
package app.favorite.detail;

import android.content.Context;

import app.podcast.ui.PodCastActivity;

import com.capgemini.oscar.screens.favorite.detail_folder.DetailFolderFavoritesActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableDetailFolderActivity extends PodCastActivity implements GeneratedComponentManager<Object> {
    /**
     * Null until getComponentManager first runs; volatile so the unlocked first check sees a fully
     * built manager.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableDetailFolderActivity() {
        // Registering in the constructor lets the listener fire when the context attaches, before
        // the activity's own setup code can read injected fields.
        registerInjectionListener();
    }

    // Injects dependencies once a context becomes available.
    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // OnContextAvailableListener
            public void onContextAvailable(Context context) {
                InjectableDetailFolderActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (component == null) {
            synchronized (componentLock) {
                // The second check under the lock stops two racing threads from each creating a
                // manager: the first caller creates it, and later calls skip the lock and return
                // the stored instance.
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a second context callback returns at once
            // instead of injecting again.
            injected = true;
            DetailFolderInjector injector = (DetailFolderInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            // The cast requires the runtime object to be a DetailFolderFavoritesActivity; any
            // other subclass throws ClassCastException here.
            injector.inject((DetailFolderFavoritesActivity) this);
        }
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
