package app.coroutines;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds an OkHttpClient from an Interceptor alone, with no AuthRepository involved.
 */
public final class InterceptedOkHttpClientProvider implements h.a.a {
    public static OkHttpClient provideInterceptedOkHttpClient(AppModule instance, Interceptor interceptor) {
        // The interceptor is handed to the module unchanged; the client comes back as-is after
        // passing it to g.b.c.c.
        OkHttpClient client = instance.provideInterceptedOkHttpClient(interceptor);
        g.b.c.c(client);
        return client;
    }
}
