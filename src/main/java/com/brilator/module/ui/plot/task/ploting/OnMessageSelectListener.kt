/*
 * Callback getting the one message whose checkbox the user changed.
 */
package com.brilator.module.ui.plot.task.ploting

import com.brilator.module.ui.plot.fragment.bean.Message

interface OnMessageSelectListener {
    /**
     * 二级
     */
    fun onMessageSelected(selectData: Message)
}
