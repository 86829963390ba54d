package app.screens.wins.list;

/**
 * The component is cast to this type to inject WinsListFragment.
 */
public interface WinsListItemInjector {
  /** Injects Dagger dependencies into the fragment. */
  void inject(WinsListFragment injectTarget);
}
