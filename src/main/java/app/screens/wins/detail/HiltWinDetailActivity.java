/*
 * PodCastActivity base that injects a WinDetailActivity through Hilt once its context is
 * available. Construction registers the listener, and the listener calls injectActivity. That
 * method builds the ActivityComponentManager on first use and hands this instance to
 * WinDetailActivityInjector.
 */
package app.screens.wins.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.podcast.ui.PodCastActivity;
import com.capgemini.oscar.screens.wins.detail.WinDetailActivity;

public abstract class HiltWinDetailActivity extends PodCastActivity implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltWinDetailActivity() {
    // Registering here means injection happens as part of the activity's creation.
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

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Built under the lock only if still null, so one manager serves all callers.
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
    // Marked before injecting, so any later call returns at once. The cast requires a
    // WinDetailActivity instance.
    injected = true;

    ((WinDetailActivityInjector) generatedComponent()).inject(UnsafeCasts.<WinDetailActivity>unsafeCast(this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes default view-model creation through Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
