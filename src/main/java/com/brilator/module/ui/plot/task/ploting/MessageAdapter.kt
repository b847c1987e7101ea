/*
 * Binds each message row and passes its checkbox changes to a listener, but drops any change that
 * arrives within 500 ms of the last recorded action. Adding data, replacing the list and
 * markUserAction all reset that timestamp. As a result, check updates caused by a refresh right
 * after those calls neither change the message nor reach the listener.
 */
package com.brilator.module.ui.plot.task.ploting

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.module.ui.plot.fragment.bean.Message
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter
import com.brilator.views.sanhu.R
import app.databinding2.ItemMessageBinding

class MessageAdapter : BindingQuickAdapter<Message, ItemMessageBinding>(R.layout.list_small_item)  {
    /**
     * Set at construction, so check changes in the first 500 ms after the adapter is created are
     * also ignored.
     */
    private var lastUserActionTime = System.currentTimeMillis()
    override fun addData(data: Message) {
        lastUserActionTime = System.currentTimeMillis()
        super.addData(data)
    }
    override fun onBindingConvert(binding: ItemMessageBinding, item: Message, holder: BaseViewHolder) {
        binding.message = item
        binding.itemLayout.setOnClickListener {
            // 在 item 点击时，手动触发 checkbox 的点击
            binding.checkBox.performClick()
        }
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (System.currentTimeMillis() - lastUserActionTime < 500) {
                return@setOnCheckedChangeListener
            }
            // 只在用户直接点击时触发回调
            binding.message?.isSelect = isChecked
            itemCheckListener?.onChildChecked(holder.adapterPosition, isChecked)
        }
    }
    fun setOnItemCheckListener(listener: ItemCheckListener?) {
        this.itemCheckListener = listener
    }
    fun markUserAction() {
        lastUserActionTime = System.currentTimeMillis()
    }
    private var itemCheckListener: ItemCheckListener? = null
    interface ItemCheckListener {
        fun onChildChecked(position: Int, isChecked: Boolean)
    }
    override fun setNewInstance(list: MutableList<Message>?) {
        lastUserActionTime = System.currentTimeMillis() // 刷新防误触时间
        super.setNewInstance(list)
    }
}
