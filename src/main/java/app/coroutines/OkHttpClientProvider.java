/*
 * Hands an existing OkHttpClient and the AuthRepository to AppModule, whose returned client fails
 * checkNotNullFromProvides when null.
 */
package app.coroutines;

import app.repository.AuthRepository;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class OkHttpClientProvider {
    public static OkHttpClient provideOkHttpClient(AppModule instance, OkHttpClient client, AuthRepository authRepository) {
        OkHttpClient result = instance.provideOkHttpClient(client, authRepository);
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
