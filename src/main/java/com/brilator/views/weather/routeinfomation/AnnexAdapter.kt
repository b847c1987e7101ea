/*
 * Binds each annex entry to its item layout through data binding and hides the divider only on the
 * row at the last position, so dividers appear only between entries.
 */
package com.brilator.views.weather.routeinfomation

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.entities.AnnexDataBean
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter
import com.brilator.views.sanhu.R
import app.databinding2.AnnexItemBinding

class AnnexAdapter :
    BindingQuickAdapter<AnnexDataBean, AnnexItemBinding>(R.layout.item_annex) {
    override fun onBindingConvert(
        binding: AnnexItemBinding,
        item: AnnexDataBean,
        holder: BaseViewHolder
    ) {
        binding.setAnnexData(item)
        // The last item has no divider below it
        if (holder.layoutPosition == data.size - 1) {
            // INVISIBLE keeps the divider's space, so the last row stays the same height as the
            // other rows.
            binding.viewDivider.visibility = View.INVISIBLE
        } else {
            // Holders are recycled, so a holder that once showed the last row must have its
            // divider turned back on here.
            binding.viewDivider.visibility = View.VISIBLE
        }
    }
}
