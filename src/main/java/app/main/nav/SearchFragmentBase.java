/*
 * Lets a MainNavFragment subclass get its dependencies through Dagger Hilt. Attaching wraps the
 * host context once and then injects the fragment through the SearchFragmentInjector cast from the
 * fragment component. That component comes from a FragmentComponentManager that is built on first
 * use and kept for the fragment's lifetime. The inflater override and the default ViewModel
 * factory both tie into it. The subclass must really be a MainNavFragment, or the cast in inject
 * fails with ClassCastException when the component is called.
 */
package app.main.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.podcast.ui.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SearchFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper context;

  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = context;
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both overloads may run for one attach; setupContext ignores every call after the first.
    setupContext();
  }

  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // Only the first thread through the lock creates the manager; later callers see it through
        // the volatile field.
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

  // Wraps the host context once and injects the fragment on first attach.
  public final void setupContext() {
    if (context == null) {
      context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The wrapper is stored before inject runs, so getContext is non-null during injection.
      inject();
    }
  }

  @Override
  public Context getContext() {
    return context;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SearchFragmentInjector) generatedComponent()).inject(UnsafeCasts.<MainNavFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater local = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated from this inflater see a context wrapper bound to this fragment rather than
    // the bare host context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(local, this));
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
