package app.ui.potentialroute;

import com.capgemini.oscar.screens.potential_route.PotentialRouteActivity;

/**
 * Implemented by the object generatedComponent() returns, and cast to in HiltPotentialRouteActivity.inject.
 */
public interface PotentialRouteActivityInjector {
    void inject(PotentialRouteActivity potentialRouteActivity);
}
