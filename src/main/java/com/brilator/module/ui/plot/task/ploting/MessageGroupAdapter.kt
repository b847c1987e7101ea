/*
 * Binds each user group row with a nested MessageAdapter for its messages and keeps the group's
 * select flag consistent with its children. A child check recomputes whether every child is
 * selected and reports that child to the message listener. Tapping the select area copies the
 * group's new flag to every child and reports the whole group to the group listener. Tapping the
 * header flips expanded, and the bind step sets list visibility and arrow angle from it.
 */
package com.brilator.module.ui.plot.task.ploting

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.module.ui.plot.fragment.bean.ListMapMessageOrderByUserData
import com.brilator.module.ui.plot.fragment.bean.Message
import com.brilator.utils.setThrottleClickListener
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter
import com.brilator.views.sanhu.R
import app.databinding2.MapMessageOrderItemBinding

class MessageGroupAdapter : BindingQuickAdapter<ListMapMessageOrderByUserData, MapMessageOrderItemBinding>(R.layout.list_main_item) {
    private var messageSelectListener: OnMessageSelectListener? = null
    private var groupSelectListener: OnGroupSelectListener? = null
    /**
     * Both helpers animate to an absolute angle over 300 ms, so repeating one is harmless; 0
     * degrees pairs with expanded and 180 with collapsed.
     */
    private fun resetArrowRotation(closeIcon: ImageView) {
        ObjectAnimator.ofFloat(closeIcon, "rotation", 0f)
            .setDuration(300)
            .start()
    }
    private fun flipArrowRotation(closeIcon: ImageView) {
        ObjectAnimator.ofFloat(closeIcon, "rotation", 180f)
            .setDuration(300)
            .start()
    }
    /**
     * 处理组选择事件
     */
    private fun dispatchGroupSelect(
        allGroupData: List<ListMapMessageOrderByUserData>,
        currentGroup: ListMapMessageOrderByUserData,
        groupIndex: Int
    ) {
        val messageList = currentGroup.message
        groupSelectListener?.onGroupSelected(
            firstList = currentGroup,
            selectData = messageList
        )
    }
    // An empty list counts as not fully selected
    private fun areAllSelected(messages: List<Message>): Boolean {
        return messages.isNotEmpty() && messages.all { it.isSelect }
    }

    override fun onBindingConvert(binding: MapMessageOrderItemBinding, item: ListMapMessageOrderByUserData, holder: BaseViewHolder) {
        binding.setItem(item)
        //处理二级列表
        val messageAdapter = MessageAdapter()
        binding.recyclerView.adapter = messageAdapter
        messageAdapter.setNewInstance(item.message.toMutableList())
        // 处理二级列表选择事件
        messageAdapter.setOnItemCheckListener(object : MessageAdapter.ItemCheckListener {
            override fun onChildChecked(position: Int, isChecked: Boolean) {
                // toMutableList copies the list but shares the Message objects, so flags set by
                // MessageAdapter are seen here; e.g. 2 of 3 checked gives false.
                item.isSelect = areAllSelected(messageAdapter.data)
                binding.invalidateAll()
                messageSelectListener?.onMessageSelected(selectData = messageAdapter.data[position])
            }
        })
        // 使用自定义的防误触方法，给 first_list 设置点击事件
        binding.contentLayout.setThrottleClickListener {
            // 切换展开/折叠状态
            if (item.expanded) {
                item.expanded = false
                flipArrowRotation(binding.imageView)
            } else {
                item.expanded = true
                resetArrowRotation(binding.imageView)
            }
            // 标记用户操作，防止误触
            messageAdapter.markUserAction()
            binding.invalidateAll()
        }

        // 同样给 select_layout 设置防误触的点击事件
        binding.selectLayout.setThrottleClickListener {
            // Marked first so checkbox changes fired by the notifyItemChanged calls below fall in
            // the 500 ms window instead of re-entering onChildChecked.
            messageAdapter.markUserAction()
            // 切换选中状态
            item.isSelect = !item.isSelect
            // Only differing children are set and refreshed; selecting a group of 3 with 1 already
            // selected refreshes 2 rows.
            item.message.forEachIndexed { index, listInfoData ->
                if (listInfoData.isSelect != item.isSelect) {
                    listInfoData.isSelect = item.isSelect
                    messageAdapter.notifyItemChanged(index)
                }
            }
            binding.invalidateAll()
            dispatchGroupSelect(
                allGroupData = data,
                currentGroup = item,
                groupIndex = 0
            )
        }

        // 更新视图
        if (item.expanded) {
            binding.recyclerView.visibility = View.VISIBLE
            resetArrowRotation(binding.imageView)
        } else {
            binding.recyclerView.visibility = View.GONE
            flipArrowRotation(binding.imageView)
        }

    }
    fun setMessageSelectListener(listener: OnMessageSelectListener) {
        this.messageSelectListener = listener
    }
    fun setGroupSelectListener(listener: OnGroupSelectListener) {
        this.groupSelectListener = listener
    }
}
