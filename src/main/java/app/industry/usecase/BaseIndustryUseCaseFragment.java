/*
 * Base bottom-sheet fragment that connects an IndustryUseCaseFragment to Hilt. On attach it wraps
 * the host context, builds a component manager lazily and injects the fragment once through
 * IndustryUseCaseInjector. The contextWrapper, componentManager and injected fields are shared
 * state: attach fills the wrapper, which triggers inject, which asks generatedComponent for the
 * component. getContext, view inflation and default ViewModel creation all go through that wrapper
 * or component.
 */
package app.industry.usecase;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseIndustryUseCaseFragment extends BaseBottomSheetDialog implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  // Returns the Hilt-wrapped context once the fragment is attached.
  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A second attach is accepted only when the activity matches the one the existing wrapper was
    // made from; a different activity makes the check fail with the retained-fragment message.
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
    // Only the first attach builds the wrapper and injects; later attaches skip both. It reads
    // super.getContext because this class's getContext returns the wrapper, which is still null
    // here.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a second call does nothing, even after an
      // injection that threw.
      injected = true;
      IndustryUseCaseInjector injector = (IndustryUseCaseInjector) generatedComponent();
      UnsafeCasts.unsafeCast(this);
      // The cast throws ClassCastException unless the runtime object is an
      // IndustryUseCaseFragment.
      injector.injectFragment((IndustryUseCaseFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public BaseIndustryUseCaseFragment(boolean checkDb, boolean showFindProfessional) {
    super(checkDb, showFindProfessional);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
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
