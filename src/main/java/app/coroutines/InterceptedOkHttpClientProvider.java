package app.coroutines;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

/**
 * Builds an OkHttpClient from an Interceptor alone, with no AuthRepository involved.
 */
public final class InterceptedOkHttpClientProvider {
    public static OkHttpClient provideInterceptedOkHttpClient(AppModule instance, Interceptor interceptor) {
        // The interceptor is handed to the module unchanged; the client comes back as-is after
        // passing it to checkNotNullFromProvides.
        OkHttpClient client = instance.provideInterceptedOkHttpClient(interceptor);
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }
}
