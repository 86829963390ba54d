package app.profile.feedback.detail;

import android.content.Context;

import com.capgemini.oscar.screens.profile.feedback.detail.FeedbackDetailActivity;

import app.podcast.ui.AudioPlayerFragment;

import e.r.d0;

/**
 * Subclasses must be FeedbackDetailActivity, since inject() casts this to it.
 */
public abstract class FeedbackDetailActivityBase extends AudioPlayerFragment implements g.a.c.b {
  public volatile g.a.b.d.d.a componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public FeedbackDetailActivityBase() {
    super();
    setupInjection();
  }

  /**
   * Registered in the constructor, so the callback is set before any context arrives.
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
      // Set first so a repeated callback does nothing.
      injected = true;
      FeedbackDetailActivityInjector injector = (FeedbackDetailActivityInjector) f();
      g.a.c.d_2.a(this);
      injector.inject((FeedbackDetailActivity) this);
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
