/*
 * Checks whether the app may request package installs; any exception yields false.
 */
package com.brilator.viewmodel.updateversion

import android.app.Activity

fun Activity.canInstallPackages(): Boolean {
    return try {
        packageManager.canRequestPackageInstalls()
    } catch (_: Exception) {
        false
    }
}
