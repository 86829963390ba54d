package app.profile.feedback.limit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import e.r.d0;

import g.a.b.d.d.f_2;

import app.podcast.ui.BaseFragment;

/**
 * Subclasses must be ExpertLimitationFragment, since inject() casts this to it.
 */
public abstract class CreditProfileFragmentBase extends BaseFragment implements g.a.c.b {
  public ContextWrapper componentContext;

  public volatile f_2 fragmentComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public CreditProfileFragmentBase() {
    super();
  }

  @Override
  public void I0(Activity activity) {
    super.I0(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Passes only if no context is wrapped yet or the wrapped one unwraps to this activity.
    g.a.c.c.c(wrappedActivity == null || f_2.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContext();
  }

  @Override
  public void J0(Context context) {
    super.J0(context);
    ensureContext();
  }

  public final f_2 getFragmentComponentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so two threads create only one manager.
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createFragmentComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  public f_2 createFragmentComponentManager() {
    return new f_2(this);
  }

  // Wraps the host context once, then injects.
  public final void ensureContext() {
    // Both attach overrides land here; the null check wraps and injects only once.
    if (componentContext == null) {
      // super.M() is required here; this class's M() returns the field that is still null.
      componentContext = f_2.b(super.M(), this);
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
      CreditProfileFragmentInjector injector = (CreditProfileFragmentInjector) f();
      g.a.c.d_2.a(this);
      injector.inject((ExpertLimitationFragment) this);
    }
  }

  @Override
  public LayoutInflater V0(Bundle savedInstanceState) {
    return LayoutInflater.from(f_2.c(super.V0(savedInstanceState), this));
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
