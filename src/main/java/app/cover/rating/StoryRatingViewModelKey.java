package app.cover.rating;

import javax.inject.Provider;

/**
 * get and the static provide return the same key, so either path works.
 */
public final class StoryRatingViewModelKey implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    String key = StoryRatingViewModelKeys.getClassName();
    // null check on the provided key
    g.b.c.c(key);
    return key;
  }
}
