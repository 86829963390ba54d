package app.screens.home.guest.news;

import app.screens.main.news.MainNewsFragment;

/**
 * The Hilt base of MainNewsFragment casts its generated component to this type to inject it.
 */
public interface MainNewsInjector {
  void inject(MainNewsFragment unusedInput);
}
