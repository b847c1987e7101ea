/*
 * Binds one Content check item to a two-text row. The title goes into valueText, and labelText
 * becomes a status badge whose text, rounded background and colour come from type. A row whose
 * title is missing or contains "结束" is shown blank, and the method returns before the badge code
 * runs.
 */
package com.brilator.module.ui.preflightcheck

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter
import com.brilator.views.sanhu.R
import app.databinding2.TwoTextBinding

class PreFlightCheckContentAdapter :
    BindingQuickAdapter<Content, TwoTextBinding>(R.layout.item_pre_flight_check_content) {
    override fun onBindingConvert(
        binding: TwoTextBinding,
        item: Content,
        holder: BaseViewHolder
    ) {
        // The title is read once into a local so that, after the null-or-empty check, contains can
        // be called on it as non-null.
        val title = item.title
        // A null or empty title, or one containing "结束", clears the row's text and status and
        // returns at once.
        if ((title.isNullOrEmpty()) || title.contains("结束")) {
            // All three are cleared because the row may be reused from one that showed a title and
            // a badge.
            binding.valueText.text = null
            binding.labelText.text = null
            binding.labelText.background = null
            return
        }
        binding.apply {
            valueText.text = title
            applyContentStatus(item, labelText)
        }
    }

    private fun applyContentStatus(item: Content, tvStatusItemFaultRecord: TextView) {
        // A null type leaves labelText as it was, and nothing is set or cleared.
        if (item.type  == null) {
            return
        }
        // Types 1 and 2 share the yellow "待提交" badge and 3 gives a green "完成". Type 4 and every
        // other value give a red "异常", so a type of 0 or 5 looks the same as 4.
        when (item.type) {
            4 -> {
                tvStatusItemFaultRecord.text = "异常"
                tvStatusItemFaultRecord.background = context.getDrawable(R.drawable.bg_raduus_red)
                tvStatusItemFaultRecord.setTextColor(context.resources.getColor(R.color.red_text))
            }
            3 -> {
                tvStatusItemFaultRecord.text = "完成"
                tvStatusItemFaultRecord.background = context.getDrawable(R.drawable.bg_raduus_green)
                tvStatusItemFaultRecord.setTextColor(context.resources.getColor(R.color.green_text))
            }

            2 -> {
                tvStatusItemFaultRecord.text = "待提交"
                tvStatusItemFaultRecord.background = context.getDrawable(R.drawable.bg_raduus_yellow)
                tvStatusItemFaultRecord.setTextColor(context.resources.getColor(R.color.yellow_text))
            }

            1 -> {
                tvStatusItemFaultRecord.text = "待提交"
                tvStatusItemFaultRecord.background = context.getDrawable(R.drawable.bg_raduus_yellow)
                tvStatusItemFaultRecord.setTextColor(context.resources.getColor(R.color.yellow_text))
            }

            else -> {
                tvStatusItemFaultRecord.text = "异常"
                tvStatusItemFaultRecord.background = context.getDrawable(R.drawable.bg_raduus_red)
                tvStatusItemFaultRecord.setTextColor(context.resources.getColor(R.color.red_text))
            }
        }
    }

}
