/*
 * Drives a small photo grid whose data holds the chosen images plus a trailing add tile (a
 * Drawable). imageSources mirrors the File and http-string entries, so counts leave out the tile.
 * addImage, remove and setNewInstance each update both lists and show or hide the tile by
 * comparing imageSources.size with maxCount. Camera and gallery launchers are registered on the
 * host activity when the adapter attaches, and both feed addImage. readOnly hides the tile and
 * delete buttons and turns taps into previews.
 */
package com.brilator.views.fragment.more.userinfo.registercompany

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.app.BaseActivity
import com.brilator.utils.CameraPhotoHelper
import com.brilator.utils.FilePathResolver
import com.brilator.utils.GalleryPicker
import com.brilator.utils.loadImageWithError
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter
import com.brilator.views.sanhu.R
import com.example.openfilelibrary.image.PreImageDialog
import app.databinding2.DualImageBinding
import dialog.PhotoPickDialog
import java.io.File

class PhotoGridAdapter(
    private val hostActivity: BaseActivity
) : BindingQuickAdapter<Any, DualImageBinding>(R.layout.item_gridview_fault) {


    /**
     * Stays null until onAttachedToRecyclerView loads it; remove dereferences it with !!, so the
     * adapter must be attached first.
     */
    private var addPhotoIcon: Drawable? = null
    private var imagePicker: GalleryPicker? = null
    private var cameraPicker: CameraPhotoHelper? = null
    private var readOnly: Boolean = false
    private val imageSources: MutableList<Any> = ArrayList()
    private val uriResolver = FilePathResolver()
    /**
     * The add tile is hidden once imageSources exceeds this; with 2 that happens after the third
     * image.
     */
    private var maxCount: Int = 2


    /**
     * Does nothing in read-only mode, before the icon is loaded, or for a null list.
     */
    private fun addAddIconTo(list: MutableList<Any>?) {
        if (readOnly) return
        addPhotoIcon?.let { list?.add(it) }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        addPhotoIcon = context.getDrawable(R.drawable.addphoto)

        // 相机拍照
        cameraPicker = CameraPhotoHelper().apply {
            // The second callback argument is ignored and a null file adds nothing.
            registerCaptureLauncher(hostActivity) { file, _ ->
                file?.let { addImage(it) }
            }
        }

        // 相册选择
        imagePicker = GalleryPicker().apply {
            registerGalleryLauncher(hostActivity) { uri: Uri? ->
                val path = uriResolver.getRealPathFromUri(hostActivity, uri)
                path?.let { addImage(File(it)) }
            }
        }
    }

    fun getImageFiles(): List<File>{
        return imageSources.mapNotNull { it as File}
    }

    fun setMaxCount(listMax:Int){
        maxCount = listMax
    }
    /**
     * Takes the item out of the adapter and, for a File, out of imageSources. Then, at or below
     * the limit, it re-appends the add tile if it is missing, except when the removed item was the
     * tile itself.
     */
    override fun remove(data: Any) {
        super.remove(data)
        if(data is File){
            imageSources.remove(data)
        }

        if (imageSources.size <= maxCount) {
            val list = this.data
            if (!list.contains(addPhotoIcon!!) && data !is Drawable) {
                if (!readOnly) addData(addPhotoIcon!!)
            }
        }
    }


    /**
     * A null or empty list clears the sources and gets the add tile, which is added only to a
     * non-null list. Otherwise only File entries are counted. The tile is appended to the caller's
     * list itself when the count is within maxCount.
     */
    override fun setNewInstance(list: MutableList<Any>?) {
        if (list.isNullOrEmpty()) {
            imageSources.clear()
            addAddIconTo(list)
            super.setNewInstance(list)
            return
        }

        val filePaths: MutableList<Any> = ArrayList()
        for (obj in list) {
            if (obj is File) {
                filePaths.add(obj)
            }
        }
        imageSources.clear()
        imageSources.addAll(filePaths)

        // 处理 + 号按钮显示隐藏
        if (imageSources.size > maxCount) {
            super.setNewInstance(list)
            addPhotoIcon?.let {
                this@PhotoGridAdapter.remove(it)
            }
        } else {
            if (list.none { it == addPhotoIcon } && !readOnly) {
                addAddIconTo(list)
            }
            super.setNewInstance(list)
        }

    }

    /**
     * leftImage acts as the delete button and is hidden for the add tile and in read-only mode.
     * Bind errors are printed, not rethrown.
     */
    override fun onBindingConvert(binding: DualImageBinding, item: Any, holder: BaseViewHolder) {
        try {
            // 删除按钮
            binding.leftImage.visibility = if (item is Drawable || readOnly) View.GONE else View.VISIBLE
            // 加载图片
            binding.rightImage.loadImageWithError(item)
            binding.leftImage.setOnClickListener { onDeleteClick(item) }
            // 图片点击 / 添加按钮点击
            binding.root.setOnClickListener { onItemClick(item, holder) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onDeleteClick(item: Any) {
            remove(item)
    }

    /**
     * In edit mode a tap on the tile opens the pick dialog and a tap on an image previews only
     * that image. A Uri or File gives its path; any other item gives "". In read-only mode the
     * whole data list is previewed from the tapped position.
     */
    private fun onItemClick(item: Any, holder: BaseViewHolder) {
        if (!readOnly) {
            if (item is Drawable) {
                showPickDialog()
            } else {
                val path = when (item) {
                    is Uri -> (item as Uri).path.toString()
                    is File -> (item as File).path
                    else -> ""
                }
                val list: ArrayList<String?> = ArrayList(arrayListOf<String?>(path))
                PreImageDialog(hostActivity, list, 0).show()
            }
        } else {
            PreImageDialog(hostActivity, data as List<String>, holder.layoutPosition).show()
        }
    }

    /** 选择图片 */
    private fun showPickDialog() {
        // Only requests permissions; the chosen photo arrives later through the launchers
        // registered on attach.
        PhotoPickDialog(context)
            .build()
            .onCameraClick {
                cameraPicker?.requestCameraPermission(hostActivity)
            }
            .onAlbumClick {
                imagePicker?.requestGalleryPermission(hostActivity)
            }
            .show()
    }

    fun addImage(datas: Any) {
        // Inserting at data.size - 1 keeps the add tile last; data [File, tile] becomes [File,
        // new, tile].
        super.addData(data.size - 1, datas)

        // Only Files and strings starting with "http" count toward the limit.
        if (datas is File || datas.toString().startsWith("http")) {
            imageSources.add(datas)
        }

        // 控制 + 号显示/隐藏
        if (imageSources.size > maxCount) {
            addPhotoIcon?.let { remove(it) }
        }
        LogUtils.dTag("data数量sss: ",  data.size.toString() + "/" + imageSources.size.toString())
    }


}
