/*
 * Shares a local file from the app through an Android send intent, aimed at the PKG_WECHAT
 * package, at PKG_BLUETOOTH, or at the system chooser. shareFile checks the file, turns it into a
 * content Uri via FileProvider, picks a MIME type from the extension, then tries the chosen
 * target. The targeted helpers return null instead of false when they cannot run, and that null
 * sends control on to shareToSystem. shareFileWithSnapshot can first write a Bitmap to a small
 * JPEG cache and then offer both files in one multi-item chooser, falling back to shareFile when a
 * step fails. The object holds no mutable state.
 */
package com.vellerio.kmlparserlibrary.export

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.vellerio.kmlparserlibrary.utils.LogUtils
import com.vellerio.kmlparserlibrary.utils.ToastUtils2
import java.io.File
import java.io.FileOutputStream

/**
 * 文件分享工具类
 *
 * <p>功能：
 * <p>1. 获取文件 Uri
 * <p>2. 分享到微信
 * <p>3. 通过蓝牙发送
 * <p>4. 系统分享面板
 */
object FileShareHelper {

    private const val TAG = "FileShareHelper"
    private const val PKG_BLUETOOTH = "com.android.bluetooth"
    private const val PKG_WECHAT = "com.tencent.mm"
    private const val CLS_WECHAT_SHARE = "com.tencent.mm.ui.tools.ShareImgUI"

    /** 分享目标 */
    object ShareTarget {
        /**
         * Values passed as shareFile's target; any other Int takes the else branch and is handled
         * like SYSTEM.
         */
        const val SYSTEM = 0      // 系统分享面板
        const val WECHAT = 1      // 微信
        const val BLUETOOTH = 2   // 蓝牙
    }

