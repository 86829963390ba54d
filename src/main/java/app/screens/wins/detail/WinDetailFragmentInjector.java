package app.screens.wins.detail;

/**
 * The component is cast to this type to inject WinDetailFragment.
 */
public interface WinDetailFragmentInjector {
    /** Injects Dagger dependencies into the fragment. */
    void inject(WinDetailFragment injectTarget);
}
