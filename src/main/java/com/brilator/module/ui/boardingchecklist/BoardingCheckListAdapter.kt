/*
 * Fills each boarding check list row from one item: the title is the aircraft number plus a fixed
 * check-list suffix, and the other text views take the release time, aircraft model, aircraft
 * number, captain name and student name. The status line's text and color come from a numeric
 * status code.
 */
package com.brilator.module.ui.boardingchecklist

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter
import com.brilator.views.sanhu.R
import app.databinding2.SevenTextBinding

class BoardingCheckListAdapter :
	BindingQuickAdapter<BoardingCheckListItemBean, SevenTextBinding>(R.layout.item_boarding_check_list) {
	
	@SuppressLint("SetTextI18n")
	override fun onBindingConvert(
		binding: SevenTextBinding,
		item: BoardingCheckListItemBean,
		holder: BaseViewHolder
	) {
		binding.textThree.text = item.aircraftNo+"登机检查单"
		binding.textSeven.text = item.releaseTime
		binding.textTwo.text = item.aircraftModel
		binding.textOne.text = item.aircraftNo
		binding.textSix.text = item.captainName
		binding.textFive.text = item.studentName
		var status = item.status
		var tv = binding.textFour
		setStatusText(status,tv)
	}
	
	/**
	 * Statuses 0 and 1 (waiting for the teacher, then for the operations controller) are shown in
	 * yellow, 2 (signed) in green and 3 (refused) in red. A null status or any other value sets
	 * nothing, so the text view keeps whatever text and color it had before.
	 */
	private fun setStatusText(status: Int?, textView: TextView){
		if (status != null && status == 0) {
			textView.text = "待教员签字"
			textView.setTextColor(context.resources.getColor(R.color.yellow_text))//黄色
		}else if(status != null && status == 1){
			textView.text = "教员已签字，待运控员签字"
			textView.setTextColor(context.resources.getColor(R.color.yellow_text))//黄色
		}else if(status != null && status == 2){
			textView.text = "运控员已签字"
			textView.setTextColor(context.resources.getColor(R.color.green_text))//绿色
		}else if(status != null && status == 3){
			textView.text = "运控员拒绝"
			textView.setTextColor(context.resources.getColor(R.color.red_text))//红色
		}
	}
}
