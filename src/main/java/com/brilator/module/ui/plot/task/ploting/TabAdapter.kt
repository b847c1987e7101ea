/*
 * Builds one page per tab, each a vertical RecyclerView made in code and filled by a
 * TaskItemAdapter with that tab's task list. The first position is flagged as the system-task
 * page. The click callback goes unchanged to every task row.
 */
package com.brilator.module.ui.plot.task.ploting

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bean.TaskTabItem as TaskTab
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.common.MarginItemDecoration
import com.brilator.module.ui.plot.fragment.bean.TaskClickType
import com.brilator.module.ui.plot.fragment.bean.TaskItem
import app.upload.KeyboardUtils2

class TabAdapter(
    private val tabItems: Array<TaskTab>,
    private val listener: (TaskClickType, TaskItem) -> Unit,
) : RecyclerView.Adapter<TabAdapter.TabViewHolder>() {

    /**
     * Converted once per adapter; margin pads both page sides and fills the first two decoration
     * arguments, spacing the third.
     */
    private val margin = CommonUiHelper.dpToPx(12)
    private val spacing = CommonUiHelper.dpToPx(25)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val context = parent.context
        val recyclerView = RecyclerView(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                marginStart = margin
                marginEnd = margin
            }
            if (itemDecorationCount == 0) {
                addItemDecoration(MarginItemDecoration(margin, margin, spacing))
            }
            layoutManager = LinearLayoutManager(context)
            overScrollMode = View.OVER_SCROLL_NEVER
            // The new view is not attached yet, so rootView is the RecyclerView itself; returning
            // false lets scrolls and clicks proceed after the keyboard hides.
            rootView.setOnTouchListener { _, _ ->
                KeyboardUtils2.hideKeyboard(rootView) // 隐藏键盘
                false // 返回 false 表示不拦截触摸事件
            }

            itemAnimator = null
        }



        return TabViewHolder(recyclerView, listener)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.bindTab(tabItems[position])
    }

    override fun getItemCount(): Int {
        return tabItems.size
    }

    class TabViewHolder(
        private val rootView: RecyclerView,
        private val listener: (TaskClickType, TaskItem) -> Unit,
    ) : RecyclerView.ViewHolder(rootView) {
        fun bindTab(item: TaskTab) {
            // Only position 0 gets systemTask true; a new adapter per bind means a recycled page
            // drops its previous list.
            val adapter = TaskItemAdapter(bindingAdapterPosition == 0, listener)
            rootView.adapter = adapter
            adapter.submitList(item.tabItems)
        }
    }
}
