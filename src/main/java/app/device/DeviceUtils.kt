/*
 * Gives device-specific helpers: a serial port path picked from the Android release string, a
 * check against a model whitelist, an installed-package check, and a power broadcast.
 * sendPowerBroadcast relies on the other helpers: it builds its target package from the release
 * string and checks that package with isAppInstalled before sending.
 */
package app.device

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.vellerio.remotescanner.utils.ToastUtils2
import com.vellerio.remotescanner.utils.log

object DeviceUtils {
    private val whitelistedModels = listOf(
        "A8003", "G2", "LT600T", "ZM800", "A8004", "DRID-T8"
    )

    @JvmStatic
    fun getSerialPortPath(): String {
        val androidVersion = Build.VERSION.RELEASE
        // Only exact release strings match: "10" maps to ttyHSL3 and "12" to ttyHS1, while any
        // other value, such as "13", falls back to ttyHS2.
        return when (androidVersion) {
            "10" -> "/dev/ttyHSL3"
            "12" -> "/dev/ttyHS1"
            else -> "/dev/ttyHS2"
        }
    }

    private fun getModelName(): String {
        // All whitespace is removed, so "LT 600T " becomes "LT600T". A null model gives an empty
        // string, which matches no whitelist entry.
        return Build.MODEL?.trim { it <= ' ' }?.replace(Regex("\\s*"), "") ?: ""
    }

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        // Names that fail the pattern return false without querying PackageManager.
        if (!isValidPackageName(packageName)) {
            log("isAppInstalled", "Invalid package name: $packageName")
            return false
        }
        val packageManager = context.packageManager
        // Only NameNotFoundException is mapped to false; any other exception reaches the caller.
        return try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isWhitelistedDevice(): Boolean {
        // The match is exact and case-sensitive against the space-stripped model.
        return whitelistedModels.contains(getModelName())
    }

    private fun isValidPackageName(packageName: String): Boolean {
        // A name must start with a letter and then use only letters, digits, underscores or dots;
        // "com.dj.v5power.Android12" passes.
        val regex = "^[a-zA-Z][a-zA-Z0-9_\\.]*$".toRegex()
        return regex.matches(packageName)
    }

    @JvmStatic
    fun sendPowerBroadcast(context: Context, enabled: Boolean, showTips: Boolean) {
        // When showTips is false, both the whitelist check and the install check are skipped, and
        // the broadcast is sent anyway.
        if (showTips && !isWhitelistedDevice()) {
            ToastUtils2.getInstance().show3(context, "该功能只在特定设备上运行,请联系我们")
            return
        }

        val androidVersion = Build.VERSION.RELEASE
        // On release "12" the target is "com.dj.v5power.Android12", and the action is that name
        // plus ".BootBroadcastReceiver".
        var packageStr = "com.dj.v5power.Android$androidVersion"

        if (!isAppInstalled(context, packageStr) && showTips) {
            ToastUtils2.getInstance().show3(context, "系统组件未安装,请联系我们")
            return
        }
        var action = "$packageStr.BootBroadcastReceiver"
        val intent = Intent(action)
        intent.setPackage(packageStr)
        // The enabled flag is carried under an extra whose key is the action string itself.
        intent.putExtra(action, enabled)

        context.sendBroadcast(intent)
        log("PowerBroadcastReceiver", "sendBroadcast ANDROID_VERSION:" + androidVersion)
        log("PowerBroadcastReceiver", "sendBroadcast action:" + action)
    }
}
