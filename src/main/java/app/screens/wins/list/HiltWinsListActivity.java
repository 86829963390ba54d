/*
 * PodCastActivity base that has Hilt inject a WinsListActivity. A listener added at construction
 * calls injectActivity once the context is available. That method obtains the component from a
 * lazily created ActivityComponentManager and passes this instance to WinsListActivityInjector.
 */
package app.screens.wins.list;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.podcast.ui.PodCastActivity;
import com.capgemini.oscar.screens.wins.list.WinsListActivity;

public abstract class HiltWinsListActivity extends PodCastActivity implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltWinsListActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            // Fires during creation, and injectActivity's flag keeps any further call from
            // injecting again.
            injectActivity();
          }
        });
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Only the first caller to find null under the lock creates the manager.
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
    // Flag first, then inject. The cast requires this to be a WinsListActivity.
    injected = true;

    ((WinsListActivityInjector) generatedComponent()).inject(UnsafeCasts.<WinsListActivity>unsafeCast(this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Default view models are built by Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
