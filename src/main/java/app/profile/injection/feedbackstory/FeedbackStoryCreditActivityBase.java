/*
 * Base activity that injects its FeedbackStoryCreditActivity subclass once a context exists. The
 * constructor adds a context-available listener that calls inject(). inject() takes the component
 * from getComponentManager(), which creates the manager only once with double-checked locking,
 * casts it to FeedbackStoryCreditActivityInjector and passes this activity in. The injected flag
 * ensures a second callback or direct call does nothing.
 */
package app.profile.injection.feedbackstory;

import android.content.Context;

import com.capgemini.oscar.screens.profile.feedback.credit.FeedbackStoryCreditActivity;

import app.podcast.ui.PodCastActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FeedbackStoryCreditActivityBase extends PodCastActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that a manager stored inside the lock is seen by threads doing the unlocked null
   * check.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public FeedbackStoryCreditActivityBase() {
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
   * Double-checked locking: the outer check avoids locking after creation, and the inner check
   * prevents two managers under contention.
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
   * Flag first, then inject, so any later call returns without touching the component.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      FeedbackStoryCreditActivityInjector injector = (FeedbackStoryCreditActivityInjector) generatedComponent();
      UnsafeCasts.unsafeCast(this);
      // The cast throws ClassCastException if this instance is not a FeedbackStoryCreditActivity.
      injector.inject((FeedbackStoryCreditActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the library's activity factory so that ViewModels created through this activity can
   * receive injected dependencies.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
