/*
 * Shows each string as a toggle button with an optional caption below it. Only the row at the
 * stored selected index is checked, so the list works like a radio group.
 */
package app.choice

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding2.ToggleBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.views.sanhu.R

class RadioStateAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_rb_state) {

    private var showSubtext = false
    private var selectedIndex = -1

    override fun convert(holder: BaseViewHolder, item: String) {
        var itemname = item
        var labeltext = ""
        // An item such as "Red/Large" puts "Red" on the button and "Large" in the caption; any
        // text after a second slash is dropped.
        if (item.contains("/")) {
            val list = item.split("/")
            labeltext = list[1]
            itemname = list[0]
        }
        DataBindingUtil.getBinding<ToggleBinding>(holder.itemView)?.let { binding ->
            binding.toggleButton.apply {
                this.textOff = itemname
                this.textOn = itemname
                this.text = itemname
                this.isChecked = selectedIndex == holder.adapterPosition
            }
            binding.toggleLabel.apply {
                text = labeltext
                // INVISIBLE rather than GONE keeps the caption's space reserved.
                visibility = if (showSubtext) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binds once per created holder; without this, getBinding in convert finds nothing and the
        // row stays unfilled.
        DataBindingUtil.bind<ToggleBinding>(viewHolder.itemView)
    }

    /**
     * Does not refresh the list, so it affects only rows bound afterwards.
     */
    fun setShowSubtext(isshow: Boolean) {
        showSubtext = isshow
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }
}
