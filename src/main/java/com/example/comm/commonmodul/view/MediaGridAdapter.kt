/*
 * Shows a grid of picked media with a trailing add cell, capped at nine files. The data list mixes
 * File or Uri items with the add Drawable, while selectedFiles mirrors only the File items, so the
 * cap and getFileList both work from it. onAttachedToRecyclerView must run first: it loads the add
 * Drawable and builds the camera and gallery helpers, whose callbacks feed addItem or
 * showSingleFile. A picked .mp4 becomes a single thumbnail item while shareFile keeps the video,
 * and tapping that thumbnail opens the video.
 */
package com.example.comm.commonmodul.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import myevent.binding.GridItemBinding
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.myeventlibrary.R
import com.example.openfilelibrary.image.PreImageDialog
import com.wx.android.common.util.StringUtils
import config.MyEventFileProviderKey
import lifecycle.ActivityLifecycleManager
import app.ui.util.CameraLauncher
import app.ui.util.FilePathResolver
import app.ui.util.GalleryPicker
import app.ui.util.StorageHelper
import app.ui.util.VideoFrames
import app.ui.util.setVisibleIf
import files.FileOpener
import java.io.File

class MediaGridAdapter (
    private val activity: FragmentActivity,
    private val fileProvider: String = StringUtils.getString(MyEventFileProviderKey)
) : BaseQuickAdapter<Any, BaseDataBindingHolder<GridItemBinding>>(
        R.layout.item_gridview_img_myevent
    ) {
    /**
     * Null until onAttachedToRecyclerView loads it. Until then appendAddIcon adds nothing, and
     * remove and setNewInstance, which use it with !!, need the adapter to be attached first.
     */
    private var addDrawable: Drawable? = null

    /**
     * Holds File items only, so Uri items in data do not count toward maxCount.
     */
    private val selectedFiles = mutableListOf<File>()
    /**
     * Both helpers are created in onAttachedToRecyclerView; the click handlers call them with ?.,
     * so taps before attachment do nothing.
     */
    private var photoLauncher: CameraLauncher? = null
    private var videoPicker: GalleryPicker? = null

    /**
     * When true, no add cell or delete buttons appear, and taps only preview or open items.
     */
    private var readOnly = false
    private val maxCount = 9

    private val pathResolver = FilePathResolver()


    /**
     * The camera result is inserted before the add icon; the bitmap argument is not used.
     */
    private fun onCellResult(cell: File, bitmap: Bitmap?) {
        addItem(cell)
    }

    /**
     * Makes the cropped image the only grid item and records file as shareFile, so isShareImage
     * can later match imageFile by its shareSuffix ending.
     */
    private fun onImageCropped(file: File?, imageFile: File) {
        shareFile = file
        showSingleFile(imageFile)
    }

    /**
     * Resolves the picked Uri to a path; a null path drops the pick without notice. An .mp4 is
     * replaced in the grid by a saved frame of the video, with shareFile keeping the video itself.
     * Any other file is appended like a camera result.
     */
    private fun onVideoPicked(data: Intent) {
        val pickPath = pathResolver.getPath(activity, data.data)
        val file: File? = pickPath?.let { File(pickPath) }

        LogUtils.d("data数量: ", "${this.data.size}/${selectedFiles.size}")
        file?.let {
            if (StorageHelper.getFileExtension(it.name) == ".mp4") {
                val videoFrame = VideoFrames.getVideoFrame(pickPath)
                val shareMail = StorageHelper.saveShareBitmap(videoFrame)
                shareFile = file
                showSingleFile(shareMail)
            }else{
                addItem(it)
            }

        }
    }

    /**
     * The chooser opens only when every needed permission is already granted. Otherwise the
     * request is sent, nothing more happens on this tap, and the user must tap again.
     */
    private fun showMediaChooser() {
        if (!ensurePermissions()) return
        BottomSelectDialog(context).create()
            .setPhotoListener { onTakePhotoClick(it) }
            .setVideoListener { onGalleryClick(it) }
            .setGalleryListener { onFileClick(it) }
            .show()
    }

    private val permissionRequestCode = 1001

    /**
     * The dialog's photo and video options both go to the camera helper (takePhoto and
     * recordVideo), while its gallery option goes to the gallery helper's pickImage.
     */
    private fun onTakePhotoClick(view: View) {
        photoLauncher?.takePhoto(activity)
    }

    private fun onGalleryClick(view: View) {
        photoLauncher?.recordVideo(activity)
    }

    private fun onFileClick(view: View) {
        videoPicker?.pickImage(activity)
    }

    /**
     * Adds the icon only in edit mode and only after attachment; a null list stays null.
     */
    private fun appendAddIcon(list: MutableList<Any>?) {
        if (readOnly) return
        addDrawable?.let { drawable ->
            list?.add(drawable)
        }
    }

    /**
     * Camera and microphone are always required, and the two storage permissions are added only up
     * to API 31 (S). Returns true only when nothing is missing. Otherwise it requests the missing
     * ones under code 1001 and returns false without waiting for the answer.
     */
    private fun ensurePermissions(): Boolean {
        val sdk = Build.VERSION.SDK_INT
        val neededPermissions = mutableListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )

        if (sdk <= Build.VERSION_CODES.S) {
            neededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            neededPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        val missing = neededPermissions.filter {
            ContextCompat.checkSelfPermission(
                activity,
                it
            ) != PackageManager.PERMISSION_GRANTED
        }
            .toTypedArray()
        return if (missing.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, missing, permissionRequestCode)
            false
        } else {
            true
        }
    }

    /**
     * This name ending marks the saved video thumbnail and is compared case-insensitively in
     * isShareImage and setNewInstance.
     */
    private val shareSuffix = "FenXiangTu.png"

    /**
     * Goes through the overridden remove, which also updates selectedFiles and may bring the add
     * icon back.
     */
    private fun onDeleteClick(item: Any, v: View) {
        remove(item)
    }

    /**
     * In edit mode, the add cell opens the chooser, the video thumbnail opens shareFile, and any
     * other item previews only its own path. In read-only mode, the preview gets the whole data
     * list, starting at the tapped position.
     */
    private fun onItemClick(
        item: Any,
        path: String,
        holder: BaseDataBindingHolder<GridItemBinding>,
        v: View
    ) {
        if (!readOnly) {
            // 编辑模式
            if (item is Drawable) {
                showMediaChooser()
            } else {
                if (isShareImage(path)) {
                    // isShareImage has already checked that shareFile is non-null, so this opens
                    // the stored video rather than the tapped thumbnail.
                    FileOpener.open(activity, shareFile?.path.toString())
                } else {
                    PreImageDialog(
                        ActivityLifecycleManager.getInstance().getCurrentActivity(),
                        listOf(path),
                        0
                    ).show()
                }
            }
        } else {
            // 只读模式
            if (isShareImage(path)) {
                FileOpener.open(activity, shareFile?.path.toString())
            } else {
                PreImageDialog(
                    ActivityLifecycleManager.getInstance().getCurrentActivity(),
                    data as List<String>,
                    holder.layoutPosition
                ).show()
            }
        }
    }

    /**
     * The getter is renamed for the JVM because its default name, getShareFile, would clash with
     * the getShareFile() function below.
     */
    @get:JvmName("shareFileValue")
    var shareFile: File? = null
        private set

    /**
     * Matches a path ending in shareSuffix in any letter case, but only while shareFile is set;
     * with shareFile null, nothing matches.
     */
    private fun isShareImage(path: String): Boolean {
        return (shareFile != null && path.endsWith(shareSuffix, true))
    }

    /**
     * Replaces the whole list with one file through the base setNewInstance, skipping the
     * override. No add icon is appended, and selectedFiles and shareFile keep their old values.
     */
    fun showSingleFile(list: File) {
        super.setNewInstance(mutableListOf(list))
    }

    /**
     * Setup needs a context, so it waits for attachment; the drawable and both helpers are rebuilt
     * on each attach.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        addDrawable = context.getDrawable(R.drawable.img_add_grid_no_stroke)

        photoLauncher = CameraLauncher(fileProvider)
        photoLauncher?.setCallbacks({ cell, bitmap ->
            onCellResult(cell, bitmap)
        }, { file, imageFile ->
            onImageCropped(file, imageFile)
        })

        videoPicker = GalleryPicker(fileProvider)
        videoPicker?.registerGalleryLauncher { data ->
            onVideoPicked(data)
        }
    }

    /**
     * Inserts at data.size - 1, just before the last item, which is expected to be the add icon.
     * For example, with 8 files selected, adding a ninth gives 9 + 1 > 9, so the add icon is
     * removed.
     */
    fun addItem(datas: Any) {
        super.addData(this.data.size - 1, datas)
        if (datas is File) {
            selectedFiles.add(datas)
        }

        // 达到最大数量，隐藏Add按钮
        if (selectedFiles.size + 1 > maxCount) {
            addDrawable?.let { remove(it) }
        }
    }

    /**
     * After a removal, the add icon comes back only when fewer than 9 files remain (size + 1 <=
     * 9), the icon is not already shown, the removed item was not the icon itself, and the grid is
     * editable. The icon checks stop addItem's own icon removal from re-adding it.
     */
    override fun remove(datas: Any) {
        super.remove(datas)
        if (datas is File) {
            selectedFiles.remove(datas)
        }

        // 判断是否显示Add按钮
        if (selectedFiles.size + 1 <= maxCount) {
            if (!(data.contains(addDrawable!!) || datas is Drawable)) {
                if (!readOnly) {
                    addData(addDrawable!!)
                }
            }
        }
    }

    /**
     * Returns a copy, so callers cannot change selectedFiles.
     */
    fun getFileList(): List<File> {
        return selectedFiles.toMutableList()
    }

    /**
     * An empty list becomes just the add icon in edit mode. Otherwise, shareFile survives only
     * when the list holds exactly one File, placed first, whose name ends with shareSuffix.
     * selectedFiles is then rebuilt from the list's File items.
     */
    override fun setNewInstance(list: MutableList<Any>?) {
        if (list.isNullOrEmpty()) {
            appendAddIcon(list)
            super.setNewInstance(list)
            return
        }

        val files = list.filterIsInstance<File>()

        //判断是否删除缩略图
        if (files.size == 1 && list.first() is File) {
            val file = list.first() as File
            if (!file.name.endsWith(shareSuffix, true)) {
                shareFile = null
            }
        } else {
            shareFile = null
        }


        selectedFiles.clear()
        selectedFiles.addAll(files)

        // At 9 or more files, the icon is removed from the current data and the new list is set
        // without one.
        if (files.size + 1 > maxCount) {
            addDrawable?.let { remove(it) }
            super.setNewInstance(list)
            return
        }

        // Skips appending when the caller's list already holds the add icon, so it never shows
        // twice.
        if (!(list.contains(addDrawable!!) || readOnly)) {
            appendAddIcon(list)
        }
        super.setNewInstance(list)
    }

    /**
     * Errors while binding an item are caught and printed instead of propagating.
     */
    override fun convert(holder: BaseDataBindingHolder<GridItemBinding>, item: Any) {
        try {
            val mBinding = holder.dataBinding
            mBinding?.run {
                ivDeleteGridItem.visibility = if (item is Drawable || readOnly) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                StorageHelper.loadImage(context, item, ivGridItem)

                // Only Uri and File items yield a path. The add Drawable gets an empty path, so
                // isShareImage is false and the play badge stays hidden.
                var path = ""
                if (item is Uri) {
                    path = "${item.path}"
                } else if (item is File) {
                    path = item.path
                }

                imgPlay.setVisibleIf(isShareImage(path))

                ivDeleteGridItem.setOnClickListener { onDeleteClick(item, it) }
                root.setOnClickListener { onItemClick(item, path, holder, it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the same value as the shareFile property, whose JVM getter is renamed so that this
     * function can keep this name.
     */
    fun getShareFile(): File? {
        return shareFile
    }
}
