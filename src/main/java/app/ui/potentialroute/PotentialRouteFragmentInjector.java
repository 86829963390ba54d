package app.ui.potentialroute;

/**
 * Implemented by the object f() returns, and cast to in HiltPotentialRouteFragment.inject.
 */
public interface PotentialRouteFragmentInjector {
    void inject(PotentialRouteFragment potentialRouteFragment);
}
