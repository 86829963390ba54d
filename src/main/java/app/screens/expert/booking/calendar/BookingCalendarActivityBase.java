/*
 * Lets the booking calendar activity receive its dependencies through Hilt. Whichever constructor
 * runs registers a listener, and that listener calls inject once the activity's context is
 * available. inject looks up the injector on the lazily created component and gives it this
 * activity, cast to its concrete subclass. generatedComponent, inject and the view model factory
 * all go through the same component manager.
 */
package app.screens.expert.booking.calendar;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.capgemini.oscar.screens.expert.booking.calendar.BookingCalendarActivity;

import app.podcast.ui.PodCastActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of {@link BookingCalendarActivity}: holds its component and injects the activity once a context is
 * available.
 */
public abstract class BookingCalendarActivityBase extends PodCastActivity
    implements GeneratedComponentManager {
  /**
   * Volatile so that the double-checked creation below publishes a fully built manager to threads
   * that read it without the lock.
   */
  public volatile ActivityComponentManager component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public BookingCalendarActivityBase() {
    super();
    this.setupInjection();
  }

  public BookingCalendarActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    // The layout id goes to the superclass, and the listener is registered here as in the
    // no-argument constructor.
    this.setupInjection();
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponent().generatedComponent();
  }

  public final ActivityComponentManager getComponent() {
    if (this.component == null) {
      synchronized (this.componentLock) {
        // Rechecked inside the lock: with two racing callers, only the first creates the manager,
        // and the second returns it.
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
        BookingCalendarActivityBase.this.inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      // Marking before the call keeps a second trigger of the listener from injecting twice.
      injected = true;
      BookingCalendarActivityInjector injector = ((BookingCalendarActivityInjector)generatedComponent());
      UnsafeCasts.unsafeCast(this);
      injector.injectBookingCalendarActivity(((BookingCalendarActivity)this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
