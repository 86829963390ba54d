/*
 * Lets Hilt inject the sub-offer fragment. The first attach wraps the host context, then casts the
 * lazily built component to SubOfferFragmentInjector and injects this fragment as
 * SubOfferFragment. The same wrapper backs getContext and layout inflation, so later lookups
 * resolve through this fragment's component. A non-null contextWrapper and the injected flag make
 * later attaches skip both wrapping and injection.
 */
package app.perfectmatch.suboffer;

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

public abstract class SubOfferFragmentBase extends BaseFragment implements GeneratedComponentManager<Object>  {

  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Only the already wrapped activity may attach again; a different one throws
    // IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setContextAndInject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Reachable from either overload; after the first call the null check in setContextAndInject
    // skips all work.
    setContextAndInject();
  }

  /**
   * Double-checked locking; the volatile field lets readers skip the lock after the manager
   * exists.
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
      // super.getContext is required since this class's getContext returns the wrapper, still null
      // here.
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
      // Marked before injecting so a nested inject call does nothing.
      injected = true;
      ((SubOfferFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.<SubOfferFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapped around this fragment.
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
