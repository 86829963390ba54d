/*
 * Sets up Hilt injection for a bottom-sheet dialog, BottomSheetSectorFragment. The first onAttach
 * wraps the host context and then injects the fragment through the SectorBottomSheetInjector taken
 * from a lazily created component manager. Later attaches only check that the activity is
 * unchanged. getContext, generatedComponent and the default view-model factory all rely on that
 * state, so getContext yields null before the first attach.
 */
package app.offer.sector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.podcast.ui.BaseBottomSheetDialog;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseBottomSheetSector extends BaseBottomSheetDialog implements GeneratedComponentManager<Object> {
	/**
	 * Null until the first attach; initializeContext treats that null as its run-once flag, and
	 * the reattach check reads it.
	 */
	public ContextWrapper contextWrapper;
	/**
	 * Volatile so a manager published under componentLock is seen fully built by the unlocked read
	 * in getComponentManager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Makes inject run its body at most once per instance.
	 */
	public boolean injected = false;

	public BaseBottomSheetSector(boolean expanded, boolean cancelable) {
		// Both flags pass unchanged to BaseBottomSheetDialog; this class never reads them.
		super(expanded, cancelable);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		// A repeat attach must come from the activity the existing wrapper belongs to; any other
		// activity fails the check.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeContext();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initializeContext();
	}

	@Override
	public Context getContext() {
		return contextWrapper;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		// Wraps the inflater's context with this fragment, the same way getContext() is wrapped.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	public final FragmentComponentManager getComponentManager() {
		// The unlocked test avoids the lock after creation; the second test inside the lock stops
		// a second manager when two threads race past the first.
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

	// Wraps the host context on first attach, then injects the fragment.
	public final void initializeContext() {
		if (contextWrapper == null) {
			// super.getContext is the raw host context; this.getContext would return the wrapper,
			// which is still null here.
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			inject();
		}
	}

	public void inject() {
		if (!injected) {
			injected = true;
			// Throws ClassCastException unless the component for this fragment implements
			// SectorBottomSheetInjector.
			SectorBottomSheetInjector injector = (SectorBottomSheetInjector) generatedComponent();
			UnsafeCasts.unsafeCast(this);
			// Assumes the concrete subclass is BottomSheetSectorFragment.
			injector.inject((BottomSheetSectorFragment) this);
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Uses Hilt's fragment-scoped factory, so view models created for this dialog can receive
		// injected dependencies.
		return DefaultViewModelFactories.getFragmentFactory(this);
	}
}
