/*
 * Supplies the fully qualified name of the potential-route view model.
 */
package app.ui.potentialroute;

public final class PotentialRouteViewModelClassName {
    public static String getClassName() {
        return "com.capgemini.oscar.screens.potential_route.PotentialRouteViewModel";
    }
}
