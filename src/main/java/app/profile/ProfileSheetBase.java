/*
 * Base fragment that injects a ProfileDetailFragment subclass through a context wrapper made on
 * attach. Either onAttach override calls ensureContext(). The first time it runs, ensureContext()
 * wraps the host context and calls inject(), which fetches the component from a lazily built
 * fragment component manager. From then on, getContext() returns that wrapper, and
 * onGetLayoutInflater() wraps the inflater's context the same way for views.
 */
package app.profile;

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

public abstract class ProfileSheetBase extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first attach; its non-null value is what makes ensureContext() skip
   * wrapping and injection later.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so the lock-free read in getFragmentComponentManager() sees a manager created on
   * another thread.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ProfileSheetBase() {
    super();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Example: a wrapper made for activity A and a later attach to activity B give findActivity A,
    // A != B, so checkState throws IllegalStateException. A first attach, or another attach to A,
    // passes.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContext();
  }

  /**
   * Calls ensureContext() as well; because it checks for null, the second attach path to run
   * changes nothing.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
  }

  /**
   * Double-checked locking: the inner null check under the lock ensures that only one manager is
   * ever stored.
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
      // super.getContext() is needed because the override below returns the still-null field.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  /**
   * Hands out the wrapper instead of the host context, so this returns null before any attach.
   */
  @Override
  public Context getContext() {
    return componentContext;
  }

  /**
   * Setting the flag before injecting makes every later call a no-op.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ProfileSheetInjector injector = (ProfileSheetInjector) generatedComponent();
      UnsafeCasts.unsafeCast(this);
      // The cast throws ClassCastException unless this is a ProfileDetailFragment.
      injector.inject((ProfileDetailFragment) this);
    }
  }

  /**
   * Wraps the parent inflater's context together with this fragment and builds a new inflater over
   * it, so inflated views get the wrapper.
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
   * Supplies the library's fragment factory so that ViewModels created here can be injected.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}
