/*
 * Pairs one tab's title with the optional list of task items shown under it, which stays null
 * until set.
 */
package app.bean

import com.brilator.module.ui.plot.fragment.bean.TaskItem

data class TaskTabItem(
    val tableTitle: String,// 页签标题
     var tabItems: List<TaskItem>? = null
)
