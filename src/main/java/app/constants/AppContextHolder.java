package app.constants;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for helpers that have none of their own (the upload dialog,
 * the file provider key). AppInitializer fills it at start-up.
 */
public final class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private Context context;

    private AppContextHolder() {
    }

    public static void init(Application application) {
        INSTANCE.context = application.getApplicationContext();
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    /** The application context; null until init has run. */
    public static Context get() {
        return INSTANCE.context;
    }

    public Context getContext() {
        return context;
    }
}
