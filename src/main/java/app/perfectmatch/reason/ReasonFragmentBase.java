/*
 * Lets Hilt inject a fragment. On attach it wraps the host context once, then takes the lazily
 * built component as the field injector and hands it this fragment cast to ReasonFragment. The
 * wrapper is returned from getContext and used for layout inflation, so later lookups go through
 * the fragment's component. Two guards, a non-null contextWrapper and the injected flag, keep
 * repeated attaches from wrapping or injecting again.
 */
package app.perfectmatch.reason;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.podcast.ui.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class ReasonFragmentBase extends BaseFragment implements GeneratedComponentManager<Object>  {

  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A second attach is allowed only to the same activity; a different one throws
    // IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setContextAndInject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Either overload may reach setContextAndInject; its null check turns every call after the
    // first into a no-op.
    setContextAndInject();
  }

  /**
   * Double-checked locking: the volatile field lets later calls skip the lock once the manager is
   * set.
   */
  public final FragmentComponentManager componentManager() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void setContextAndInject() {
    if (contextWrapper == null) {
      // super.getContext is needed because this class's getContext returns the wrapper, which is
      // still null at this point.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a nested call during injection returns at once.
      injected = true;
      ((ReasonFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.<ReasonFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapped around this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}
