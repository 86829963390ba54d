/*
 * Gives an activity Hilt field injection. The constructor registers a listener that calls inject
 * once a context is available. inject takes the lazily built component as the result injector and
 * passes this activity as PerfectMatchResultActivity, and the injected flag limits that to one
 * run.
 */
package app.perfectmatch.result;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.podcast.ui.BaseActivity;

import com.capgemini.oscar.screens.perfect_match.result.PerfectMatchResultActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ResultActivityBase extends BaseActivity implements GeneratedComponentManager<Object>  {

  public volatile ActivityComponentManager component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ResultActivityBase() {
    super();
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    addInjectionListener();
  }

  private void addInjectionListener() {
    addOnContextAvailableListener(
      new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          ResultActivityBase.this.inject();
        }
      });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking; volatile makes the manager visible to other threads once it is set.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Set before the call so a re-entrant inject returns at once.
      injected = true;
      ((ResultActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<PerfectMatchResultActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
