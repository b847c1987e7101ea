/*
 * Binds fly records into item_fly_record rows through a data-binding quick adapter, and offers an
 * edit action that opens AddFlyRecordActivity for one record.
 */
package com.brilator.module.ui.flyrecord

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.databinding2.FlyRecordBinding2
import com.brilator.module.di.persistence.flyrecord.FlyRecordBean
import com.brilator.module.ui.flyrecord.edit.AddFlyRecordActivity
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter
import com.brilator.views.sanhu.R

class FlyRecordAdapter(val requireActivity: Context) :
    BindingQuickAdapter<FlyRecordBean, FlyRecordBinding2>(
        R.layout.item_fly_record
    ) {

    fun onEditFlyRecord(item: FlyRecordBean) {
       // The Context given to the constructor starts the activity. The record travels as the
       // "item" extra, so FlyRecordBean must be a type putExtra accepts.
       requireActivity.startActivity(
            Intent(requireActivity, AddFlyRecordActivity::class.java).putExtra(
                "item",
                item
            )
        )
    }

    override fun onBindingConvert(
        binding: FlyRecordBinding2,
        item: FlyRecordBean,
        holder: BaseViewHolder
    ) {

        binding.setFlyRecord(item)

        // Gives the layout's binding expressions access to this adapter as well as to the record.
        binding.setAdapter(this@FlyRecordAdapter)
        // Applies the bindings immediately, so a reused row shows this record's values at once.
        binding.executePendingBindings()

    }


}
