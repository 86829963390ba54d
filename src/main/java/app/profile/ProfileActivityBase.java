/*
 * Base activity that injects its ProfileActivity subclass from a lazily created activity
 * component. The constructor registers a listener, and that listener calls inject() once a context
 * exists. inject() gets the component through getComponentManager(), casts it to
 * ProfileActivityInjector and passes in this activity. The manager, its lock and the injected flag
 * are shared by these steps.
 */
package app.profile;

import android.content.Context;

import com.capgemini.oscar.screens.profile.ProfileActivity;

import app.podcast.ui.PodCastActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ProfileActivityBase extends PodCastActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked null check in getComponentManager() sees a manager published by
   * another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ProfileActivityBase() {
    super();
    setupInjection();
  }

  private void setupInjection() {
    // Injects once a context becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Double-checked locking: the lock is taken only while the manager is still null, and the inner
   * check stops two threads from each creating one.
   */
  public final ActivityComponentManager getComponentManager() {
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

  /**
   * The flag is set first, so only the first call reaches the injector and later calls return at
   * once.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ProfileActivityInjector injector = (ProfileActivityInjector) generatedComponent();
      UnsafeCasts.unsafeCast(this);
      // The cast throws ClassCastException unless this instance is a ProfileActivity.
      injector.inject((ProfileActivity) this);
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
