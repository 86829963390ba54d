package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.podcast.ui.BaseFragment;

import e.r.d0;

/**
 * Subclasses must be ProfileFragment, because inject() casts this to it.
 */
public abstract class ProfileFragmentBase extends BaseFragment implements g.a.c.b {
  public ContextWrapper componentContext;

  public volatile g.a.b.d.d.f_2 fragmentComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ProfileFragmentBase() {
    super();
  }

  @Override
  public void I0(Activity activity) {
    super.I0(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Passes only when nothing is wrapped yet or the wrapped context unwraps to this same
    // activity.
    g.a.c.c.c(wrappedActivity == null || g.a.b.d.d.f_2.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContext();
  }

  @Override
  public void J0(Context context) {
    super.J0(context);
    ensureContext();
  }

  public final g.a.b.d.d.f_2 getFragmentComponentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so racing threads build only one manager.
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createFragmentComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  public g.a.b.d.d.f_2 createFragmentComponentManager() {
    return new g.a.b.d.d.f_2(this);
  }

  // Wraps the host context once, then injects.
  public final void ensureContext() {
    // Both attach overrides call this, and the null check makes wrapping and injection happen
    // once.
    if (componentContext == null) {
      // Uses super.M() because this class's own M() returns the field that is still null here.
      componentContext = g.a.b.d.d.f_2.b(super.M(), this);
      inject();
    }
  }

  @Override
  public Context M() {
    return componentContext;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ProfileFragmentInjector injector = (ProfileFragmentInjector) f();
      g.a.c.d_2.a(this);
      injector.inject((ProfileFragment) this);
    }
  }

  @Override
  public LayoutInflater V0(Bundle savedInstanceState) {
    return LayoutInflater.from(g.a.b.d.d.f_2.c(super.V0(savedInstanceState), this));
  }

  @Override
  public final Object f() {
    return getFragmentComponentManager().f();
  }

  @Override
  public d0.b k() {
    return g.a.b.d.c.a.b(this);
  }
}
