package app.auth.guest;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GuestViewModelKey implements Provider<String> {
    @Override
    public String get() {
        return getViewModelKey();
    }

    /**
     * Returns the class name from GuestViewModelClass after passing it to checkNotNullFromProvides.
     */
    public static String getViewModelKey() {
        String s = GuestViewModelClass.getViewModelClassName();
        Preconditions.checkNotNullFromProvides(s);
        return s;
    }
}
