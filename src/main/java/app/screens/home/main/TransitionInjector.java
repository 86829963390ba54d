package app.screens.home.main;

import com.capgemini.oscar.screens.main.sso.MainActivity;

/**
 * The Hilt base of MainActivity casts its generated component to this type to inject it.
 */
public interface TransitionInjector {
  void injectActivity(MainActivity unusedInput);
}