    /**
     * 获取文件 Uri
     */
    fun getFileUri(context: Context, file: File): Uri? {
        return try {
            // The authority is the app's package name plus ".fileprovider", so a FileProvider with
            // exactly that authority and a path covering the file must be declared in the
            // manifest; otherwise getUriForFile throws, this returns null, and shareFile returns
            // false.
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )
        } catch (e: Exception) {
            LogUtils.logError(TAG, "getFileUri error: ${e.message}")
            null
        }
    }

    /**
     * 获取文件 MIME 类型
     */
    fun getMimeType(file: File): String {
        // The extension is lower-cased before matching, so "Track.KML" gets the KML type; image
        // types reuse the extension as written, so "jpg" yields "image/jpg"; unknown or missing
        // extensions fall to octet-stream.
        val ext = file.extension.lowercase()
        return when (ext) {
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "xls" -> "application/vnd.ms-excel"
            "csv" -> "text/csv"
            "kml" -> "application/vnd.google-earth.kml+xml"
            "kmz" -> "application/vnd.google-earth.kmz"
            "gpx" -> "application/gpx+xml"
            "geojson", "json" -> "application/json"
            "jpg", "jpeg", "png" -> "image/$ext"
            else -> "application/octet-stream"
        }
    }

    /**
     * 分享文件到指定目标
     *
     * @param context 上下文
     * @param file 文件
     * @param target 分享目标（SYSTEM/WECHAT/BLUETOOTH）
     * @param title 分享标题
     */
    fun shareFile(
        context: Context,
        file: File,
        target: Int = ShareTarget.SYSTEM,
        title: String = "分享文件"
    ): Boolean {
        // Checked before building a Uri so a missing file fails fast with false instead of
        // reaching a share screen.
        if (!file.exists()) {
            LogUtils.logError(TAG, "shareFile: file not exists ${file.absolutePath}")
            return false
        }

        val uri = getFileUri(context, file) ?: return false
        val mimeType = getMimeType(file)

        return try {
            // The targeted helpers return true when they started an activity and null when the app
            // is absent or its component is not found; the elvis operator acts only on null, so
            // that case opens the system chooser instead.
            when (target) {
                ShareTarget.WECHAT -> shareToWechat(context, uri, mimeType)
                    ?: shareToSystem(context, uri, mimeType, title)
                ShareTarget.BLUETOOTH -> shareToBluetooth(context, uri, mimeType)
                    ?: shareToSystem(context, uri, mimeType, title)
                else -> shareToSystem(context, uri, mimeType, title)
            }
        } catch (e: Exception) {
            // Exceptions other than ActivityNotFoundException thrown inside the targeted helpers
            // land here, and the system chooser is tried once more with the same Uri.
            LogUtils.logError(TAG, "shareFile error: ${e.message}")
            // 回退到系统分享
            shareToSystem(context, uri, mimeType, title)
        }
    }

    /**
     * 分享文件（带快照）
     * 微信分享：仅分享文件，不附带快照
     * 其他分享：分享文件和快照图片
     */
    fun shareFileWithSnapshot(
        context: Context,
        file: File,
        snapshot: Bitmap?,
        target: Int = ShareTarget.SYSTEM,
        title: String = "分享文件"
    ): Boolean {
        // Unlike shareFile, a missing file returns false here without logging.
        if (!file.exists()) return false

        // 微信分享：仅发送文件，不附带快照
        if (target == ShareTarget.WECHAT) {
            // The WECHAT target never gets the snapshot; it goes through shareFile as a single
            // file.
            return shareFile(context, file, target, title)
        }
        
        // Without a snapshot this behaves exactly like shareFile.
        if (snapshot == null) {
            return shareFile(context, file, target, title)
        }

        // 其他分享目标：保存快照并一起分享
        val snapshotFile = saveBitmapToCache(
            context,
            snapshot,
            "snapshot_${System.currentTimeMillis()}.jpg"
        ) ?: return shareFile(context, file, target, title)

        // If the snapshot could not be saved, the elvis above has already fallen back to a
        // single-file share. A null Uri for the main file returns false outright, while a null Uri
        // for the snapshot still shares the file alone.
        val fileUri = getFileUri(context, file) ?: return false
        val snapshotUri = getFileUri(context, snapshotFile) ?: return shareFile(context, file, target, title)

        return try {
            // 使用系统分享面板分享两个文件（文件 + 快照）
            val uris = arrayListOf(fileUri, snapshotUri)
            // Every target that reaches here, BLUETOOTH and SYSTEM alike, opens the system
            // chooser; shareMultipleToSystem reports a failed launch as false rather than
            // throwing, so that false is returned as is.
            shareMultipleToSystem(context, uris, title)
        } catch (e: Exception) {
            LogUtils.logError(TAG, "shareFileWithSnapshot error: ${e.message}")
            shareFile(context, file, target, title)
        }
    }

    /**
     * 保存 Bitmap 到缓存目录（带压缩，避免原始大图占用内存）
     */
    private fun saveBitmapToCache(context: Context, bitmap: Bitmap, fileName: String): File? {
        return try {
            // Snapshots live in a fixed subfolder of the app cache, which the FileProvider must
            // also expose for the snapshot Uri to resolve.
            val cacheDir = File(context.cacheDir, "share_snapshots")
            if (!cacheDir.exists()) cacheDir.mkdirs()

            // 按修改时间升序排序后清理旧文件
            val files = cacheDir.listFiles()
            // Cleanup runs before the new file is written and keeps the five most recently
            // modified files: with 7 files, sorting oldest first and dropLast(5) leaves the 2
            // oldest to delete, so the folder holds at most 6 after this save. Delete results are
            // ignored.
            if (files != null && files.size > 5) {
                files.sortedBy { it.lastModified() }.dropLast(5).forEach { it.delete() }
            }

            // 缩放到合适大小，避免原始大图内存压力
            val maxWidth = 1920
            val maxHeight = 1440
            val scaledBitmap = if (bitmap.width > maxWidth || bitmap.height > maxHeight) {
                // The scale keeps the aspect ratio and fits both limits: a 3840x2160 bitmap gives
                // min(0.5, 0.667) = 0.5 and becomes 1920x1080; images within both limits are used
                // as is.
                val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
                val newWidth = (bitmap.width * scale).toInt()
                val newHeight = (bitmap.height * scale).toInt()
                Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
            } else {
                bitmap
            }

            val file = File(cacheDir, fileName)
            // use closes the stream even if compress throws; JPEG at quality 85 stores no alpha
            // channel.
            FileOutputStream(file).use { fos ->
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)
            }

            // 回收缩放后的bitmap
            if (scaledBitmap != bitmap) {
                // Only the scaled copy is recycled; the caller's bitmap stays usable after this
                // returns.
                scaledBitmap.recycle()
            }

            file
        } catch (e: Exception) {
            LogUtils.logError(TAG, "saveBitmapToCache error: ${e.message}")
            null
        }
    }

    /**
     * 系统分享面板（多文件）
     */
    private fun shareMultipleToSystem(context: Context, uris: ArrayList<Uri>, title: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                // The wildcard type covers items of different kinds, such as a document plus a
                // JPEG.
                type = "*/*"
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                // The read grant lets the receiving app open the FileProvider Uris, which it could
                // not read otherwise.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val chooser = Intent.createChooser(intent, title).apply {
                // NEW_TASK lets the chooser start from a non-Activity Context such as the
                // application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(chooser)
            true
        } catch (e: Exception) {
            LogUtils.logError(TAG, "shareMultipleToSystem error: ${e.message}")
            false
        }
    }

    /**
     * 系统分享面板
     */
    private fun shareToSystem(context: Context, uri: Uri, mimeType: String, title: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = mimeType
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val chooser = Intent.createChooser(intent, title).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(chooser)
            true
        } catch (e: Exception) {
            LogUtils.logError(TAG, "shareToSystem error: ${e.message}")
            false
        }
    }

    /**
     * 分享到微信
     */
    private fun shareToWechat(context: Context, uri: Uri, mimeType: String): Boolean? {
        // A missing package shows a toast and returns null so shareFile falls back to the system
        // chooser.
        if (!isAppInstalled(context, PKG_WECHAT)) {
            ToastUtils2.getInstance().showToast("未安装微信，将使用系统分享")
            return null
        }

        return try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = mimeType
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The explicit component skips the chooser and opens that one share screen
                // directly; if it is absent or not exported, ActivityNotFoundException is caught
                // below and null again triggers the fallback.
                component = ComponentName(PKG_WECHAT, CLS_WECHAT_SHARE)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            LogUtils.logError(TAG, "WeChat share component not found: ${e.message}")
            ToastUtils2.getInstance().showToast("微信分享组件不可用，将使用系统分享")
            null
        }
    }

    /**
     * 通过蓝牙发送
     */
    private fun shareToBluetooth(context: Context, uri: Uri, mimeType: String): Boolean? {
        if (!isAppInstalled(context, PKG_BLUETOOTH)) {
            ToastUtils2.getInstance().showToast("蓝牙不可用，将使用系统分享")
            return null
        }

        return try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = mimeType
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Setting the package limits resolution to activities of PKG_BLUETOOTH that accept
                // this MIME type without naming a class; unlike the WECHAT path, a not-found error
                // is logged but shows no toast.
                `package` = PKG_BLUETOOTH
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            LogUtils.logError(TAG, "Bluetooth share not found: ${e.message}")
            null
        }
    }

    /**
     * 检查应用是否已安装
     */
    private fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            // API 33 added the PackageInfoFlags overload and deprecated the int-flags one, so the
            // call is chosen by SDK level; the returned info is not used, only whether
            // NameNotFoundException is thrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(packageName, 0)
            }
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

}
