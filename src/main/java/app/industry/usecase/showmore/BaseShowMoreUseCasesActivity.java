/*
 * Base activity that hooks a ShowMoreUseCaseActivity into Hilt. The constructor registers a
 * context-available listener, and that listener runs injectActivity. injectActivity fetches the
 * lazily built component and passes the activity to ShowMoreUseCasesActivityInjector. One
 * component manager per activity also backs the default ViewModel factory.
 */
package app.industry.usecase.showmore;

import android.content.Context;

import com.capgemini.oscar.screens.industry_use_case.show_all.ShowMoreUseCaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.podcast.ui.PodCastActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseShowMoreUseCasesActivity extends PodCastActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public BaseShowMoreUseCasesActivity() {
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
    // This is double-checked locking. The volatile field lets the unlocked read see a fully built
    // manager, and the lock stops two threads from creating separate managers.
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
      // Because the flag is set first, repeated context callbacks inject only once.
      injected = true;
      ShowMoreUseCasesActivityInjector injector = (ShowMoreUseCasesActivityInjector) generatedComponent();
      UnsafeCasts.unsafeCast(this);
      // The cast throws ClassCastException unless this object is a ShowMoreUseCaseActivity.
      injector.injectActivity((ShowMoreUseCaseActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
