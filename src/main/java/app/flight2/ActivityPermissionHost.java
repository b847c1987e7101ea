/*
 * Adapts a HostView to ActivityBridge by casting it to Activity or Context, so the host must be an
 * Activity. Permission checks and requests go through the AndroidX compat helpers. Registering,
 * unregistering and back-key finishing keep the host in step with the application's activity list.
 * The font-scale reset rewrites the host's own resource configuration.
 */
package app.flight2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brilator.app.BaseApplication;
import com.brilator.module.ui.flyrecord.detail.FlyRecordDetailNewActivity;

import app.host.ActivityBridge;

import map.control.HostView;

public class ActivityPermissionHost implements ActivityBridge {

    private HostView host;

    public ActivityPermissionHost(HostView host) {
        this.host = host;
    }

    @Override
    public void onPermissionsResult(int requestCode, int[] grantResults) {
    }

    @Override
    public void onKeyEvent(int keyCode, KeyEvent event) {
        // Only the back key is handled; every other key is ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // FlyRecordDetailNewActivity hosts keep the back key to themselves, so nothing is
            // removed or finished here.
            if ((Object) host instanceof FlyRecordDetailNewActivity) {
                return;
            }
            // The host is dropped from the application's activity list before finishing, so the
            // list never holds a finishing activity.
            BaseApplication.getInstance().removeActivity((Activity) host);
            ((Activity) host).finish();
        }
    }

    @Override
    public boolean checkPermissions(String... permissions) {
        // Stops at the first permission that is not granted and returns false. With no permissions
        // passed, the loop is skipped and the result is true.
        for (String permission : permissions) {
            int i = ContextCompat.checkSelfPermission((Context) host, permission);
            if (i != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void unregisterActivity() {
        BaseApplication.getInstance().removeActivity((Activity) host);
    }

    @Override
    public void registerActivity() {
        BaseApplication.getInstance().addActivity((Activity) host);
    }

    @Override
    public void resetFontScale() {
        Resources res = ((Activity) host).getResources();
        Configuration config = res.getConfiguration();
        // Forcing fontScale to 1 makes this activity's text ignore the system font-size setting.
        // The configuration object is changed in place and then written back through
        // updateConfiguration.
        config.fontScale = 1;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    @Override
    public void requestPermissions(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions((Activity) host, permissions, requestCode);
    }
}
