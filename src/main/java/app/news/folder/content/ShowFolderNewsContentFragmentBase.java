/*
 * Connects dependency injection to a fragment subclass. On the first onAttach it wraps the host
 * context and calls inject(). inject() takes the component from a lazily built
 * FragmentComponentManager and passes it this fragment to fill its fields. After that,
 * getContext() and the layout inflater hand out contexts tied to this fragment, and view models
 * come from the fragment factory in Hilt's DefaultViewModelFactories.
 */
package app.news.folder.content;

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

public abstract class ShowFolderNewsContentFragmentBase extends BaseFragment implements GeneratedComponentManager  {
  /**
   * Lock used only while componentManager is first created.
   */
  public final Object componentManagerLock = new Object();

  public volatile FragmentComponentManager componentManager;

  /**
   * Set once by injectIfNecessary and never cleared, so a non-null value marks that attach-time
   * setup has already run.
   */
  public ContextWrapper contextWrapper;

  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A later attach passes this check only when the wrapper's activity is the same activity now
    // given; a different activity fails the state check.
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
    // Both onAttach overloads can run during one attach; the null check in injectIfNecessary turns
    // the second call into a no-op.
    injectIfNecessary();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: volatile lets the unlocked read see a fully built manager, and the
    // check inside the lock stops two threads from each creating one.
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
      // super.getContext() is required here because this class's getContext() returns
      // contextWrapper, which is still null at this point.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    // Returns null until the first attach has run injectIfNecessary.
    return contextWrapper;
  }

  public void inject() {
    // The flag limits injection to one run even if inject() is called again directly.
    if (!injected) {
      injected = true;
      ((ShowFolderNewsContentFragmentInjector) generatedComponent()).injectShowFolderNewsContentFragment(UnsafeCasts.<ShowFolderNewsContentFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Rebuilds the inflater around a wrapper tied to this fragment, so views it inflates receive
    // that wrapper as their context.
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
