/*
 * Attaches dependency injection to an activity subclass. The constructor registers a listener, so
 * inject() runs when the activity reports its context as available. inject() casts the lazily
 * built component to ShowMoreNewsActivityInjector and passes it this object as a
 * ShowMoreNewsActivity. View models come from the activity factory in Hilt's
 * DefaultViewModelFactories.
 */
package app.news.showmore.section;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.capgemini.oscar.screens.main.sso.news.show_more.ShowMoreNewsActivity;

import app.podcast.ui.PodCastActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ShowMoreNewsActivityBase extends PodCastActivity implements GeneratedComponentManager  {
  public final Object componentManagerLock = new Object();

  public volatile ActivityComponentManager componentManager;

  public boolean injected = false;

  public ShowMoreNewsActivityBase() {
    // Registering in the constructor ensures the listener is in place before the activity's
    // context becomes available, so injection cannot be missed.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking on a volatile field builds the manager exactly once across threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  public void inject() {
    // Guards against a second injection if the listener fires again or inject() is called
    // directly.
    if (!injected) {
      injected = true;
      ((ShowMoreNewsActivityInjector) generatedComponent()).injectShowMoreNewsActivity(
          UnsafeCasts.<ShowMoreNewsActivity>unsafeCast(this));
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
