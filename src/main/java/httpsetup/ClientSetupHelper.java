package httpsetup;

import okhttp3.OkHttpClient;

/**
 * The setup step the app's own server clients (RetrofitClient, GaeacClient, GaeacAdsbClient)
 * pass their OkHttpClient through once it is built; the third-party tracking client skips it.
 * The timeouts, interceptors and retry flag are already set on the builder by each caller, so
 * the client is handed back as it is and the callers may keep using their own reference.
 */
public final class ClientSetupHelper {

    private ClientSetupHelper() {
    }

    public static OkHttpClient configure(OkHttpClient client) {
        return client;
    }
}
