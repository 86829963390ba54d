package app.auth.sso;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthViewModelKey implements Provider<String> {
    @Override
    public String get() {
        return getViewModelKey();
    }

    /**
     * The key is the class name from AuthViewModelClass, passed through checkNotNullFromProvides.
     */
    public static String getViewModelKey() {
        String s = AuthViewModelClass.getViewModelClassName();
        Preconditions.checkNotNullFromProvides(s);
        return s;
    }
}
