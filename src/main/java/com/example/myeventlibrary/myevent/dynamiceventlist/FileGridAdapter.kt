/*
 * Binds one file tile in a dynamic-list grid. The parent DynamicList's type chooses the tile's
 * look: type 2 shows a play icon and loads coverUrl, and type 1 loads url. A non-null
 * playbackDuration, read as milliseconds, adds a mm:ss label.
 */
package com.example.myeventlibrary.myevent.dynamiceventlist

import myevent.binding.TimedGridItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.myeventlibrary.R
import com.example.myeventlibrary.myevent.beans.DynamicList
import com.example.myeventlibrary.myevent.beans.FileVo
import app.ui.util.StorageHelper
import app.ui.util.setVisibleIf

class FileGridAdapter(private val dynamicList: DynamicList)
    : BaseQuickAdapter<FileVo, BaseDataBindingHolder<TimedGridItemBinding>>(R.layout.item_gridview_fault_myevent) {

    override fun convert(holder: BaseDataBindingHolder<TimedGridItemBinding>, fileitem: FileVo) {
        // Every tile in one grid shares this type, taken from the parent list and not from the
        // file.
        val type = dynamicList.type

        try {
            holder.dataBinding?.also {
                it.imgPlay.setVisibleIf(type == 2)
                fileitem.playbackDuration?.also { duration ->
                    val time = duration.toInt()
                    it.tvTime.setVisibleIf(true)
                    // Rounds up to whole seconds, so 61500 gives ceil(61.5) = 62, which is shown
                    // as 01:02.
                    val millisecondTotal = Math.ceil(time / 1000.0).toInt()

                    val minute = millisecondTotal / 60
                    val second = millisecondTotal % 60
                    it.tvTime.text = String.format("%02d:%02d", minute, second)
                }

                // Types other than 1 and 2 load no image.
                when(type){
                    1 ->{
                        StorageHelper.loadImage(
                            context, fileitem.url, it.ivGridItem
                        )

                    }
                    2 ->{
                        StorageHelper.loadImage(
                            context,fileitem.coverUrl,it.ivGridItem
                        )
                    }

                }
            }


        }catch (e:Exception){
            // An error is only printed, and the tile keeps whatever was bound before it.
            e.printStackTrace()
        }

    }
}
