/*
 * Lets the booking activity receive its dependencies through Hilt. The constructor registers a
 * listener, and when the activity's context becomes available that listener calls inject. inject
 * asks the lazily built component for its injector and hands it this activity, cast to its
 * concrete subclass. The component manager is created at most once and serves both
 * generatedComponent and the injection step.
 */
package app.screens.expert.booking;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.capgemini.oscar.screens.expert.booking.BookingActivity;

import app.podcast.ui.PodCastActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of {@link BookingActivity}: holds its component and injects the activity once a context is available.
 */
public abstract class BookingActivityBase extends PodCastActivity
    implements GeneratedComponentManager {
  /**
   * Volatile so that a manager published under the lock is seen fully built by threads that read
   * it without locking.
   */
  public volatile ActivityComponentManager component;

  public final Object componentLock = new Object();
  public boolean injected = false;

  public BookingActivityBase() {
    super();
    this.setupInjection();
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponent().generatedComponent();
  }

  public final ActivityComponentManager getComponent() {
    if (this.component == null) {
      synchronized (this.componentLock) {
        // Checked again under the lock: if two threads both saw null, the second finds the first
        // one's manager here and does not build another.
        if (this.component == null) {
          this.component = this.createComponent();
        }
      }
    }
    return this.component;
  }

  public ActivityComponentManager createComponent() {
    return new ActivityComponentManager(this);
  }

  private void setupInjection() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BookingActivityBase.this.inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      injected = true;
      BookingActivityInjector injector = ((BookingActivityInjector)generatedComponent());
      UnsafeCasts.unsafeCast(this);
      injector.injectBookingActivity(((BookingActivity)this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
