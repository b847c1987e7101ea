/*
 * Reads the system screen brightness and sets the brightness of a single window without touching
 * system settings.
 */
package com.brilator.utils

import android.app.Activity
import android.content.Context
import android.provider.Settings

/**
 * 亮度工具类
 * 统一管理亮度相关的系统API调用
 */
object BrightnessUtils {

    /**
     * 检查是否有修改系统设置的权限
     */
    @JvmStatic
    fun canWriteSettings(context: Context): Boolean {
        return Settings.System.canWrite(context)
    }

    /**
     * 获取当前系统屏幕亮度（0-255）
     */
    @JvmStatic
    fun getScreenBrightness(context: Context): Int {
        return try {
            Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 获取亮度百分比（0-100）
     */
    @JvmStatic
    fun getBrightnessPercent(context: Context): Int {
        val brightness = getScreenBrightness(context)
        // Assumes a 0-255 scale: 255 gives 100, and 128 gives 50 (128/2.55 ≈ 50.2, truncated); a
        // failed read gives 0.
        return (brightness / 2.55f).toInt()
    }

    /**
     * 设置窗口亮度（不修改系统设置，仅调整当前窗口）
     * @param activity Activity对象
     * @param percent 亮度百分比 0-100
     */
    @JvmStatic
    fun setWindowBrightness(activity: Activity, percent: Int) {
        val clampedPercent = percent.coerceIn(0, 100)
        val floatValue = clampedPercent / 100f
        val lp = activity.window.attributes
        // Floors at 0.01, so 0% becomes 0.01 rather than 0; 50% gives 0.5.
        lp.screenBrightness = floatValue.coerceIn(0.01f, 1.0f)
        // Writing the attributes back is what applies the change to the window.
        activity.window.attributes = lp
    }

}
