package app.coroutines;

import app.repository.AuthRepository;

import com.capgemini.oscar.api.api.GportApi;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

/**
 * Static factory method for GportApi; the module gets both the client and AuthRepository, not just
 * the client.
 */
public final class GportApiProvider {
    public static GportApi provideGportApi(AppModule instance, OkHttpClient client, AuthRepository authRepository) {
        // Result is returned unchanged after passing it to checkNotNullFromProvides; no caching here, so each call
        // asks the module again.
        GportApi api = instance.provideGportApi(client, authRepository);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
