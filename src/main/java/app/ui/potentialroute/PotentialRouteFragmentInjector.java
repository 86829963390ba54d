package app.ui.potentialroute;

/**
 * Implemented by the object generatedComponent() returns, and cast to in HiltPotentialRouteFragment.inject.
 */
public interface PotentialRouteFragmentInjector {
    void inject(PotentialRouteFragment potentialRouteFragment);
}
