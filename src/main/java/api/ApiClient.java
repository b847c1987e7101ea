package api;

import retrofit2.Retrofit;

/**
 * Holds the Retrofit that the app hands to its library modules at start-up (AppInitializer.init):
 * the documents, events and upload modules build their services on it.
 */
public final class ApiClient {

    private static volatile Retrofit retrofit;

    private ApiClient() {
    }

    public static void setRetrofit(Retrofit retrofit) {
        ApiClient.retrofit = retrofit;
    }

    /**
     * Null until the app has handed its Retrofit over.
     */
    public static Retrofit getRetrofit() {
        return retrofit;
    }
}
