/*
 * Provider that returns the potential-route view model class name from
 * PotentialRouteViewModelClassName; get() and the static method give the same string, checked
 * against null.
 */
package app.ui.potentialroute;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelClassNameProvider implements Provider<String> {
    @Override
    public String get() {
        return getViewModelClassName();
    }

    /**
     * Returns the same constant string, passed to checkNotNullFromProvides first.
     */
    public static String getViewModelClassName() {
        String className = PotentialRouteViewModelClassName.getClassName();
        Preconditions.checkNotNullFromProvides(className);
        return className;
    }
}
