package app.coroutines;

import okhttp3.Interceptor;

/**
 * Static factory method that forwards to AppModule and returns its Interceptor unchanged after
 * passing it to g.b.c.c.
 */
public final class InterceptorProvider implements h.a.a {
    /**
     * Calls provideInterceptor on the AppModule it is given, so the same module instance always
     * supplies this value.
     */
    public static Interceptor provideInterceptor(AppModule instance) {
        Interceptor interceptor = instance.provideInterceptor();
        g.b.c.c(interceptor);
        return interceptor;
    }
}
