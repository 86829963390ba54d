package app.coroutines;

import app.repository.AuthRepository;

import com.capgemini.oscar.api.api.MainApi;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

/**
 * Static factory method for MainApi, with the same inputs as the GportApi provider.
 */
public final class MainApiProvider {
    public static MainApi provideMainApi(AppModule instance, OkHttpClient client, AuthRepository authRepository) {
        // Result is returned unchanged after passing it to checkNotNullFromProvides; no caching here, so each call
        // asks the module again.
        MainApi api = instance.provideMainApi(client, authRepository);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
