/*
 * Lets the user pick images or videos from the system gallery and returns the picker's result
 * Intent through a callback. registerGalleryLauncher must run first. It registers an activity
 * result launcher on the current activity and stores it in mGalleryLauncher. pickImage then builds
 * the pick Intent and launches it through that launcher once the permission request reports a
 * grant.
 */
package app.ui.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.activity.result.contract.ActivityResultContracts
import lifecycle.ActivityLifecycleManager
import com.example.commen.utile.XXPermissionUtil

/**
 * 打开系统相册获取文件
 * @property fileProviderAuthority String
 * @property permissions Array<String>
 * @property mGalleryLauncher ActivityResultLauncher<Intent>
 * @constructor
 */
class GalleryPicker(
    private val fileProviderAuthority: String
) {

    //文件权限
    private var permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        /**
         * On R and above the array holds only MANAGE_EXTERNAL_STORAGE, and earlier releases get
         * write and read external storage.
         */
        arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    else
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * This is set only by registerGalleryLauncher, and launching before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mGalleryLauncher: ActivityResultLauncher<Intent>


    /**
     * The callback runs only when the result code equals RESULT_OK; otherwise nothing is reported.
     */
    private fun handleGalleryResult(iCell: ValueCallback<Intent>, result: androidx.activity.result.ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            // data may still be null on RESULT_OK and is passed on as it is.
            iCell.onResult(data)
        }
    }

    private fun launchGalleryIfGranted(
        galleryPicker: GalleryPicker,
        pickIntent: Intent,
        isGranted: Boolean
    ) {
        // A denied permission ends the flow without notifying the caller.
        if (isGranted) {
            galleryPicker.mGalleryLauncher.launch(pickIntent)
        }
    }

    //注册系统相册选择图片返回活动结果
    fun registerGalleryLauncher(iCell: ValueCallback<Intent>): ActivityResultLauncher<Intent> {
        // The current activity must be a ComponentActivity or the cast throws. AndroidX also
        // requires registration before that activity reaches STARTED.
        val activity = ActivityLifecycleManager.getInstance().getCurrentActivity() as ComponentActivity
        mGalleryLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            object : ActivityResultCallback<ActivityResult> {
                override fun onActivityResult(result: ActivityResult) {
                    handleGalleryResult(iCell, result)
                }
            }
        )
        // The launcher is returned to the caller and also kept for pickImage.
        return mGalleryLauncher
    }



    //打开系统相册选择图片
    fun pickImage(context: FragmentActivity) {
        val pickImg = Intent("android.intent.action.PICK")
        // The combined type string and EXTRA_MIME_TYPES together ask for both images and videos in
        // one picker.
        pickImg.type = "image/*,video/*"
        // 同时选择图片和视频类型的文件
        val mimeTypes = arrayOf("image/*", "video/*")
        pickImg.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

        // 重新更改权限
        var filePermissions: MutableList<String> = permissions.toMutableList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            filePermissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            filePermissions.remove(Manifest.permission.READ_EXTERNAL_STORAGE)
            filePermissions.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        permissions = filePermissions.toTypedArray()
        // The grant comes from XXPermissionUtil's camera permission request made with this
        // context.
        XXPermissionUtil().requestCameraPermission(context, object : ValueCallback<Boolean> {
            override fun onResult(t: Boolean) {
                launchGalleryIfGranted(this@GalleryPicker, pickImg, t)
            }
        })
    }
}
