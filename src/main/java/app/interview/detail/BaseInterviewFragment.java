/*
 * Base fragment that hooks an InterviewFragment into Hilt. The first attach creates a wrapped
 * context and immediately injects the fragment through InterviewFragmentInjector, using a
 * component whose manager is built lazily. getContext, inflation and default ViewModels then use
 * that wrapper or component, so getContext returns null until the fragment is attached.
 */
package app.interview.detail;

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

public abstract class BaseInterviewFragment extends BaseFragment implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A repeated attach must come from the same activity as the existing wrapper; a different
    // activity makes the precondition fail.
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
    // Only the first attach wraps and injects. super.getContext is used because this class's
    // getContext returns the wrapper, which is still null at this point.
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
      // The flag is set before injecting, so injection never runs twice, even after a throw.
      injected = true;
      InterviewFragmentInjector injector = (InterviewFragmentInjector) generatedComponent();
      UnsafeCasts.unsafeCast(this);
      injector.injectFragment((InterviewFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the parent inflater with this fragment gives inflated views the fragment-scoped
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking on a volatile field yields a single manager shared by all callers.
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
