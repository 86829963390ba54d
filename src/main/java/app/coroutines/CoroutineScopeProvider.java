package app.coroutines;

import j.a.f0;

/**
 * Unlike the other providers, this takes no module instance and reads the
 * CoroutineDispatchers.INSTANCE singleton.
 */
public final class CoroutineScopeProvider implements h.a.a {
    public static f0 provideCoroutineScope() {
        // Every call goes through the same INSTANCE, so all callers share one source for the f0
        // scope.
        f0 scope = CoroutineDispatchers.INSTANCE.provideCoroutineScope();
        g.b.c.c(scope);
        return scope;
    }
}
