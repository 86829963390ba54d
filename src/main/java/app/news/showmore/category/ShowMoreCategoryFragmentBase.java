/*
 * Sets up dependency injection for a fragment subclass. The first onAttach wraps the host context
 * and calls inject(). inject() casts the lazily built component to
 * ShowMoreCategoryFragmentComponent and hands it this object as a ShowMoreNewsFragment. Contexts
 * returned by getContext() and by the layout inflater are wrappers bound to this fragment, and
 * view models come from the fragment factory in Hilt's DefaultViewModelFactories.
 */
package app.news.showmore.category;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ShowMoreCategoryFragmentBase extends BaseFragment implements GeneratedComponentManager  {
  /**
   * Lock held only while componentManager is first created.
   */
  public final Object componentManagerLock = new Object();

  public volatile FragmentComponentManager componentManager;

  /**
   * Assigned once in injectIfNecessary; a non-null value means attach-time setup is done.
   */
  public ContextWrapper contextWrapper;

  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching is accepted only with the same activity the wrapper already belongs to; any
    // other activity fails the state check.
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
    // When both overloads run on one attach, the second injectIfNecessary call finds
    // contextWrapper set and does nothing.
    injectIfNecessary();
  }

  public final FragmentComponentManager getComponentManager() {
    // Volatile plus a second check under the lock ensures only one manager is ever built, even
    // with concurrent callers.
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
      // Reads the real context through super because the overridden getContext() returns this
      // still-null field.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    // Null before the first attach.
    return contextWrapper;
  }

  public void inject() {
    // The flag makes repeated calls to inject() skip the component.
    if (!injected) {
      injected = true;
      ((ShowMoreCategoryFragmentComponent) generatedComponent()).injectShowMoreCategoryFragment(
          UnsafeCasts.<ShowMoreNewsFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned inflater see a wrapper bound to this fragment as their
    // context.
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
