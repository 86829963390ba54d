package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import dagger.internal.Preconditions;

/**
 * Unlike the other providers, this takes no module instance and reads the
 * CoroutineDispatchers.INSTANCE singleton.
 */
public final class CoroutineScopeProvider {
    public static CoroutineDispatcher provideCoroutineScope() {
        // The view models set their LiveData from the coroutines they launch, so they run on the
        // main thread; Retrofit's suspend calls do not block it.
        CoroutineDispatcher scope = Dispatchers.getMain();
        Preconditions.checkNotNullFromProvides(scope);
        return scope;
    }
}
