/*
 * Shows CardEditItem rows in a list whose diffing matches rows by itemKey and treats a row as
 * unchanged only when the whole item is equal. When draggable is true, drag callbacks swap two
 * entries in a copy of the current list and submit it, so the new order exists only in the
 * adapter. commitOrder then passes currentList to the view model's replacePrimaryItems. Each
 * holder binds its item, the view model and the lifecycle owner into the row layout.
 */
package com.brilator.module.ui.mivenia.edit

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brilator.module.di.persistence.mivenia.CardEditItem
import app.databinding2.MiveNiaEditItemBinding
import app.itemtouch.ItemTouchListener
import java.util.Collections

class MiveNiaEditAdapter(
    private val viewModel: MiveNiaEditVM,
    private val draggable: Boolean,
    private val viewLifecycleOwner: LifecycleOwner,
) : ListAdapter<CardEditItem, MiveNiaEditAdapter.EditItemViewHolder>(
    object : DiffUtil.ItemCallback<CardEditItem>() {
        override fun areItemsTheSame(oldItem: CardEditItem, newItem: CardEditItem): Boolean {
            return oldItem.itemKey == newItem.itemKey
        }

        override fun areContentsTheSame(oldItem: CardEditItem, newItem: CardEditItem): Boolean {
            return oldItem == newItem
        }
    },
), ItemTouchListener {

    // Swipe-to-dismiss is accepted but does nothing.
    override fun onItemDismiss(position: Int) = Unit

    // Swaps rather than moves: from 0 to 2 in [A, B, C] gives [C, B, A]. A position at or past the
    // end leaves the list untouched, so a move from 2 to 5 in a four-item list does nothing.
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (!draggable) return
        val nextList = currentList.toMutableList()
        if (fromPosition >= nextList.size || toPosition >= nextList.size) return
        Collections.swap(nextList, fromPosition, toPosition)
        submitList(nextList)
    }

    // Until this runs, swaps made by onItemMove live only in the adapter's list.
    fun commitOrder() {
        if (!draggable) return
        viewModel.replacePrimaryItems(currentList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditItemViewHolder {
        return EditItemViewHolderFactory.create(parent, viewLifecycleOwner)
    }

    override fun onBindViewHolder(holder: EditItemViewHolder, position: Int) {
        holder.bind(getItem(position), viewModel)
    }

    class EditItemViewHolder(
        private val binding: MiveNiaEditItemBinding,
        private val viewLifecycleOwner: LifecycleOwner,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CardEditItem, viewModel: MiveNiaEditVM) {
            binding.setItem(item)
            binding.setViewModel(viewModel)
            binding.lifecycleOwner = viewLifecycleOwner
            // Applies the bound values now instead of on the next frame, so a recycled row does
            // not briefly show its previous item.
            binding.executePendingBindings()
        }
    }

}
