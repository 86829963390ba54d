/*
 * Hilt base for the CxO profile activity. The constructor registers a context listener, and when
 * the activity first gets a context that listener casts the activity component to
 * CxoProfileComponent and injects the activity. The component manager is created lazily, once,
 * under a lock, and generatedComponent and injection share it. The injected flag keeps injection
 * to a single run, and view models come from Hilt's activity factory.
 */
package ui.cxoprofile;

import android.content.Context;

import com.capgemini.oscar.screens.cxo_profile.CxOProfileActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.podcast.ui.PodCastActivity;
import app.screens.cxoprofile.CxoProfileComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseScreenActivity extends PodCastActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public BaseScreenActivity() {
    // Done in the constructor so the listener is registered before any context becomes available
    // to the activity.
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
    // Double-checked creation: the volatile field lets later calls skip the lock, and the second
    // null check under the lock stops two threads from each building a manager.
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
      injected = true;
      CxoProfileComponent injector = (CxoProfileComponent) generatedComponent();
      UnsafeCasts.unsafeCast(this);
      // The cast succeeds only when this is a CxOProfileActivity; any other subclass fails here
      // with ClassCastException.
      injector.injectActivity((CxOProfileActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
