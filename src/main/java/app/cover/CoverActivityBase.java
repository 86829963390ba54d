/*
 * Base activity that injects CoverActivity through Hilt. The constructor registers a context
 * listener that calls inject. inject takes the component from a lazily created
 * ActivityComponentManager, casts it to CoverInjector and passes this activity. View models come
 * from the Hilt activity factory.
 */
package app.cover;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.podcast.ui.PodCastActivity;

import com.capgemini.oscar.screens.cover.CoverActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CoverActivityBase extends PodCastActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public CoverActivityBase() {
    registerInjector();
  }

  private void registerInjector() {
    // Runs once the activity's context is available during onCreate, so injected members are ready
    // by the time super.onCreate returns.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking on the volatile field: only one thread creates the manager, and later
    // reads take no lock.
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
   * Creates the ActivityComponentManager (applicable to injected Activity classes)
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Set before calling the component, so a re-entrant call does nothing; a failed injection is
      // not attempted again.
      injected = true;
      ((CoverInjector) generatedComponent()).inject(((CoverActivity) UnsafeCasts.unsafeCast(this)));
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
