/*
 * Sends the user to a phone maker's own auto-start or background-management page, chosen by brand
 * checks in AppUtils, with the app's system details page or the system battery-optimization
 * request as the generic route. Pages are opened either by explicit component through
 * startComponent, which logs and swallows its own failures, or through a maker package's launch
 * intent with launchPackage, whose failures propagate. Both public entry points catch everything,
 * so a page that fails to open never reaches the caller as an exception.
 */
package com.brilator.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings

object AutoStartHelper {


    private fun openHuaweiSettings(activity: Activity) {
        try {
            activity.startComponent(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
            )
        } catch (ex: Exception) {
            activity.startComponent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity")
        }
    }

    private fun openLetvSettings(activity: Activity) {
        activity.startComponent("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")
    }
    private fun openMeizuSettings(activity: Activity) {
        activity.launchPackage("com.meizu.safe")
    }
    /**
     * Each next package is tried only when launching the previous one throws; a failure of the
     * last one propagates to the caller.
     */
    private fun openOppoSettings(activity: Activity) {
        try {
            activity.launchPackage("com.coloros.phonemanager")
        } catch (_: Exception) {
            try {
                activity.launchPackage("com.oppo.safe")
            } catch (_: Exception) {
                try {
                    activity.launchPackage("com.coloros.oppoguardelf")
                } catch (_: Exception) {
                    activity.launchPackage("com.coloros.safecenter")
                }
            }
        }
    }
    private fun openSamsungSettings(activity: Activity) {
        try {
            activity.launchPackage("com.samsung.android.sm_cn")
        } catch (e: Exception) {
            activity.launchPackage("com.samsung.android.sm")
        }
    }

    private fun openSmartisanSettings(activity: Activity) {
        activity.launchPackage("com.smartisanos.security")
    }

    private fun openIqooSettings(activity: Activity) {
        activity.launchPackage("com.iqoo.secure")
    }

    /**
     * Uses the package's launcher intent, so it opens that app's main screen rather than a chosen
     * page; exceptions from startActivity are not caught here.
     */
    private fun Activity?.launchPackage(packageName: String) {
        val intent = this?.packageManager?.getLaunchIntentForPackage(packageName)
        this?.startActivity(intent)
    }

    /**
     * activityDir is the fully qualified class name of the target activity. Every exception is
     * logged and dropped, so callers cannot tell that the page failed to open.
     */
    private fun Activity?.startComponent(packageName: String, activityDir: String) {
        try {
            LogUtil2.info( "showActivity packageName:$packageName" )
            val intent = Intent()
            intent.component = ComponentName(packageName, activityDir)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this?.startActivity(intent)
        }catch (e:Exception){
            LogUtil2.error( "showActivity packageName:$packageName" + e.message )
        }
    }

    /**
     * Public, unlike the other brand helpers, so it can be called directly; a failure is only
     * logged.
     */
    fun openMiuiSettings(activity: Activity) {
        activity.startComponent("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
    }

    /**
     * Opens the phone maker's auto-start page, where the user lets the app start by itself; on
     * other makers' phones the app's system settings page.
     */
    fun openSelfStartSetting(activity: Activity) {
        try {
            // Only the first matching brand is used, and vivo phones are sent to the iqoo package.
            when {
                AppUtils.isHuaweiBrand() -> openHuaweiSettings(activity)
                AppUtils.isXiaomiBrand() -> openMiuiSettings(activity)
                AppUtils.isOppoBrand() -> openOppoSettings(activity)
                AppUtils.isVivoBrand() -> openIqooSettings(activity)
                AppUtils.isSamsungBrand() -> openSamsungSettings(activity)
                AppUtils.isMeizuBrand() -> openMeizuSettings(activity)
                AppUtils.isSmartisanBrand() -> openSmartisanSettings(activity)
                AppUtils.isLetvBrand() -> openLetvSettings(activity)
                else -> activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
                )
            }
        } catch (e: Exception) {
            LogUtil2.error("openSelfStartSetting " + e.message)
        }
    }

    /**
     * 打开电池优化设置页面
     * 请求忽略电池优化
     *
     * @param activity Activity
     */
    fun requestIgnoreBatteryOptimization(activity: Activity) {
        try {
            val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
            // If the app is already exempt, nothing is opened at all.
            val hasIgnored = powerManager.isIgnoringBatteryOptimizations(activity.packageName)
            //  判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
            if (!hasIgnored) {
                if (AppUtils.isHuaweiBrand()) {
                    openHuaweiSettings(activity)
                } else if (AppUtils.isXiaomiBrand()) {
                    openMiuiSettings(activity)
                } else if (AppUtils.isOppoBrand()) {
                    openOppoSettings(activity)
                } else if (AppUtils.isVivoBrand()) {
                    openIqooSettings(activity)
                } else if (AppUtils.isSamsungBrand()) {
                    openSamsungSettings(activity)
                } else if (AppUtils.isMeizuBrand()) {
                    openMeizuSettings(activity)
                } else if (AppUtils.isSmartisanBrand()) {
                    openSmartisanSettings(activity)
                } else if (AppUtils.isLetvBrand()) {
                    openLetvSettings(activity)
                }
                // This request is started after the maker page, so on a listed brand two screens
                // are launched with this one last. If the maker page threw, the catch below skips
                // this request.
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.data = Uri.parse("package:" + activity.packageName)
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            LogUtil2.error( "initPhoneConfig casey" + e.message)
        }
    }
}
