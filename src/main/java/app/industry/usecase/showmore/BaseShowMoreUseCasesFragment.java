/*
 * Base fragment that connects a ShowMoreUseCaseFragment to Hilt. The first attach wraps the host
 * context and then injects through ShowMoreUseCasesFragmentInjector, using a component created on
 * demand. The wrapper, the lazily built manager and the injected flag form the shared state that
 * links these steps. getContext, the layout inflater and the default ViewModel factory all depend
 * on them, so getContext returns null before attach.
 */
package app.industry.usecase.showmore;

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

public abstract class BaseShowMoreUseCasesFragment extends BaseFragment implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // If a wrapper already exists, the new activity must be the one it wraps; otherwise the state
    // check fails.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  public final void initializeComponentContext() {
    // The null check limits wrapping and injection to the first attach. super.getContext is needed
    // because this class's override would return the null wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  // Returns the Hilt-wrapped context once the fragment is attached.
  @Override
  public Context getContext() {
    return contextWrapper;
  }

  public void inject() {
    if (!injected) {
      // The flag is raised before injection, so no path injects twice, including a retry after a
      // throw.
      injected = true;
      ShowMoreUseCasesFragmentInjector injector = (ShowMoreUseCasesFragmentInjector) generatedComponent();
      UnsafeCasts.unsafeCast(this);
      injector.injectFragment((ShowMoreUseCaseFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The superclass inflater is wrapped together with this fragment, so views inflated here see
    // the fragment-scoped context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // The volatile field plus the lock mean exactly one manager is created, even if several
    // threads race on the first call.
    if (componentManager == null) {
      synchronized (componentLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}
