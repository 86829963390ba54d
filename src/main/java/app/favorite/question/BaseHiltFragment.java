/*
 * Bottom-sheet base that joins a YesNoQuestionSheet to Hilt. On attach it wraps the host context,
 * builds one FragmentComponentManager on demand and injects the sheet once through
 * FragmentInjector. getContext and the layout inflater hand out the wrapped context, so they carry
 * the fragment component only after attach.
 */
package app.favorite.question;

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

import app.podcast.ui.BaseBottomSheetDialog;

public abstract class BaseHiltFragment extends BaseBottomSheetDialog implements GeneratedComponentManager<Object> {

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ContextWrapper context;

  public BaseHiltFragment(boolean autoCancel, boolean showCloseButton) {
    super(autoCancel, showCloseButton);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = context;
    // A repeat attach passes only when the existing wrapper belongs to this same activity.
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The parameter hides the field here. ensureContext acts only while the field is null, so
    // calling it from both overloads still wraps and injects once.
    ensureContext();
  }

  @Override
  public Context getContext() {
    return context;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

    // Each call wraps the superclass inflater anew, so inflated views see this fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Re-checked under the lock so that two threads which both saw null build only one manager.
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
      // super.getContext() is needed because this class's getContext returns the still-null field.
      context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  public void injectFragment() {
    if (injected) {
      return;
    }
    // Set before injecting so a re-entrant call returns early. This instance must be a
    // YesNoQuestionSheet.
    injected = true;
    ((FragmentInjector) generatedComponent()).inject(UnsafeCasts.<YesNoQuestionSheet>unsafeCast(this));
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
