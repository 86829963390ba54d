package app.podcast.player;

/**
 * HiltScreenFragment casts its component to this type to inject PodcastPlayerFragment.
 */
public interface ScreenInjector {

  /** Injects Dagger dependencies into the fragment. */
  void inject(PodcastPlayerFragment injectTarget);
}
