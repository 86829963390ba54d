package app.screens.splash;

import com.capgemini.oscar.screens.splash.SplashActivity;

/**
 * The splash component is cast to this type to inject SplashActivity.
 */
public interface SplashActivityInjector {

  /** Injects Dagger dependencies into the activity. */
  void inject(SplashActivity injectTarget);
}
