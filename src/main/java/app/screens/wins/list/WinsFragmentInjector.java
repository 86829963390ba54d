package app.screens.wins.list;

/**
 * The component is cast to this type to inject WinsListEmptyFragment.
 */
public interface WinsFragmentInjector {
    /** Injects Dagger dependencies into the fragment. */
    void inject(WinsListEmptyFragment injectTarget);
}
