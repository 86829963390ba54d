package app.profile;

import android.content.Context;

import com.capgemini.oscar.screens.profile.ProfileActivity;

import app.podcast.ui.AudioPlayerFragment;

import e.r.d0;

/**
 * Subclasses must be ProfileActivity, since inject() casts this to it.
 */
public abstract class ProfileActivityBase extends AudioPlayerFragment implements g.a.c.b {
  public volatile g.a.b.d.d.a componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ProfileActivityBase() {
    super();
    setupInjection();
  }

  /**
   * Runs from the constructor, so the callback exists before any context arrives.
   */
  private void setupInjection() {
    // Injects once a context becomes available.
    x(new e.a.d.b() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  public final g.a.b.d.d.a getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so two threads create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public g.a.b.d.d.a createComponentManager() {
    return new g.a.b.d.d.a(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ProfileActivityInjector injector = (ProfileActivityInjector) f();
      g.a.c.d_2.a(this);
      injector.inject((ProfileActivity) this);
    }
  }

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  @Override
  public d0.b k() {
    return g.a.b.d.c.a.a(this);
  }
}
