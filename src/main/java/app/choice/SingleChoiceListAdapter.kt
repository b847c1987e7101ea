/*
 * Shows a list of SingleChoice entries that mixes section headers with checkable rows. Each check
 * change the user makes is reported, with the row's position, to the callback given at
 * construction. getItemViewType tags headers with -1, onCreateViewHolder picks the holder class
 * from that tag, and onBindViewHolder casts by the same header test, so the three must stay in
 * agreement.
 */
package app.choice

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding2.SingleChoiceHeaderBinding
import app.databinding2.SingleChoiceItemBinding
import com.brilator.module.ui.common.dialog.SingleChoice

class SingleChoiceListAdapter(private val items: List<SingleChoice>, private val checkListListener: (Boolean, Int) -> Unit) :
    RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // A null header flag counts as a regular row, and regular rows keep the default view type.
        return if (items[position].header == true) -1
        else super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because header rows were created as SectionViewHolder through the -1 view
        // type.
        if (item.header == true) (holder as SectionViewHolder).bind(item)
        else (holder as CheckboxViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == -1) { // itemtype header
            val binding = SingleChoiceHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SectionViewHolder(binding, checkListListener)
        } else {
            val binding = SingleChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CheckboxViewHolder(binding, checkListListener)
        }
    }

    class SectionViewHolder(
        private val binding: SingleChoiceHeaderBinding,
        private val checkListListener: (Boolean, Int) -> Unit
    ) : ViewHolder(binding.root) {

        fun bind(item: SingleChoice) {
            binding.setChoice(item)
            binding.executePendingBindings() //立即更新
        }
    }

    class CheckboxViewHolder(
        private val binding: SingleChoiceItemBinding,
        private val checkListListener: (Boolean, Int) -> Unit
    ) : ViewHolder(binding.root) {

        private fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            // The position is read when the box changes, so it gives the row's place in the
            // adapter at click time rather than at bind time.
            checkListListener(isChecked, absoluteAdapterPosition)
        }

        fun bind(item: SingleChoice) {
            binding.apply {
                this.setSingleChoice(item)
                executePendingBindings() //立即更新
                checkBox.setOnCheckedChangeListener(null)// 防止初始化触发回调
                // A null checked flag shows as unchecked.
                checkBox.isChecked = item.checked == true
                checkBox.setOnCheckedChangeListener { button, z -> onCheckedChanged(button, z) }
            }
        }
    }
}
