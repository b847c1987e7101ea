/*
 * Chooses and loads the thumbnail shown for one document list row. bindItem packs the row's file
 * location and extension into an EventBusEntity: context and message both hold the path, and
 * object holds the type. loadThumbnail then maps that type either to the file itself or to a fixed
 * icon. Pictures and videos are decoded from the file by Glide, png and jpg go through
 * CommonUtils.loadImage with a type-specific drawable, and every other type gets a static
 * drawable.
 */
@file:JvmName("DocumentThumbnailKt")

package com.example.documentmanagerlib.fragment.downloadfile.list

import android.widget.ImageView
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonmodul.bean.EventBusEntity
import com.example.commonmodul.utile.CommonUtils
import com.example.documentmanagerlib.R
import com.example.documentmanagerlib.commen.bean.FlightListBean
import com.example.documentmanagerlib.commen.resource.documentType
import java.io.File

/**
 * 绑定列表项数据
 */
fun bindItem(
    dto: FlightListBean.ListDTO,
    ext: String?,
    holder: BaseViewHolder
) {
    dto.bindItemThumbnail(ext, holder)
}

/**
 * 加载缩略图
 */
private fun FlightListBean.ListDTO.bindItemThumbnail(
    ext: String?,
    holder: BaseViewHolder
) {
    val value = EventBusEntity().apply {
        // Uses localPath when that file exists, and downloadUrl otherwise.
        val itemPath = if (FileUtils.isFileExists(localPath)) localPath else downloadUrl
        this.context = itemPath
        this.message = itemPath
        // A null ext becomes documentType.error; loadThumbnail matches it through its toString(),
        // which must equal error.name for the generic file icon to appear.
        this.`object` = ext ?: documentType.error
    }

    // The thumbnail always goes into the row's im_databank_fol_book view.
    loadThumbnail(holder.getView(R.id.im_databank_fol_book), value)
}

/**
 * 加载缩略图到 ImageView
 */
fun loadThumbnail(imageView: ImageView, bean: EventBusEntity) {
    // Matching uses exact string equality against the constant names, so an ext that differs from
    // a name only in letter case falls through to the else branch.
    val type = bean.`object`.toString()
    when {
        type == documentType.error.name -> {
            Glide.with(imageView)
                .load(R.drawable.icon_file)
                .into(imageView)
        }

        // Loads from File(context), so when no local file exists the downloadUrl is treated as a
        // file path; when nothing can be read, Glide shows icon_empty_file instead.
        type == documentType.vid.name -> {
            Glide.with(imageView)
                .load(File(bean.context))
                .error(R.drawable.icon_empty_file)
                .into(imageView)
        }

        type == documentType.pic.name -> {
            Glide.with(imageView)
                .load(File(bean.context))
                .error(R.drawable.icon_empty_file)
                .into(imageView)
        }

        // Directories share the generic file icon with the error type.
        type == documentType.dir.name -> {
            Glide.with(imageView)
                .load(R.drawable.icon_file)
                .into(imageView)
        }

        // png and jpg pass message, the same path as context, to CommonUtils.loadImage together
        // with a drawable specific to their type.
        type == documentType.png.name -> {
            CommonUtils.loadImage(imageView.context, bean.message, R.drawable.data_png, imageView)
        }

        type == documentType.jpg.name -> {
            CommonUtils.loadImage(imageView.context, bean.message, R.drawable.data_jpg, imageView)
        }

        type == documentType.mp3.name -> {
            Glide.with(imageView)
                .load(R.drawable.data_mp3)
                .into(imageView)
        }

        type == documentType.mp4.name -> {
            Glide.with(imageView)
                .load(R.drawable.data_mp4)
                .into(imageView)
        }

        type == documentType.pdf.name -> {
            Glide.with(imageView)
                .load(R.drawable.data_pdf)
                .into(imageView)
        }

        type == documentType.txt.name -> {
            Glide.with(imageView)
                .load(R.drawable.data_txt)
                .into(imageView)
        }

        type == documentType.epub.name -> {
            Glide.with(imageView)
                .load(R.drawable.data_epub)
                .into(imageView)
        }

        type == documentType.doc.name -> {
            Glide.with(imageView)
                .load(R.drawable.data_doc)
                .into(imageView)
        }

        // docx reuses the doc icon.
        type == documentType.docx.name -> {
            Glide.with(imageView)
                .load(R.drawable.data_doc)
                .into(imageView)
        }

        type == documentType.rtf.name -> {
            Glide.with(imageView)
                .load(R.drawable.data_rtf)
                .into(imageView)
        }

        type == documentType.ppt.name -> {
            Glide.with(imageView)
                .load(R.drawable.data_ppt)
                .into(imageView)
        }

        type == documentType.xlsm.name -> {
            Glide.with(imageView)
                .load(R.drawable.data_xlsm)
                .into(imageView)
        }

        type == documentType.csv.name -> {
            Glide.with(imageView)
                .load(R.drawable.data_csv)
                .into(imageView)
        }

        type == documentType.dwg.name -> {
            Glide.with(imageView)
                .load(R.drawable.data_dwg)
                .into(imageView)
        }

        type == documentType.chm.name -> {
            Glide.with(imageView)
                .load(R.drawable.data_chm)
                .into(imageView)
        }

        // xls and xlsx share one icon, while xlsm has its own.
        type == documentType.xls.name || type == documentType.xlsx.name -> {
            Glide.with(imageView)
                .load(R.drawable.data_xlsx)
                .into(imageView)
        }

        else -> {
            // Any string that equals none of the names above, such as an unlisted extension, gets
            // the empty-file icon.
            Glide.with(imageView)
                .load(R.drawable.icon_empty_file)
                .into(imageView)
        }
    }
}
