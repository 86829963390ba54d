package app.coroutines;

import app.repository.AuthRepository;

import com.capgemini.oscar.api.api.GportApi;

import okhttp3.OkHttpClient;

/**
 * Static factory method for GportApi; the module gets both the client and AuthRepository, not just
 * the client.
 */
public final class GportApiProvider implements h.a.a {
    public static GportApi provideGportApi(AppModule instance, OkHttpClient client, AuthRepository authRepository) {
        // Result is returned unchanged after passing it to g.b.c.c; no caching here, so each call
        // asks the module again.
        GportApi api = instance.provideGportApi(client, authRepository);
        g.b.c.c(api);
        return api;
    }
}
