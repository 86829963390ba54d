/*
 * Provider.get delegates to the static getViewModelKey, which returns the bottom-sheet view-model
 * class name after checkNotNullFromProvides rejects null.
 */
package app.favorite.sheet;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BottomSheetViewModelKey implements Provider<String> {
    @Override
    public String get() {
        return getViewModelKey();
    }

    /**
     * The key is BottomSheetViewModelClass's name, passed through checkNotNullFromProvides and returned.
     */
    public static String getViewModelKey() {
        String s = BottomSheetViewModelClass.getViewModelClassName();
        Preconditions.checkNotNullFromProvides(s);
        return s;
    }
}
