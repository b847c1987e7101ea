package json;

import com.google.gson.Gson;

/**
 * The app's shared {@link Gson}: the Retrofit converters, the permission-tree cache and the
 * request bodies all serialise through this one instance.
 */
public final class GsonHelper {

    private static volatile Gson gson;

    private GsonHelper() {
    }

    public static Gson getGson() {
        if (gson == null) {
            synchronized (GsonHelper.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }
}
