package screens.news.external;

import android.content.Context;

import com.capgemini.oscar.screens.news.external.WebNewsActivity;

import app.podcast.ui.AudioPlayerFragment;

import e.r.d0;

/**
 * inject() casts this to WebNewsActivity, so only that subclass should extend it.
 */
public abstract class BaseWebNewsActivity extends AudioPlayerFragment implements g.a.c.b {
	public volatile g.a.b.d.d.a componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public BaseWebNewsActivity() {
		registerOnContextAvailableListener();
	}

	// Injects the activity as soon as its context becomes available.
	private void registerOnContextAvailableListener() {
		x(
				new e.a.d.b() {
					@Override
					public void a(Context context) {
						inject();
					}
				});
	}

	@Override
	public final Object f() {
		return getComponentManager().f();
	}

	/**
	 * Double-checked locking: the volatile field and lock give one manager per instance.
	 */
	public final g.a.b.d.d.a getComponentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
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
			// Set first, so later listener calls, even after a failed inject, do nothing.
			injected = true;
			WebNewsActivityInjector injector = (WebNewsActivityInjector) f();
			g.a.c.d_2.a(this);
			injector.inject((WebNewsActivity) this);
		}
	}

	@Override
	public d0.b k() {
		return g.a.b.d.c.a.a(this);
	}
}
