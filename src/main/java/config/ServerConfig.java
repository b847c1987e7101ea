package config;

import api.ApiClient;

import retrofit2.Retrofit;

/**
 * Base URL of the library modules' requests: the address of the Retrofit that the app handed over
 * (ApiClient), so the modules talk to the app's server.
 */
public final class ServerConfig {

    private ServerConfig() {
    }

    public static String getBaseUrl() {
        Retrofit retrofit = ApiClient.getRetrofit();
        return retrofit.baseUrl().toString();
    }
}
