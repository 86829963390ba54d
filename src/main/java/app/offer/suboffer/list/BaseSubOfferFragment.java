package app.offer.suboffer.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.podcast.ui.BaseFragment;

import e.r.d0;

/**
 * inject() casts this to SubOfferFragment, so only that subclass should extend it.
 */
public abstract class BaseSubOfferFragment extends BaseFragment implements g.a.c.b {
	public ContextWrapper contextWrapper;
	public volatile g.a.b.d.d.f_2 componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public void I0(Activity activity) {
		super.I0(activity);
		ContextWrapper contextWrapper = this.contextWrapper;
		// Holds on first attach, or when re-attached to the activity the wrapper was built from.
		g.a.c.c.c(
				contextWrapper == null || g.a.b.d.d.f_2.d(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeContext();
	}

	@Override
	public void J0(Context context) {
		super.J0(context);
		initializeContext();
	}

	/**
	 * Double-checked locking: the volatile field and lock give one manager per instance.
	 */
	public final g.a.b.d.d.f_2 getComponentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	public g.a.b.d.d.f_2 createComponentManager() {
		return new g.a.b.d.d.f_2(this);
	}

	// Wraps the host context on first attach, then injects the fragment.
	public final void initializeContext() {
		// Both attach callbacks call this; the null check wraps and injects only once.
		if (contextWrapper == null) {
			contextWrapper = g.a.b.d.d.f_2.b(super.M(), this);
			inject();
		}
	}

	@Override
	public Context M() {
		// Null until the first attach has run initializeContext().
		return contextWrapper;
	}

	public void inject() {
		if (!injected) {
			// Set before injecting, so a repeat call does nothing, even after a failed inject.
			injected = true;
			SubOfferFragmentInjector injector = (SubOfferFragmentInjector) f();
			g.a.c.d_2.a(this);
			injector.inject((SubOfferFragment) this);
		}
	}

	@Override
	public LayoutInflater V0(Bundle savedInstanceState) {
		return LayoutInflater.from(g.a.b.d.d.f_2.c(super.V0(savedInstanceState), this));
	}

	@Override
	public final Object f() {
		return getComponentManager().f();
	}

	@Override
	public d0.b k() {
		return g.a.b.d.c.a.b(this);
	}
}
