/*
 * Static Android permission helpers. They report whether the app's notifications are enabled and
 * whether a context holds a named permission. They also start a PermissionRequestBuilder bound to
 * either a fragment or an activity.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PermissionUtils2 {

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static PermissionRequestBuilder forFragment(Fragment fragment) {
        return new PermissionRequestBuilder(fragment) ;
    }

    public static PermissionRequestBuilder forActivity(FragmentActivity activity) {
        return new PermissionRequestBuilder(activity) ;
    }

    /**
     * Returns true if permission is granted. See {@link ContextCompat#checkSelfPermission}
     */
    public static boolean isPermissionGranted(Context ctx, String permissionName) {
        // checkSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED, and only the first
        // yields true.
        return ContextCompat.checkSelfPermission(ctx, permissionName) == PackageManager.PERMISSION_GRANTED ;
    }

}
