package app.host;

import android.view.KeyEvent;

/**
 * What a screen hosting the map's controls hands on to its activity: permission requests and
 * results, key events, registration with the application and the font scale.
 */
public interface ActivityBridge {
    void onPermissionsResult(int requestCode, int[] grantResults);

    void onKeyEvent(int keyCode, KeyEvent event);

    boolean checkPermissions(String... permissions);

    void unregisterActivity();

    void registerActivity();

    void resetFontScale();

    void requestPermissions(int requestCode, String... permissions);
}
