/*
 * Injects a ShowMoreResultActivity through Hilt. The constructor registers a context-available
 * listener. When that listener fires, inject gets the activity component from a lazily created
 * ActivityComponentManager and calls the ShowMoreActivityInjector on it. The injected flag limits
 * this to one injection per instance.
 */
package app.search.showmore;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.podcast.ui.PodCastActivity;
import com.capgemini.oscar.screens.search.result.showmorepages.ShowMoreResultActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ShowMoreActivityBase extends PodCastActivity implements GeneratedComponentManagerHolder {
  public ShowMoreActivityBase() {
    // Registering in the constructor ensures the listener exists before the activity is created,
    // so the callback is not missed.
    registerContextListener();
  }

  // Injects the activity as soon as its context becomes available.
  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Built once under the lock; the volatile field lets later calls return it without locking.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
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

  public boolean injected = false;

  public void inject() {
    if (!injected) {
      // Marking first keeps a repeated context callback from injecting a second time.
      injected = true;
      ((ShowMoreActivityInjector) generatedComponent()).inject(UnsafeCasts.<ShowMoreResultActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The activity-level Hilt factory lets default ViewModel lookups create Hilt view models.
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
