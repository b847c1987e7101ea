/*
 * Binds one pre-flight check record to a list row. Six text fields are copied as they are into the
 * binding's labels, and then applyStatusStyles sets two status badges, label6 from type and label5
 * from isOff. Each badge gets its text, rounded background and text colour. The error flag is
 * checked last and can overwrite both badges, so the order of these steps decides what a row
 * finally shows.
 */
package com.brilator.module.ui.preflightcheck

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter
import com.brilator.views.sanhu.R
import app.databinding2.DetailTextsBinding

class PreFlightCheckAdapter :
    BindingQuickAdapter<PreFlightCheckBean, DetailTextsBinding>(R.layout.item_pre_flight_check) {
    override fun onBindingConvert(
        binding: DetailTextsBinding,
        item: PreFlightCheckBean,
        holder: BaseViewHolder
    ) {
        binding.apply {
            label3.text = item.name
            label4.text = item.createUserName
            label2.text = item.num
            label7.text = item.terminal
            label1.text = item.cardNo
            label8.text = item.createTime

            // Styling runs after the texts. label5 becomes the isOff badge and label6 the type
            // badge.
            applyStatusStyles(item, label5, label6)
        }

    }

    /**
     * Rows are reused, so each branch sets text, background and colour together. The isOff badge
     * is made visible before its value is checked, so a badge hidden for an earlier item comes
     * back.
     */
    private fun applyStatusStyles(item: PreFlightCheckBean, tvStatusOneItemFaultRecord: TextView, tvStatusTwoItemFaultRecord: TextView) {
        // Example: type 1 gives a yellow "进行中" and 2 gives a green "完成". Any other value, 0
        // included, gives a red "异常".
        when (item.type) {
            1 -> {
                tvStatusTwoItemFaultRecord.text = "进行中"
                tvStatusTwoItemFaultRecord.background = context.getDrawable(R.drawable.bg_raduus_yellow)
                tvStatusTwoItemFaultRecord.setTextColor(context.resources.getColor(R.color.yellow_text))
            }

            2 -> {
                tvStatusTwoItemFaultRecord.text = "完成"
                tvStatusTwoItemFaultRecord.background = context.getDrawable(R.drawable.bg_raduus_green)
                tvStatusTwoItemFaultRecord.setTextColor(context.resources.getColor(R.color.green_text))
            }

            else -> {
                tvStatusTwoItemFaultRecord.text = "异常"
                tvStatusTwoItemFaultRecord.background = context.getDrawable(R.drawable.bg_raduus_red)
                tvStatusTwoItemFaultRecord.setTextColor(context.resources.getColor(R.color.red_text))
            }
        }

        tvStatusOneItemFaultRecord.visibility = View.VISIBLE
        // isOff 0 shows a red "停飞" and 1 shows a green "放行". Any other value sets the badge to
        // GONE, so it takes no space in the row.
        when (item.isOff) {
            0 -> {
                tvStatusOneItemFaultRecord.text = "停飞"
                tvStatusOneItemFaultRecord.background = context.getDrawable(R.drawable.bg_raduus_red)
                tvStatusOneItemFaultRecord.setTextColor(context.resources.getColor(R.color.red_text))
            }

            1 -> {
                tvStatusOneItemFaultRecord.text = "放行"
                tvStatusOneItemFaultRecord.background = context.getDrawable(R.drawable.bg_raduus_green)
                tvStatusOneItemFaultRecord.setTextColor(context.resources.getColor(R.color.green_text))
            }

            else -> {
                tvStatusOneItemFaultRecord.visibility = View.GONE
            }
        }

        // An error flag overrides both statuses set above
        if (item.isError != null) {
            // Only isError == 1 changes anything; 0 or any other value keeps the badges set from
            // type and isOff. Example: type 2 and isOff 1 with isError 1 end as a red "异常" with no
            // isOff badge.
            if (item.isError == 1) {
                tvStatusTwoItemFaultRecord.text = "异常"
                tvStatusTwoItemFaultRecord.background = context.getDrawable(R.drawable.bg_raduus_red)
                tvStatusTwoItemFaultRecord.setTextColor(context.resources.getColor(R.color.red_text))
                tvStatusOneItemFaultRecord.visibility = View.GONE
            }
        }
    }

}
