/*
 * Handles any uncaught exception by recording it and relaunching the app's home screen.
 * uncaughtException first asks FlightRecordingManager to save its state, then saveCrashInfo writes
 * one JSON line to log.txt in the error log directory plus a separate timestamped text file, and
 * finally restartApp schedules a relaunch and kills the process. Each step catches its own
 * exceptions, so a failed save never stops the steps after it. The JSON lines build up in log.txt
 * until readAndDeleteCrashLog returns them once and deletes the file.
 */
package com.brilator.app

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.util.Log
import com.brilator.module.di.permission.PermissionXUtils
import com.brilator.module.ui.flight.FlightRecordingManager
import com.brilator.utils.AppSettings
import com.brilator.utils.AppVersionUtils
import com.brilator.utils.DeviceIdUtils
import com.brilator.utils.LogUtil2
import com.brilator.views.activity.home.HomeActivity
import org.json.JSONObject
import app.storage.AppDirs
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import kotlin.system.exitProcess

/**
 * 系统崩溃处理类
 * 实现Thread.UncaughtExceptionHandler接口
 */
class CrashHandler(application: BaseApplication) : Thread.UncaughtExceptionHandler {
    
    private val application: BaseApplication = application
    /**
     * Read once, when this object is constructed, so it keeps whatever default handler was
     * installed before this one.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * The companion object cannot see this instance field, so readAndDeleteCrashLog repeats the
     * same literal.
     */
    private val tag = "AppExceptionHandler"
    
    // 获取错误日志目录
    private fun getCrashDir(): File {
        val dir = File(AppDirs.ERROR_LOG_DIR)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
    
    // 获取设备唯一标识
    private fun getDeviceId(): String {
        return try {
            // A null id becomes "unknown", and any exception becomes "not_available", so the JSON
            // field always gets a string.
            DeviceIdUtils.getSecureAndroidId(application) ?: "unknown"
        } catch (e: Exception) {
            "not_available"
        }
    }
    
    // 判断是否需要处理该异常
    private fun shouldHandle(ex: Throwable?): Boolean {
        return true // 处理所有未捕获的异常
    }
    
    // 保存崩溃信息
    private fun saveCrashInfo(ex: Throwable?): Boolean {
        // Returns false only for a null throwable; after that it returns true even if writing
        // failed, because both writers catch and log their own errors.
        if (ex == null) return false
        Log.e(tag, "System Crash Detected: ${Log.getStackTraceString(ex)}")

        try {
            val crashInfo = JSONObject().apply {
                put("version", AppVersionUtils.getAppVersion(application))
                put("classMsg", ex.javaClass.simpleName)
                put("content", Log.getStackTraceString(ex))
                put("android", Build.VERSION.RELEASE)
                put("phoneType", "${Build.MANUFACTURER} ${Build.MODEL}")
                // The key name stands as given; readers of log.txt look for this spelling.
                put("iemi", getDeviceId())
            }

            val crashDir = getCrashDir()
            
            // 写入JSON格式的崩溃日志
            appendToLogFile(crashDir, crashInfo.toString())
            // 写入详细的文本格式日志
            writeDetailedLog(ex)
            
        } catch (e: Exception) {
            Log.e(tag, "Save crash info failed", e)
        }
        
        return true
    }
    
    // 重启应用
    private fun restartApp(): Nothing {
        val intent = Intent(application, HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }
        
        val restartIntent = PendingIntent.getActivity(application, 0, intent, flags)
        
        // 1秒后启动应用
        val mgr = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC uses wall-clock time and does not wake the device, so the relaunch fires about 1000
        // ms after the crash, once the device is awake.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent)
        
        // 结束当前Activity并退出进程
        application.finishActivity()
        // The process is killed right after the alarm is set; the pending intent, held by
        // AlarmManager, outlives it. exitProcess declares Nothing, which satisfies the return
        // type.
        Process.killProcess(Process.myPid())
        exitProcess(10)
    }
    
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // 在应用退出前，紧急保存飞行状态
        try {
            // Runs before any crash logging, so flight state is saved first; a failure here is
            // only logged.
            FlightRecordingManager.getInstance().saveStateUrgently()
        } catch (e: Exception) {
            LogUtil2.errorTagged(tag, "紧急保存飞行状态失败: ${e.message}")
        }
        
        // 保存崩溃信息
        saveCrashInfo(ex)
        
        // 如果有默认处理器且不需要我们处理，交给默认处理器
        if (defaultHandler != null && !shouldHandle(ex)) {
            defaultHandler.uncaughtException(thread, ex)
        } else {
            // 否则自己处理（重启应用）
            restartApp()
        }
    }

    /**
     * 写入详细的文本格式崩溃日志
     */
    private fun writeDetailedLog(ex: Throwable) {
        // With storage permission the text log goes under AppSettings.ROOT_DIR, otherwise under
        // the app's error log directory; both use a "log" subfolder.
        val dir = if (PermissionXUtils.hasStoragePermission(BaseApplication.getAppContext())) {
            AppSettings.ROOT_DIR + "/log"
        } else {
            AppDirs.ERROR_LOG_DIR + "/log"
        }
        val logDir = File(dir.toString())
        if (!logDir.exists()) logDir.mkdirs()
        // A millisecond timestamp names the file, so each crash gets its own file instead of
        // overwriting an earlier one.
        val logFile = File(logDir, "crash_${System.currentTimeMillis()}.txt")
        try {
            PrintWriter(logFile.bufferedWriter()).use { writer ->
                writer.println("Time: ${System.currentTimeMillis()}")
                writer.println("Device: ${Build.MANUFACTURER} ${Build.MODEL}")
                writer.println("Android: ${Build.VERSION.RELEASE}")
                writer.println("App Version: ${AppVersionUtils.getAppVersion(application)}")
                writer.println("-------------------------------------------")
                ex.printStackTrace(writer)
            }
            Log.d(tag, "详细日志已保存至: ${logFile.absolutePath}")
        } catch (e: Exception) {
            Log.e(tag, "写入详细日志失败", e)
        }
    }

    // 追加写入文件
    private fun appendToLogFile(dir: File, jsonContent: String) {
        val file = File(dir, "log.txt")
        try {
            // Opened in append mode, so each crash adds one line and earlier records stay until
            // readAndDeleteCrashLog removes the file.
            FileOutputStream(file, true).use { fos ->
                BufferedWriter(OutputStreamWriter(fos)).use { writer ->
                    writer.write(jsonContent)
                    writer.newLine()
                    writer.flush()
                }
            }
        } catch (e: Exception) {
            Log.e(tag, "Write log.txt failed", e)
        }
    }

    companion object {
        /**
         * The crash lines the last crash left in the error log directory, once: the file is
         * deleted after reading. Null when there is none.
         */
        @JvmStatic
        fun readAndDeleteCrashLog(context: Context): String? {
            return try {
                val file = File(AppDirs.ERROR_LOG_DIR, "log.txt")
                if (!file.exists()) return null
                val text = file.readText()
                file.delete()
                // A file holding only whitespace is still deleted but yields null.
                text.ifBlank { null }
            } catch (e: Exception) {
                Log.e("AppExceptionHandler", "Read log.txt failed", e)
                null
            }
        }
    }
}
