package app.coroutines;

import app.repository.AuthRepository;

import com.capgemini.oscar.api.api.MainApi;

import okhttp3.OkHttpClient;

/**
 * Static factory method for MainApi, with the same inputs as the GportApi provider.
 */
public final class MainApiProvider implements h.a.a {
    public static MainApi provideMainApi(AppModule instance, OkHttpClient client, AuthRepository authRepository) {
        // Result is returned unchanged after passing it to g.b.c.c; no caching here, so each call
        // asks the module again.
        MainApi api = instance.provideMainApi(client, authRepository);
        g.b.c.c(api);
        return api;
    }
}
