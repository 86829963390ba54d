package app.coroutines;

import okhttp3.Interceptor;

import dagger.internal.Preconditions;

/**
 * Static factory method that forwards to AppModule and returns its Interceptor unchanged after
 * passing it to checkNotNullFromProvides.
 */
public final class InterceptorProvider {
    /**
     * Calls provideInterceptor on the AppModule it is given, so the same module instance always
     * supplies this value.
     */
    public static Interceptor provideInterceptor(AppModule instance) {
        Interceptor interceptor = instance.provideInterceptor();
        Preconditions.checkNotNullFromProvides(interceptor);
        return interceptor;
    }
}
