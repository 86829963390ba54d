/*
 * Sets up Hilt injection for WebNewsActivity. The constructor registers a context-available
 * listener, so inject runs once the activity's context exists. inject fetches the
 * WebNewsActivityInjector from a lazily built component manager, and the injected flag keeps it to
 * a single run. The same manager also answers generatedComponent.
 */
package screens.news.external;

import android.content.Context;

import com.capgemini.oscar.screens.news.external.WebNewsActivity;

import app.podcast.ui.PodCastActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseWebNewsActivity extends PodCastActivity implements GeneratedComponentManager<Object> {
	/**
	 * Volatile so the unlocked read in getComponentManager sees a manager fully built under
	 * componentLock.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public BaseWebNewsActivity() {
		// Registering in the constructor ensures the listener exists before the context-available
		// event can fire.
		registerOnContextAvailableListener();
	}

	// Injects the activity as soon as its context becomes available.
	private void registerOnContextAvailableListener() {
		addOnContextAvailableListener(
				new OnContextAvailableListener() {
					@Override
					public void onContextAvailable(Context context) {
						// Repeat events are harmless because inject checks the injected flag
						// first.
						inject();
					}
				});
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	public final ActivityComponentManager getComponentManager() {
		// The outer test skips locking once built; the inner test stops two racing threads from
		// creating two managers.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	public ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	public void inject() {
		if (!injected) {
			injected = true;
			// Throws ClassCastException unless the activity component implements
			// WebNewsActivityInjector.
			WebNewsActivityInjector injector = (WebNewsActivityInjector) generatedComponent();
			UnsafeCasts.unsafeCast(this);
			// Holds only when the concrete subclass is WebNewsActivity.
			injector.inject((WebNewsActivity) this);
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this);
	}
}
