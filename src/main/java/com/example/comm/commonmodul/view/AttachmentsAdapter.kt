/*
 * Binds each FileItem to a row inflated from item_attachments_view by passing the item's name and
 * format to the attachments view in that row's data binding.
 */
package com.example.comm.commonmodul.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.myeventlibrary.R
import com.example.myeventlibrary.myevent.beans.FileItem
import myevent.binding.AttachmentsBinding

class AttachmentsAdapter: BaseQuickAdapter<FileItem, BaseDataBindingHolder<AttachmentsBinding>>(R.layout.item_attachments_view) {
    /**
     * The item is shown by name and format.
     */
    override fun convert(holder: BaseDataBindingHolder<AttachmentsBinding>, item: FileItem) {
        // If the holder has no data binding, the row is left unchanged.
        item?.let {
            holder.dataBinding?.attachmentsView?.setAttachment(
                it.name,it.format)
        }
    }
}
