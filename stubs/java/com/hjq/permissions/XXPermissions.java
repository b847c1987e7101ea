/*
 * Collects permission names without duplicates; request answers at once with onGranted(all, true)
 * when each is already granted. Otherwise an Activity context gets a fragment without a view that
 * asks the system for the missing ones and, once answered, checks every name again and reports the
 * granted and denied lists. Any other context never asks here: the stub reports both lists as they
 * stand, with doNotAskAgain false.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for com.hjq.permissions.XXPermissions (a permission library served by no registry):
 * asks the system (Activity.requestPermissions, through a fragment without a view as the library
 * does) for the permissions that are not granted yet, and answers once the system has answered.
 */
public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (!permissions.contains(name)) permissions.add(name);
        }
        return this;
    }

    /** True when the permission is granted. */
    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED) {
                granted.add(name);
            } else {
                denied.add(name);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (context instanceof Activity) {
            PermissionFragment asking = new PermissionFragment();
            asking.names = new ArrayList<>(permissions);
            asking.asked = denied;
            asking.callback = callback;
            ((Activity) context).getFragmentManager().beginTransaction().add(asking, "XXPermissions").commitAllowingStateLoss();
            return;
        }
        if (!granted.isEmpty()) callback.onGranted(granted, false);
        callback.onDenied(denied, false);
    }

    /** Asks the system once it is added, answers the callback with the system's result, then leaves. */
    public static final class PermissionFragment extends android.app.Fragment {
        List<String> names;
        List<String> asked;
        OnPermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (asked == null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            else requestPermissions(asked.toArray(new String[0]), 0x5850);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            for (String name : names) {
                if (isGranted(activity, name)) {
                    granted.add(name);
                } else {
                    denied.add(name);
                    doNotAskAgain |= !activity.shouldShowRequestPermissionRationale(name);
                }
            }
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, doNotAskAgain);
        }
    }
}
