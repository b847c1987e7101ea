package com.brilator.module.ui.mivenia.edit

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.brilator.module.common.ProgressHelper
import app.databinding2.MiveNiaEditItemBinding

object EditItemViewHolderFactory {
    fun create(parent: ViewGroup, viewLifecycleOwner: LifecycleOwner): MiveNiaEditAdapter.EditItemViewHolder {
        // Binds to the view inflated from mivenia_edit_item; the !! throws if no binding comes
        // back.
        val binding = MiveNiaEditItemBinding.bind(
            ProgressHelper.instance
                .inflateLayout(parent, com.brilator.views.sanhu.R.layout.mivenia_edit_item)
        )!!
        return MiveNiaEditAdapter.EditItemViewHolder(binding, viewLifecycleOwner)
    }
}
