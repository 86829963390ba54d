/*
 * Base activity that injects its FeedbackDetailActivity subclass once a context becomes available.
 * The constructor adds a listener whose callback calls inject(). inject() asks
 * getComponentManager() for the component, creating the manager lazily under a lock, casts the
 * component to FeedbackDetailActivityInjector and passes this activity in. The injected flag keeps
 * injection to a single run.
 */
package app.profile.feedback.detail;

import android.content.Context;

import com.capgemini.oscar.screens.profile.feedback.detail.FeedbackDetailActivity;

import app.podcast.ui.PodCastActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FeedbackDetailActivityBase extends PodCastActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that a manager assigned inside the lock is visible to the unlocked null check on
   * other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public FeedbackDetailActivityBase() {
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
   * Creates the manager lazily: the outer check skips the lock once it exists, and the inner check
   * stops a second creation under contention.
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
   * Only the first call injects; the flag is set before the injector runs, so repeat calls do
   * nothing.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      FeedbackDetailActivityInjector injector = (FeedbackDetailActivityInjector) generatedComponent();
      UnsafeCasts.unsafeCast(this);
      // The cast throws ClassCastException if this instance is not a FeedbackDetailActivity.
      injector.inject((FeedbackDetailActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the library's activity factory so that ViewModels obtained here can receive injected
   * dependencies.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
