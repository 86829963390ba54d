/*
 * Asks AppModule for an AuthApi built on the given OkHttpClient and fails on a null result before
 * returning it.
 */
package app.coroutines;

import com.capgemini.oscar.api.api.AuthApi;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class AuthApiProvider {
    public static AuthApi provideAuthApi(AppModule instance, OkHttpClient client) {
        AuthApi api = instance.provideAuthApi(client);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
