/*
 * Binds each FaultRecordBean to one row of the fault record list by writing its text fields into a
 * generic text-group binding and styling a status label. onBindingConvert runs once per row. It
 * fills five text views directly and passes the fifth to bindStatus, which picks the label text,
 * background and text colour from the record's numeric status.
 */
package com.brilator.module.ui.faultrecord

import android.widget.TextView
import app.databinding2.TextGroupBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter
import com.brilator.views.sanhu.R

class FaultRecordAdapter : BindingQuickAdapter<FaultRecordBean, TextGroupBinding>(R.layout.item_fault_record) {

    // Shows the status label with a colour matching the record's state
    private fun bindStatus(item: FaultRecordBean, tvStatusItemFaultRecord: TextView) {
        // Codes 1 and 2 share the yellow style and differ only in label text, and code 3 gets
        // green. Any other value falls to the red branch, so every row ends up with a styled
        // label; for example, status 7 shows red.
        when (item.status) {
            1 -> {
                tvStatusItemFaultRecord.text = "待处理"
                tvStatusItemFaultRecord.background = context.getDrawable(R.drawable.bg_raduus_yellow)
                tvStatusItemFaultRecord.setTextColor(context.resources.getColor(R.color.yellow_text))
            }
            2 -> {
                tvStatusItemFaultRecord.text = "处理中"
                tvStatusItemFaultRecord.background = context.getDrawable(R.drawable.bg_raduus_yellow)
                tvStatusItemFaultRecord.setTextColor(context.resources.getColor(R.color.yellow_text))
            }
            3 -> {
                tvStatusItemFaultRecord.text = "完成"
                tvStatusItemFaultRecord.background = context.getDrawable(R.drawable.bg_raduus_green)
                tvStatusItemFaultRecord.setTextColor(context.resources.getColor(R.color.green_text))
            }
            else -> {
                tvStatusItemFaultRecord.text = "异常"
                tvStatusItemFaultRecord.background = context.getDrawable(R.drawable.bg_raduus_red)
                tvStatusItemFaultRecord.setTextColor(context.resources.getColor(R.color.red_text))
            }
        }
    }

    override fun onBindingConvert(binding: TextGroupBinding, item: FaultRecordBean, holder: BaseViewHolder) {
        binding.apply {
            // The binding's view names are positional, so this mapping alone decides where each
            // value appears: the record number goes to the fourth text, the aircraft to the third,
            // and the location to the first.
            fourthText.text = item.recordNo
            thirdText.text = item.aircraft
            secondText.text = item.num
            sixthText.text = item.createTime
            firstText.text = item.location
            bindStatus(item, fifthText)
        }
    }
}
