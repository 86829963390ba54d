/*
 * Base activity that wires Hilt injection into a SimpleNewsActivity. The constructor registers a
 * listener so that inject runs once a context is available. inject then casts the lazily built
 * component to SimpleNewsActivityInjector and passes this activity, cast to SimpleNewsActivity, to
 * it. getComponent creates the component manager at most once, under componentLock. The default
 * ViewModel factory comes from Hilt's activity factory.
 */
package app.news.model;

import android.content.Context;

import com.capgemini.oscar.screens.news.simple.SimpleNewsActivity;

import app.podcast.ui.PodCastActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SimpleNewsHiltActivity extends PodCastActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unsynchronized null check in getComponent sees a fully published
     * manager from another thread.
     */
    public volatile ActivityComponentManager component;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public SimpleNewsHiltActivity() {
        registerInjector();
    }

    // Injects the activity as soon as a context becomes available.
    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                SimpleNewsHiltActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    public final ActivityComponentManager getComponent() {
        if (component == null) {
            // Double-checked locking: the second null check inside the lock stops two racing
            // threads from each creating a manager.
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Set before the calls below so a repeated context callback skips injection; it stays
            // true even if a cast or inject throws.
            injected = true;
            SimpleNewsActivityInjector injector = ((SimpleNewsActivityInjector) generatedComponent());
            UnsafeCasts.unsafeCast(this);
            // Throws ClassCastException unless the concrete activity is a SimpleNewsActivity.
            injector.inject(((SimpleNewsActivity) this));
        }
    }
}
