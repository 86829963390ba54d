/*
 * Connects the appointment bottom sheet to Hilt. The constructor only passes its two display flags
 * on to the dialog base. On attach, initializeContext wraps the host context with this dialog's
 * component manager and keeps the wrapper as its context. It then injects the dialog once through
 * the component's injector. The wrapped layout inflater and generatedComponent share that lazily
 * created manager, and the default view model factory comes from the library's fragment factory.
 */
package app.screens.expert.booking.calendar.options;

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

/**
 * Base class of {@link BottomSheetAppointment}: wraps its context with the component's and injects the dialog on
 * attach.
 */
public abstract class BookingOptionsFragmentBase extends BaseBottomSheetDialog
    implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  /**
   * Volatile so that a manager created under the lock is seen fully built by readers that do not
   * lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public BookingOptionsFragmentBase(boolean addCloseButton, boolean showTitleBar) {
    super(addCloseButton, showTitleBar);
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          // Rechecked under the lock so that two racing callers end up with one manager.
          this.componentManager = this.createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A dialog that already holds a wrapper must be reattached to the same activity; a different
    // activity fails with the given message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Reached in addition to onAttach(Activity) in the same attach; the null check in
    // initializeContext keeps the wrapper and injection from being set up twice.
    this.initializeContext();
  }

  @Override
  public Context getContext() {
    // Null before the first attach.
    return contextWrapper;
  }

  public final void initializeContext() {
    if(this.contextWrapper == null) {
      // Uses the superclass context, since this class's getContext would return the still-null
      // wrapper.
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.inject();
    }
  }

  public void inject() {
    if (!injected) {
      // Set first, so any later call returns without injecting again.
      injected = true;
      BookingOptionsInjector injector = ((BookingOptionsInjector)generatedComponent());
      UnsafeCasts.unsafeCast(this);
      injector.injectOptions(((BottomSheetAppointment)this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this dialog's component instead of the plain inflater's
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(original, this));
  }
}
