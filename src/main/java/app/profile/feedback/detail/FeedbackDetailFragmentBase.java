/*
 * Base fragment that wraps its host context on attach and injects a FeedbackDetailFragment
 * subclass with it. Both onAttach overrides call ensureContext(). The first time through,
 * ensureContext() creates the wrapper and runs inject(). inject() casts the component from a
 * lazily built fragment component manager to FeedbackDetailFragmentInjector. Afterwards,
 * getContext() returns the wrapper, and onGetLayoutInflater() gives inflated views a wrapped
 * context too.
 */
package app.profile.feedback.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.podcast.ui.BaseFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FeedbackDetailFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Null before the first attach; once set, ensureContext() treats wrapping and injection as
   * finished.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so the unlocked read in getFragmentComponentManager() observes a manager written
   * under the lock by another thread.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public FeedbackDetailFragmentBase() {
    super();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Example: a wrapper built for activity A, followed by an attach to activity B, makes
    // findActivity return A, A != B, and checkState throws IllegalStateException. A first attach
    // or a re-attach to A passes.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContext();
  }

  /**
   * Routes to ensureContext() too; its null check means only the first attach path wraps and
   * injects.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
  }

  /**
   * Creates the manager at most once: the second null check inside the lock stops racing threads
   * from each building one.
   */
  public final FragmentComponentManager getFragmentComponentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createFragmentComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  public FragmentComponentManager createFragmentComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Wraps the host context once, then injects.
  public final void ensureContext() {
    if (componentContext == null) {
      // Calls super.getContext() because the override below returns this field, which is still null here.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  /**
   * Returns the wrapper instead of the host context, so the result is null until the first attach.
   */
  @Override
  public Context getContext() {
    return componentContext;
  }

  /**
   * The flag is set before injecting, which turns every later call into a no-op.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      FeedbackDetailFragmentInjector injector = (FeedbackDetailFragmentInjector) generatedComponent();
      UnsafeCasts.unsafeCast(this);
      // The cast throws ClassCastException if this is not a FeedbackDetailFragment.
      injector.inject((FeedbackDetailFragment) this);
    }
  }

  /**
   * Builds a new inflater over a wrapper made from the parent inflater and this fragment, so views
   * inflated here use that wrapper.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return getFragmentComponentManager().generatedComponent();
  }

  /**
   * Uses the library's fragment factory so that ViewModels obtained through this fragment can be
   * injected.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}
