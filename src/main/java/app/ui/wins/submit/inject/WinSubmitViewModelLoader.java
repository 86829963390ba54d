/*
 * Provides the win submission view model's fully qualified class name. Its get method delegates to
 * the static method, which reads the name from WinSubmitViewModelNames and null-checks it before
 * returning it.
 */
package app.ui.wins.submit.inject;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WinSubmitViewModelLoader implements Provider<String> {
    @Override
    public String get() {
        return loadViewModelClassName();
    }

    public static String loadViewModelClassName() {
        String className = WinSubmitViewModelNames.getViewModelClassName();
        // The name is passed to checkNotNullFromProvides and then returned unchanged.
        Preconditions.checkNotNullFromProvides(className);
        return className;
    }
}
