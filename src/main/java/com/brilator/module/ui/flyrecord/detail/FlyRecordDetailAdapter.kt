/*
 * Binds each logbook entry of a record to one item_logbook_layout row through its data binding.
 */
package com.brilator.module.ui.flyrecord.detail

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter
import com.brilator.views.sanhu.R
import app.databinding2.FlyLogbookInfoBinding

class FlyRecordDetailAdapter :
    BindingQuickAdapter<AddFlyRecordBean.FlyLogbookInfosBean, FlyLogbookInfoBinding>(R.layout.item_logbook_layout) {

    override fun onBindingConvert(
        binding: FlyLogbookInfoBinding,
        item: AddFlyRecordBean.FlyLogbookInfosBean,
        holder: BaseViewHolder,
    ) {
        binding.setLogbookInfo(item)
        // Applies the binding at once so a recycled row shows the new entry when it is laid out.
        binding.executePendingBindings()
    }
}
