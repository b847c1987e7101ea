/*
 * Callback for a group toggle, getting the group and its messages after their flags match.
 */
package com.brilator.module.ui.plot.task.ploting

import com.brilator.module.ui.plot.fragment.bean.ListMapMessageOrderByUserData
import com.brilator.module.ui.plot.fragment.bean.Message

interface OnGroupSelectListener {
    fun onGroupSelected(
        firstList: ListMapMessageOrderByUserData,
        selectData: List<Message>
    )
}
