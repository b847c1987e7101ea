/*
 * A quick-adapter base that binds each item view with DataBindingUtil and passes the binding to
 * the subclass's onBindingConvert.
 */
package com.brilator.views.diapopu.flytoolsmanager

import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BindingQuickAdapter<T, BD : ViewDataBinding>(layoutResId : Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {
    // Items whose view has no data binding are skipped
    override fun convert(holder: BaseViewHolder, item: T) {
        // The cast to BD is unchecked, so the layout given to the constructor must generate a
        // binding of type BD.
        DataBindingUtil.bind<ViewDataBinding>(holder.itemView)?.also { onBindingConvert(it as BD, item, holder) }
    }

    /**
     * Called once per bind with the typed binding, the item and its holder.
     */
    abstract fun  onBindingConvert(binding: BD, item: T, holder: BaseViewHolder);
}
