package app.profile.injection.feedbackstory;

import android.content.Context;

import com.capgemini.oscar.screens.profile.feedback.credit.FeedbackStoryCreditActivity;

import app.podcast.ui.AudioPlayerFragment;

import e.r.d0;

/**
 * Subclasses must be FeedbackStoryCreditActivity, since inject() casts this to it.
 */
public abstract class FeedbackStoryCreditActivityBase extends AudioPlayerFragment implements g.a.c.b {
  public volatile g.a.b.d.d.a componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public FeedbackStoryCreditActivityBase() {
    super();
    setupInjection();
  }

  /**
   * Called from the constructor, so the callback is registered before any context arrives.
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
        // Second check under the lock keeps concurrent callers to one manager.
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
      // Set first so later callbacks skip injection.
      injected = true;
      FeedbackStoryCreditActivityInjector injector = (FeedbackStoryCreditActivityInjector) f();
      g.a.c.d_2.a(this);
      injector.inject((FeedbackStoryCreditActivity) this);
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
