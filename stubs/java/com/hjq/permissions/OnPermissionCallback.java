package com.hjq.permissions;

import java.util.List;

/**
 * Stands in for com.hjq.permissions.OnPermissionCallback of the XXPermissions library (served by
 * no registry): told which permissions were granted, and whether all were.
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
