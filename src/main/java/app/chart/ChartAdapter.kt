/*
 * Shows ChartItem names in a BaseQuickAdapter list and forwards row clicks to onItemClick. The
 * data binding attached when a holder is created is fetched again in convert.
 */
package app.chart

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding2.ItemPlotBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.views.sanhu.R

class ChartAdapter(
    private val items: List<ChartItem>,
    private val onItemClick: (position: Int, item: ChartItem) -> Unit
) : BaseQuickAdapter<ChartItem, BaseViewHolder>(R.layout.item_chart_list, items.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: ChartItem) {
        // If the row view carries no binding, convert returns and the row stays unfilled.
        val binding = DataBindingUtil.getBinding<ItemPlotBinding>(holder.itemView)
            ?: return
        binding.contentText.text = item.name
        binding.contentLayout.setOnClickListener { view ->
            onItemClick(holder.bindingAdapterPosition, item)
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaches the binding that convert later looks up, so it runs before super.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        super.onItemViewHolderCreated(viewHolder, viewType)
    }
}
