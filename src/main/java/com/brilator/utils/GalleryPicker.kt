/*
 * Picks one image through the system content chooser. registerGalleryLauncher must be called
 * first, while the activity is still being set up. requestGalleryPermission then launches the
 * stored launcher once storage permission is fully granted.
 */
package com.brilator.utils

import android.Manifest
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.fragment.app.FragmentActivity
import app.paging.Callback2
import com.brilator.module.di.permission.PermissionCallback
import com.brilator.module.di.permission.PermissionXUtils

class GalleryPicker {


    /**
     * This stays uninitialized until registerGalleryLauncher runs; launching before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var galleryLauncher: ActivityResultLauncher<String>

    private val permissions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        else
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * 调转相册
     * @param fragmentActivity
     * @param iCell
     * @return
     */
    fun registerGalleryLauncher(
        fragmentActivity: FragmentActivity,
        iCell: Callback2<Uri?>,
    ): ActivityResultLauncher<String> {
        // Each call replaces the stored launcher, so requestGalleryPermission always launches the
        // most recent registration.
        galleryLauncher =
            fragmentActivity.registerForActivityResult(GetContent()) { uri ->
                if (uri != null) {
                    // A cancelled pick delivers null and is dropped, so the callback never
                    // receives null despite its Uri? type.
                    iCell.accept(uri)
                }
            }
        return galleryLauncher
    }

    /**
     * 申请相册权限
     *
     * @param context
     */
    fun requestGalleryPermission(context: FragmentActivity) {
        PermissionXUtils.requestStoragePermissionsForActivity(
            context,
            "存储权限使用说明：用于查看相册等场景",
            object : PermissionCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: List<String>?,
                    deniedList: List<String>?,
                ) {
                    // On any denial nothing happens and the picker is not opened.
                    if (allGranted) {
                        // 所有权限已授予，可以进行相关操作
                        // 启动图片选择器
                        galleryLauncher.launch("image/*")
                    }
                }
            }
        )
    }


}
