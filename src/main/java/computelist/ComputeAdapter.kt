/*
 * Binds each ComputerBean to its name and, when pic is set, its image; a tile shows as selected
 * when its binding position equals selectedIndex, and the default -1 selects none.
 */
package computelist

import com.brilator.beans.ComputerBean
import com.brilator.views.sanhu.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The compute tab's grid: one tile per calculator, the selected one highlighted. */
class ComputeAdapter(layoutResId: Int, data: MutableList<ComputerBean>?) :
    BaseQuickAdapter<ComputerBean, BaseViewHolder>(layoutResId, data) {

    private var selectedIndex = -1

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        // Every tile is rebound because the previously selected position is not kept.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ComputerBean) {
        holder.setText(R.id.compute_top_name, item.name)
        item.pic?.let { holder.setImageResource(R.id.compute_top_iv, it) }
        holder.itemView.isSelected = holder.bindingAdapterPosition == selectedIndex
    }
}
