/*
 * Fragment base joining a WinsListEmptyFragment to Hilt. Attaching creates the context wrapper
 * once and injects once through WinsFragmentInjector. The component comes from a
 * FragmentComponentManager that is built on first request and then reused. Until attach,
 * getContext yields null; after it, getContext and onGetLayoutInflater give out the
 * fragment-scoped wrapper.
 */
package app.screens.wins.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.podcast.ui.BaseFragment;

public abstract class HiltWinsFragment extends BaseFragment implements GeneratedComponentManager<Object> {

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Stops injectFragment from running its inject call more than once per instance.
   */
  public boolean injected = false;

  public ContextWrapper context;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = context;
    // When a wrapper already exists, only the same activity may attach again; otherwise the check
    // fails.
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The volatile field plus this inner check keep one manager per instance across threads.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void ensureContext() {
    if (context == null) {
      // The superclass context is used since getContext here returns the unset field.
      context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  @Override
  public Context getContext() {
    return context;
  }

  public void injectFragment() {
    if (injected) {
      return;
    }
    // Set before injecting so a re-entrant call exits early. This must be a WinsListEmptyFragment.
    injected = true;
    ((WinsFragmentInjector) generatedComponent()).inject(UnsafeCasts.<WinsListEmptyFragment>unsafeCast(this));
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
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
