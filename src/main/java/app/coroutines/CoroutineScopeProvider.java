package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

/**
 * Unlike the other providers, this takes no module instance and reads the
 * CoroutineDispatchers.INSTANCE singleton.
 */
public final class CoroutineScopeProvider {
    public static CoroutineDispatcher provideCoroutineScope() {
        // Every call goes through the same INSTANCE, so all callers share one source for the
        // dispatcher.
        CoroutineDispatcher scope = CoroutineDispatchers.INSTANCE.getIoDispatcher();
        Preconditions.checkNotNullFromProvides(scope);
        return scope;
    }
}
