/*
 * Base bottom sheet that injects StoryRatingSheet through Hilt. Its two constructor flags go
 * straight to BaseBottomSheetDialog. Either onAttach overload calls initializeContext, which
 * builds a context wrapper and then runs inject. inject casts the component of a lazily created
 * FragmentComponentManager to RatingSheetInjector and passes this sheet.
 */
package app.cover.rating;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.podcast.ui.BaseBottomSheetDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class RatingSheetBase extends BaseBottomSheetDialog implements GeneratedComponentManager<Object> {
  /**
   * Stays null before the first attach; initializeContext checks it and getContext returns it, so
   * getContext yields null until then.
   */
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public RatingSheetBase(boolean fromDetail, boolean fromCover) {
    super(fromDetail, fromCover);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // If a wrapper exists, its activity must equal the one attaching; a reattach to a different
    // activity fails with the given message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
             "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Rewraps the context of the inflater from super, so inflated views carry a context bound to
    // this sheet.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  public final FragmentComponentManager getComponentManager() {
    // The unlocked test avoids locking once the manager exists; the recheck under componentLock
    // keeps racing threads from creating two.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the {@link FragmentComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Reached from both onAttach overloads; the null check makes the second call a no-op, so the wrapper and
   * injection happen only once.
   */
  public final void initializeContext() {
    if (contextWrapper == null) {
      // Uses super.getContext() because this class's getContext returns the wrapper, still null at
      // this point.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  public void inject() {
    // Set ahead of the component call so injection runs once; a re-entrant or failed call is not
    // repeated.
    if (!injected) {
      injected = true;
      ((RatingSheetInjector) generatedComponent()).inject(((StoryRatingSheet) UnsafeCasts.unsafeCast(this)));
    }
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
