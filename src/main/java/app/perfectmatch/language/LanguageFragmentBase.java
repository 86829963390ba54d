package app.perfectmatch.language;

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

/**
 * Base class of {@link LanguageFragment} that sets up its Hilt component and injects it on attach.
 */
public abstract class LanguageFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

  /** The {@link ContextWrapper} for this. Initialized in {@link #onAttach(Context)}. */
  public ContextWrapper componentContext;

  /** A boolean to check that {@link #inject()} is only called once. */
  public boolean injected = false;

  public final Object componentLock = new Object();

  /**
   * Volatile so a thread that reads it non-null also sees a fully built manager, which the
   * double-checked locking in componentManager() relies on.
   */
  public volatile FragmentComponentManager componentManager;

  /** Injects this fragment's members through the generated component, only once. */
  public void inject() {
    // The flag is set before injecting, so a reentrant or failed injection is never tried again.
    if (!injected) {
      injected = true;
      LanguageFragmentComponent component = (LanguageFragmentComponent) generatedComponent();
      // This instance must be a LanguageFragment, or this call throws ClassCastException.
      component.injectLanguageFragment(UnsafeCasts.<LanguageFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment attached again must be attached to the same activity.
    ContextWrapper wrappedContext = componentContext;
    // componentContext is still null on the first attach, so only a later attach to a different
    // activity fails.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should "
            + "not be retained.");
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  // Make sure not to re-inject the fragment when onAttach(Activity) is called.
  public final void injectIfNecessary() {
    if (componentContext == null) {
      // super.getContext() is used because getContext() returns componentContext, still null here.
      // The field is set before inject(), so a later attach skips injection even if inject()
      // throws.
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /*Fragment=*/ this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    // Null until the first attach.
    return componentContext;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  // Lazily creates the component manager, guarded by double-checked locking.
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
