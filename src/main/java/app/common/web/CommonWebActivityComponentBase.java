package app.common.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.capgemini.oscar.screens.common_web.CommonWebActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.podcast.ui.BaseActivity;

// Hilt base of CommonWebActivity: injects it once its context is available.
public abstract class CommonWebActivityComponentBase extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Written only inside componentLock; volatile so the unlocked null check never sees a
     * half-built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    // This is set to true once inject() has been called. The value of this is never reset to ensure
    // that inject() is only called once in the lifetime of a particular Activity instance.
    public boolean injected = false;

    public CommonWebActivityComponentBase() {
        super();
        // Registered in the constructor so the listener exists before onCreate makes the context
        // available.
        registerContextListener();
    }

    // Defers injection until the activity has a context.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The injected flag keeps a repeated callback from injecting twice.
                inject();
            }
        });
    }

    /**
     * Double-checked lazy creation: racing callers all get the one manager built under the lock.
     */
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
        // Set before injecting, so a reentrant call returns without injecting again.
        if (!injected) {
            injected = true;
            ((CommonWebActivityInjector) generatedComponent()).inject(UnsafeCasts.<CommonWebActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default ViewModels are built through the activity's Hilt factory.
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
