/*
 * Sets up Hilt injection for SubOfferFragment. The first onAttach wraps the host context and then
 * injects the fragment through the SubOfferFragmentInjector taken from a lazily created component
 * manager. Later attaches only check that the activity is unchanged. The layout inflater,
 * generatedComponent and the default view-model factory all go through this fragment. getContext
 * returns the wrapper, so it is null before the first attach.
 */
package app.offer.suboffer.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.podcast.ui.BaseFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSubOfferFragment extends BaseFragment implements GeneratedComponentManager<Object> {
	/**
	 * Null until the first attach; its null value is what lets initializeContext run only once.
	 */
	public ContextWrapper contextWrapper;
	/**
	 * Volatile so a manager set under componentLock is fully visible to the unlocked read in
	 * getComponentManager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Keeps inject from setting the fields more than once.
	 */
	public boolean injected = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.contextWrapper;
		// A repeat attach must come from the activity the existing wrapper belongs to; otherwise
		// the check fails with the given message.
		Preconditions.checkState(
				contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeContext();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initializeContext();
	}

	public final FragmentComponentManager getComponentManager() {
		// The unlocked test skips the lock after creation; the locked re-test keeps two threads
		// that both saw null from building two managers.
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
			// Uses super.getContext for the raw host context, because this.getContext would return
			// the wrapper, still null at this point.
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Runs only on the first attach, after the wrapper is stored.
			inject();
		}
	}

	@Override
	public Context getContext() {
		return contextWrapper;
	}

	public void inject() {
		if (!injected) {
			injected = true;
			// Throws ClassCastException unless the fragment component implements
			// SubOfferFragmentInjector.
			SubOfferFragmentInjector injector = (SubOfferFragmentInjector) generatedComponent();
			UnsafeCasts.unsafeCast(this);
			// Valid only when the concrete subclass is SubOfferFragment.
			injector.inject((SubOfferFragment) this);
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		// Wraps the inflater's context with this fragment, the same way getContext is wrapped.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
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
