package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.podcast.ui.BaseFragment;

import e.r.d0;

/**
 * Subclasses must be ProfileDetailFragment, since inject() casts this to it.
 */
public abstract class ProfileSheetBase extends BaseFragment implements g.a.c.b {
  public ContextWrapper componentContext;

  public volatile g.a.b.d.d.f_2 fragmentComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ProfileSheetBase() {
    super();
  }

  @Override
  public void I0(Activity activity) {
    super.I0(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Holds only if no context is wrapped yet or the wrapped one unwraps to this activity.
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
        // Second check under the lock keeps concurrent callers to one manager.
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
    // Reached from both attach overrides; the null check limits wrapping and injection to once.
    if (componentContext == null) {
      // super.M() is needed because the override below returns the still-null field.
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
      ProfileSheetInjector injector = (ProfileSheetInjector) f();
      g.a.c.d_2.a(this);
      injector.inject((ProfileDetailFragment) this);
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
