package app.coroutines;

import f.j.a.s;

/**
 * Static factory method that forwards to AppModule; the returned type s is kept exactly as
 * provideService declares it.
 */
public final class ServiceProvider implements h.a.a {
    public static s provideService(AppModule instance) {
        // Takes no parameters besides the module, so the service cannot depend on other provided
        // values through this path.
        s service = instance.provideService();
        g.b.c.c(service);
        return service;
    }
}
