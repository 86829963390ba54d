package app.coroutines;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

/**
 * Static factory method that forwards to AppModule; the returned type Moshi is kept exactly as
 * provideService declares it.
 */
public final class ServiceProvider {
    public static Moshi provideService(AppModule instance) {
        // Takes no parameters besides the module, so the service cannot depend on other provided
        // values through this path.
        Moshi service = instance.provideService();
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
