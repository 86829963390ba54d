/*
 * Adds field injection to an activity. The constructor registers a context listener that calls
 * inject. inject fetches the component through a lazily built ActivityComponentManager, casts it
 * to FeedbackHomeInjector and passes in this activity as a FeedbackHomeActivity. The single
 * manager serves both inject and generatedComponent, and the injected flag keeps injection to one
 * run.
 */
package app.feedback.home.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.capgemini.oscar.screens.profile.feedback.home.FeedbackHomeActivity;

import app.podcast.ui.PodCastActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FeedbackHomeBaseActivity extends PodCastActivity implements GeneratedComponentManager<Object> {

    /**
     * Written once under componentManagerLock; volatile so readers outside the lock never see a
     * partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public FeedbackHomeBaseActivity() {
        // Registered during construction so that injection follows automatically when the activity
        // receives its context.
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
        // The outer check avoids the lock once the manager exists; the inner check stops a second
        // thread that waited on the lock from building another.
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
        // The flag is set before injecting, so a repeat call does nothing; the cast requires the
        // concrete subclass to be a FeedbackHomeActivity.
        if (!injected) {
            injected = true;
            FeedbackHomeInjector injector = (FeedbackHomeInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject((FeedbackHomeActivity) this);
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
