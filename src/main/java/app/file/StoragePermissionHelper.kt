package app.file

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.FileUtils
import java.io.File

/**
 * Storage permission and access helper for managing file system permissions.
 * Handles MANAGE_EXTERNAL_STORAGE (Android 11+) and traditional storage permissions.
 */
object StoragePermissionHelper {

    /**
     * Check if the app has basic storage permission or MANAGE_EXTERNAL_STORAGE (Android 11+).
     * @param context The application context
     * @return true if the app has sufficient storage access, false otherwise
     */
    fun hasStoragePermission(context: Context): Boolean {
        // From API 30, only all-files access counts, so holding just the read and write
        // permissions returns false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            // Below API 30, both read and write must be granted; either one alone gives false.
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Check if the app can access a specific file on disk.
     * @param context The application context
     * @param file The file to check access for
     * @return true if file can be accessed, false otherwise
     */
    fun canAccessFile(context: Context, file: File): Boolean {
        // Unlike the pre-30 branch, this branch never checks file.exists(), so a missing file
        // under the app directories still returns true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11+, use isExternalStorageManager, check app-specific directories or whether the file itself is readable and writable
            Environment.isExternalStorageManager() ||
            isInAppDirectory(context, file) ||
            (FileUtils.isFileExists(file) && file.canRead() && file.canWrite())
        } else {
            // For Android 10 and below, check traditional permissions
            hasStoragePermission(context) && file.exists()
        }
    }

    /**
     * Check if a file is in one of the app's own files directories (internal or external).
     * App-specific files don't require external storage permissions.
     * @param context The application context
     * @param file The file to check
     * @return true if file is in app's directory, false otherwise
     */
    fun isInAppDirectory(context: Context, file: File): Boolean {
        val appInternalDir = context.filesDir.absolutePath
        // getExternalFilesDir returns null when shared storage is unavailable. The empty-string
        // fallback needs the isNotEmpty guard below, because every path starts with "".
        val appExternalDir = context.getExternalFilesDir(null)?.absolutePath ?: ""
        val filePath = file.absolutePath

        return filePath.startsWith(appInternalDir) ||
            (appExternalDir.isNotEmpty() && filePath.startsWith(appExternalDir))
    }
}
