/*
 * Binds each MyEventDataItem to a data-bound row. Throttled taps on the row's tvDongtai view go to
 * the callback registered with setClickCell, along with the row's adapter position and its item.
 */
package com.example.myeventlibrary.myevent.list

import app.ui.util.ValueCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.myeventlibrary.R
import com.example.myeventlibrary.myevent.beans.MyEventDataItem
import myevent.binding.MyEventItemBinding
import app.ui.util.setThrottledClickListener

class MyEventAdapter : BaseQuickAdapter<MyEventDataItem, BaseDataBindingHolder<MyEventItemBinding>>(R.layout.item_my_event) {

    private var clickCell : ValueCallback.PairCallback<Int,MyEventDataItem>? = null

    override fun convert(holder: BaseDataBindingHolder<MyEventItemBinding>, item: MyEventDataItem) {
        try {
            val itemBinding = holder.dataBinding
            if (itemBinding != null) {
                itemBinding.setItem(item)
                val tvDongtai = itemBinding.tvDongtai
                tvDongtai.setThrottledClickListener {
                    // The position is read when the tap happens, not at bind time, so it reflects
                    // moves since binding. It is NO_POSITION (-1) if the row is no longer bound.
                    clickCell?.onResult(holder.bindingAdapterPosition,item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds a single callback; a later call replaces the earlier one.
     */
    fun setClickCell(iCell: ValueCallback.PairCallback<Int,MyEventDataItem>){
        clickCell = iCell
    }
}
