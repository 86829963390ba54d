package app.landevio;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LandeVioViewModelKey implements Provider<String> {
    @Override
    public String get() {
        return viewModelKey();
    }

    /**
     * Returns the Ref name unchanged, and the result of checkNotNullFromProvides is discarded.
     */
    public static String viewModelKey() {
        String key = LandeVioViewModelRef.viewModelClassName();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }
}
