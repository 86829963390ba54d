package app.offer.sector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.podcast.ui.BaseBottomSheetDialog;

import e.r.d0;

/**
 * inject() casts this to BottomSheetSectorFragment, so only that subclass should extend it.
 */
public abstract class BaseBottomSheetSector extends BaseBottomSheetDialog implements g.a.c.b {
	public ContextWrapper contextWrapper;
	public volatile g.a.b.d.d.f_2 componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public BaseBottomSheetSector(boolean expanded, boolean cancelable) {
		super(expanded, cancelable);
	}

	@Override
	public void I0(Activity activity) {
		super.I0(activity);
		ContextWrapper wrapper = contextWrapper;
		// Holds on first attach, or when re-attached to the activity the wrapper was built from.
		g.a.c.c.c(
				wrapper == null || g.a.b.d.d.f_2.d(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeContext();
	}

	@Override
	public void J0(Context context) {
		super.J0(context);
		initializeContext();
	}

	@Override
	public Context M() {
		return contextWrapper;
	}

	@Override
	public LayoutInflater V0(Bundle savedInstanceState) {
		// Wraps the inflater's context with this fragment, the same way M() is wrapped.
		return LayoutInflater.from(g.a.b.d.d.f_2.c(super.V0(savedInstanceState), this));
	}

	@Override
	public final Object f() {
		return getComponentManager().f();
	}

	/**
	 * Double-checked locking: the volatile field and lock give one manager per instance across
	 * threads.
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

	public void inject() {
		if (!injected) {
			// Set before injecting, so a repeat call does nothing, even after a failed inject.
			injected = true;
			SectorBottomSheetInjector injector = (SectorBottomSheetInjector) f();
			g.a.c.d_2.a(this);
			injector.inject((BottomSheetSectorFragment) this);
		}
	}

	@Override
	public d0.b k() {
		return g.a.b.d.c.a.b(this);
	}
}
