/*
 * Attaches the fragment to Hilt: the first attach wraps the host context and injects the fragment,
 * after which getContext and the layout inflater both hand out that wrapper. The component manager
 * is built lazily under a lock, and view models come from Hilt's factory.
 */
package app.expert.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.podcast.ui.BaseFragment;
import app.screens.expert.ExpertProfileFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of GuestExpertProfileFragment: wraps its context and injects it on the first attach.
 */
public abstract class GuestExpertProfileFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
  public final Object componentManagerLock = new Object();

  /**
   * Volatile so the double-checked creation in getComponentManager publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a later attach brings a different activity than the one
    // the wrapper was made for; the first attach always passes because contextWrapper is still
    // null.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Under AndroidX this super call can also reach onAttach(Activity), so injectIfNecessary may
    // run twice for one attach; its null check makes the second call do nothing.
    injectIfNecessary();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void injectIfNecessary() {
    if (contextWrapper == null) {
      // Uses super.getContext because the override below returns contextWrapper, which is still
      // null here.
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
      // Set before injecting, so a repeated call never injects twice.
      injected = true;
      ((ExpertProfileFragmentInjector) generatedComponent()).inject(UnsafeCasts.<GuestExpertProfileFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the Hilt-wrapped context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}
