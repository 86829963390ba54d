/*
 * Activity base that injects a SplashActivity through Hilt. The constructor registers a
 * context-available listener. When it fires, injectActivity fetches the component from a lazily
 * built ActivityComponentManager and injects once through SplashActivityInjector.
 */
package app.screens.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.podcast.ui.BaseActivity;
import com.capgemini.oscar.screens.splash.SplashActivity;

public abstract class HiltSplashActivity extends BaseActivity implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltSplashActivity() {
    // Registered in the constructor so the listener is in place before the activity's creation
    // reports its context.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets default-created view models come from Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // Double-checked against the volatile field, so concurrent callers share one manager.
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

  public void injectActivity() {
    if (injected) {
      return;
    }
    // The flag is set first so repeated or re-entrant calls skip. This instance must be a
    // SplashActivity.
    injected = true;

    ((SplashActivityInjector) generatedComponent()).inject(UnsafeCasts.<SplashActivity>unsafeCast(this));
  }
}
