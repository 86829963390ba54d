/*
 * Base for an activity whose fields come from a Dagger Hilt activity component. The constructor
 * registers a context-available listener that calls inject. inject lazily builds an
 * ActivityComponentManager and has its component inject the IndustryActivity subclass. Default
 * ViewModels come from Hilt's activity factory.
 */
package app.main.industry2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.capgemini.oscar.screens.main.sso.industries.detail.IndustryActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.podcast.ui.PodCastActivity;

public abstract class HiltIndustryDetailActivity extends PodCastActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a manager read without the lock is seen fully built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltIndustryDetailActivity() {
        // Registering in the constructor puts the listener in place before the context can become
        // available.
        registerInjector();
    }

    private void registerInjector() {
        // Injects once the activity's context becomes available.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(@NonNull Context context) {
                        inject();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under componentLock so that two threads cannot each create a
                // manager.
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
        if (!injected) {
            // The flag is set first so that a repeated callback skips; the cast assumes this
            // instance is an IndustryActivity.
            injected = true;
            ((IndustryDetailActivityComponent) generatedComponent()).injectIndustryActivity(UnsafeCasts.<IndustryActivity>unsafeCast(this));
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
