/*
 * Shows a list of SingleChoice entries as either header rows or checkbox rows, picking the layout
 * per item from its header flag. getItemViewType returns -1 for headers, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder casts the holder by the same flag, so the
 * two checks must agree or the cast fails. Checkbox toggles reach checkListListener with the row's
 * adapter position.
 */
package com.dj.remotescanner.ui.widget.singlechoice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.SingleChoiceBinding
import app.databinding.SingleChoiceHeaderBinding

class SingleChoiceAdapter(
    private val items: List<SingleChoice>,
    private val checkListListener: (isChecked: Boolean, position: Int) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    class ItemViewHolder(
        private val binding: SingleChoiceBinding,
        private val checkListListener: (isChecked: Boolean, position: Int) -> Unit
    ) : ViewHolder(binding.root) {

        fun bind(item: SingleChoice) {
            binding.setSingleChoice(item)
            binding.executePendingBindings()

            // 防止复用导致状态错乱
            binding.checkBox.setOnCheckedChangeListener(null)
            // checked is nullable, so only true ticks the box. Setting it while no listener is
            // attached keeps this programmatic change from firing the callback left over from the
            // row this holder last showed.
            binding.checkBox.isChecked = item.checked == true
            // absoluteAdapterPosition is read when the user toggles, not at bind time, so it gives
            // the row's position at the moment of the tap.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                checkListListener.invoke(isChecked, absoluteAdapterPosition)
            }
        }
    }

    class HeaderViewHolder(
        private val binding: SingleChoiceHeaderBinding,
        private val checkListListener: (isChecked: Boolean, position: Int) -> Unit
    ) : ViewHolder(binding.root) {

        fun bind(item: SingleChoice) {
            binding.setChoice(item)
            binding.executePendingBindings()
        }
    }


    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Headers get -1 and all other items get the default type 0, so onCreateViewHolder only
        // ever sees two kinds of row.
        return if (items[position].header == true) -1 else super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        if (item.header == true){
            (holder as HeaderViewHolder).bind(items[position])
        }else{
            (holder as ItemViewHolder).bind(items[position])
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        return if(viewType == -1){
            val binding = SingleChoiceHeaderBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            HeaderViewHolder(binding, checkListListener)
        }else{
            val binding = SingleChoiceBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            ItemViewHolder(binding, checkListListener)
        }

    }
}
