/*
 * Fragment base that lets Hilt inject a WinsListFragment. The first attach stores a wrapper around
 * the host context and injects through WinsListItemInjector. The component comes from a
 * FragmentComponentManager that is created lazily and cached. getContext returns the stored
 * wrapper, which is null before attach, and inflated layouts use a wrapped inflater so their views
 * can reach the fragment component.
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

public abstract class HiltWinsListItemFragment extends BaseFragment implements GeneratedComponentManager<Object> {

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Set by the first ensureContext and returned by getContext; null before attach.
   */
  public ContextWrapper context;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = context;
    // A later attach must come from the activity behind the stored wrapper, or the check fails.
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // ensureContext returns at once if the field is set, so repeated attaches wrap and inject only
    // once.
    ensureContext();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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

  public final void ensureContext() {
    if (context == null) {
      // The superclass context is wrapped because this class's getContext returns the still-null
      // field.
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
    // Marked first so a nested call returns early. The instance must be a WinsListFragment.
    injected = true;
    ((WinsListItemInjector) generatedComponent()).inject(UnsafeCasts.<WinsListFragment>unsafeCast(this));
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
