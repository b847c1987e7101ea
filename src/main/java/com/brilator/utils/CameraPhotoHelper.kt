package com.brilator.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.paging.Callback2
import com.brilator.module.di.permission.PermissionCallback
import com.brilator.module.di.permission.PermissionXUtils
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Keeps the path of the last photo given to the camera, also in the activity's saved state (one
 * helper an activity). registerCaptureLauncher and
 * requestCameraPermission must be called on the same instance, and registration must come first.
 */
class CameraPhotoHelper {

    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private lateinit var photoPath: String // 完整保存路径
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>

    /**
     * 启动相机
     *
     * @param context
     */
    private fun launchCameraIntent(context: Context) {
        // Reading the lateinit launcher first makes an unregistered helper fail before any image
        // file is created.
        galleryLauncher // 未注册时直接抛出异常
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE) // 启动系统相机
        if (captureIntent.resolveActivity(context.packageManager) != null) {
            val photoFile: File = createImageFile(context) ?: return
            // The path is stored here because the result callback reads it back from this field,
            // not from the returned intent.
            photoPath = photoFile?.absolutePath ?: ""
            val photoURI: Uri =
                FileProvider.getUriForFile(context, "com.brilator.views.sanhu.fileprovider", photoFile!!)
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            galleryLauncher.launch(captureIntent)// 启动相机
        }
    }

    /**
     * 创建照片保存路径
     *
     * @param context
     */
    fun createImageFile(context: Context): File? {
        // 以当前时间创建一个文件名
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        // The trailing underscore separates the timestamp from the part that createTempFile adds
        // before ".jpg".
        val imageFileName = "JPEG_" +
                timeStamp +
                "_"
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (storageDir != null) {
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }
        }
        var image: File? = null
        try {
            image = File.createTempFile(
                imageFileName, ".jpg", storageDir
            )// 系统会自动创建一个不重名的文件
            image.setWritable(true)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Returns null when createTempFile throws IOException. A null storageDir makes
        // createTempFile fall back to the default temp directory.
        return image
    }

    /**
     * 注册回调
     *
     * @param fragmentActivity
     * @param iCell
     * @return
     */
    fun registerCaptureLauncher(
        fragmentActivity: FragmentActivity,
        iCell: Callback2.BiCallback<File?, Bitmap?>,
    ): ActivityResultLauncher<Intent> {
        // The path is kept in the activity's saved state, so a result delivered to the activity
        // made anew (rotated while the camera app was in front) still finds the photo.
        fragmentActivity.savedStateRegistry.consumeRestoredStateForKey(PHOTO_PATH)?.getString(PHOTO_PATH)?.let { photoPath = it }
        fragmentActivity.savedStateRegistry.registerSavedStateProvider(PHOTO_PATH) {
            Bundle().apply { if (::photoPath.isInitialized) putString(PHOTO_PATH, photoPath) }
        }
        galleryLauncher = fragmentActivity.registerForActivityResult(
            StartActivityForResult()
        ) { result ->
            // 解析位图
            if (result.resultCode == Activity.RESULT_OK) {
                // decodeFile gives null for an unreadable image. The File is still passed along
                // with that null bitmap. Cancelled captures never reach the callback.
                val thumbnail: Bitmap? =
                    BitmapFactory.decodeFile(photoPath)
                iCell.accept(File(photoPath), thumbnail)
            }
        }
        return galleryLauncher
    }

    /**
     * 申请相机权限
     *
     * @param context
     */
    fun requestCameraPermission(context: FragmentActivity) {
        PermissionXUtils.requestStoragePermissionsForActivity(
            context,
            "存储权限使用说明：用于查看相册等场景",
            object : PermissionCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: List<String>?,
                    deniedList: List<String>?
                ) {
                    // The camera starts only when every requested permission is granted. A denial
                    // reports nothing back.
                    if (allGranted) {
                        launchCameraIntent(context)
                    }
                }
            }
        )
    }

    private companion object {
        const val PHOTO_PATH = "CameraPhotoHelper.photoPath"
    }
}
