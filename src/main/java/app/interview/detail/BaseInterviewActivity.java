/*
 * Base activity that wires an InterviewActivity into Hilt. Construction registers a listener, and
 * once a context exists that listener calls injectActivity. injectActivity gets the component from
 * a manager that is created once and passes the activity to InterviewActivityInjector. The same
 * manager supplies the default ViewModel factory.
 */
package app.interview.detail;

import android.content.Context;

import com.capgemini.oscar.screens.interview.InterviewActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.podcast.ui.PodCastActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseInterviewActivity extends PodCastActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public BaseInterviewActivity() {
    initInjection();
  }

  // Injects dependencies as soon as the activity has a context.
  private void initInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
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

  public final ActivityComponentManager getComponentManager() {
    // The first read skips locking once the manager exists. The volatile field and the second
    // check inside the lock ensure that only one manager is ever stored.
    if (this.componentManager == null) {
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
    if (!injected) {
      // Setting the flag first makes later listener calls no-ops.
      injected = true;
      InterviewActivityInjector injector = (InterviewActivityInjector) generatedComponent();
      UnsafeCasts.unsafeCast(this);
      // The cast throws ClassCastException unless the runtime class is InterviewActivity.
      injector.injectActivity((InterviewActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
