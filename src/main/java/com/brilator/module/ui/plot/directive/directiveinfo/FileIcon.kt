/*
 * Maps file names and map point types to icon drawables. getFileExtension takes the text after the
 * last dot, and setFileIcon lowercases it and uses Glide to load the matching file icon into an
 * ImageView, with a generic icon for anything unknown. setMapPointIcon sets a view's background
 * from an integer type code and uses a default drawable for null or unknown codes.
 */
package com.brilator.module.ui.plot.directive.directiveinfo

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.brilator.views.sanhu.R
import java.util.Locale

// Last non-empty dot-separated part of the name; empty when the name has no dot.
fun getFileExtension(fileName:String?):String {
    if (fileName != null && fileName.contains(".")) {
        // Example: "report.final.PDF" splits into report, final, PDF and yields "PDF"; with "a.b."
        // the trailing empty part is dropped first, so the result is "b".
        val parts = fileName.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return parts[parts.size - 1]
    }
    return ""
}

fun setFileIcon(view:ImageView, filename:String?) {
    try {
        // Locale.ROOT keeps case folding the same on every device locale, so "PNG" matches "png".
        // A null name or one without a dot gives "" and falls to the else branch.
        when(getFileExtension(filename).lowercase(Locale.ROOT)){
            "bmp","gif","jpg","jpeg","tiff"->Glide.with(view).load(R.drawable.data_jpg).into(view)
            "png"->Glide.with(view).load(R.drawable.data_png).into(view)
            "doc","docx"->Glide.with(view).load(R.drawable.data_doc).into(view)
            "rtf"->Glide.with(view).load(R.drawable.data_rtf).into(view)
            "ppt","pptx"->Glide.with(view).load(R.drawable.data_ppt).into(view)
            "xls","xlsx"->Glide.with(view).load(R.drawable.data_xlsx).into(view)
            "xlsm"->Glide.with(view).load(R.drawable.data_xlsm).into(view)
            "csv"->Glide.with(view).load(R.drawable.data_csv).into(view)
            "chm"->Glide.with(view).load(R.drawable.data_chm).into(view)
            "txt"->Glide.with(view).load(R.drawable.data_txt).into(view)
            "epub"->Glide.with(view).load(R.drawable.data_epub).into(view)
            "pdf"->Glide.with(view).load(R.drawable.data_pdf).into(view)
            "dwg"->Glide.with(view).load(R.drawable.data_dwg).into(view)
            "mp4"->Glide.with(view).load(R.drawable.data_mp4).into(view)
            else-> Glide.with(view).load(R.drawable.ic_file_icon_1).into(view)
        }
    }catch (e:Exception){
        // If loading throws, the generic icon is set as the view's background rather than loaded
        // as its image.
        view.setBackgroundResource(R.drawable.ic_file_icon_1)
    }
}

fun setMapPointIcon(view:View, type:Int?) {
    // Codes 1, 2 and 3 pick the line, circle and polygon drawables; null or any other value gets
    // the point drawable.
    when(type){
        1->view.setBackgroundResource(R.drawable.ic_map_line)
        2->view.setBackgroundResource(R.drawable.ic_map_circle)
        3->view.setBackgroundResource(R.drawable.ic_map_polygon)
        else->view.setBackgroundResource(R.drawable.ic_map_dian)
    }
}
