package app.screens.splash;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashViewModelKey implements Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    /** Provides the map key of the splash view model. */
    public static String provide() {
        String key = SplashViewModelName.value();
        // Throws right here if the name is null, rather than handing null on.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }
}
