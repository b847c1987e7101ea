/*
 * Binds each DynamicList row to its layout and nests a three-column grid of the row's files inside
 * it. Tapping a tile hands that file's url and name to FileOpener, with the provider key read from
 * a string resource.
 */
package com.example.myeventlibrary.myevent.dynamiceventlist

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import myevent.binding.DynamicListBinding
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.myeventlibrary.R
import com.example.myeventlibrary.myevent.beans.DynamicList
import com.example.myeventlibrary.myevent.beans.FileVo
import com.wx.android.common.util.StringUtils
import config.MyEventFileProviderKey
import files.FileOpener

class DynamicListAdapter(private val activity: FragmentActivity)
    : BaseQuickAdapter<DynamicList, BaseDataBindingHolder<DynamicListBinding>>(R.layout.item_dynamic_evnet) {
    override fun convert(holder: BaseDataBindingHolder<DynamicListBinding>, item: DynamicList) {
        // Any exception while binding is only printed, so a faulty item leaves its row partly
        // bound and does not crash the list.
        try {
            holder.dataBinding?.also {
                it.setDynamicList(item)
                // A new grid adapter is made on each bind because the tiles depend on this item's
                // type.
                val adapter = FileGridAdapter(item)
                it.recyclerView.layoutManager = GridLayoutManager(context, 3)
                it.recyclerView.adapter = adapter
                adapter.setNewInstance(item.fileVo.toMutableList())
                adapter.setOnItemClickListener { adapter, view, position ->
                    fun openFile(it : FileVo){
                        LogUtils.d("打开多媒体文件",it.url+"/"+it.name)
                        FileOpener.open(context as FragmentActivity,it.url,it.name, StringUtils.getString(MyEventFileProviderKey))
                    }
                    // position indexes item.fileVo directly, which is valid because the grid was
                    // filled from that same list in the same order.
                    openFile(item.fileVo[position])
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }


    }

}
