/*
 * Shows document items in a RecyclerView, each row with a checkbox tied to the view model's set of
 * selected file names. The adapter creates holders that share the view model and the adapter
 * itself. Each bind pushes the item and view model into the data-bound layout, then syncs the
 * checkbox with the shared set. A toggle writes a new set back to the view model and refreshes
 * only that row. DiffUtil matches rows by file name.
 */
package com.vellerio.kmlparserlibrary.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.vellerio.kmlparserlibrary.R
import com.vellerio.kmlparserlibrary.data.CustomDocumentItem
import com.vellerio.kmlparserlibrary.databinding.KmlDocumentManagerItemBinding

class DocumentItemAdapter(private val viewModel: KmlDocumentManagerViewModel) :
    ListAdapter<CustomDocumentItem, DocumentItemAdapter.DocumentItemViewHolder>(DIFF_CALLBACK) {

    /**
     * Each holder gets this adapter so that, after a selection change, it can refresh its own row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DocumentItemViewHolder.create(parent, viewModel, this)

    override fun onBindViewHolder(holder: DocumentItemViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun getItemCount() = currentList.size

    class DocumentItemViewHolder(
        private val viewModel: KmlDocumentManagerViewModel,
        private val adapter: DocumentItemAdapter,
        private val binding: KmlDocumentManagerItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Data binding runs first, then checkbox state is restored from the view model;
         * selectedFileNames must already hold a non-null set or the !! throws.
         */
        fun bind(item: CustomDocumentItem) {
            binding.item = item
            binding.viewModel = viewModel
            binding.executePendingBindings()

            // 先移除旧监听器再设置状态
            val selected = viewModel.selectedFileNames.value!!.toMutableSet()

            binding.checkBox.apply {
                // The old listener is cleared before isChecked is set, so restoring a recycled
                // row's state does not fire the previous item's listener and alter the selection.
                setOnCheckedChangeListener(null)
                isChecked = selected.contains(item.fileName)

                setOnCheckedChangeListener { button, isChecked ->
                    val updatedSet = viewModel.selectedFileNames.value!!.toMutableSet()
                    // Rebuilt from the current value rather than the captured set, so changes made
                    // in other rows since bind are kept; e.g. {a.kml} plus checking b.kml gives
                    // {a.kml, b.kml}.
                    if (isChecked) updatedSet.add(item.fileName) else updatedSet.remove(item.fileName)
                    // Runs after the click handling finishes; a fresh copy is stored, so observers
                    // receive a new set instance.
                    button.post {
                        viewModel.selectedFileNames.value = updatedSet.toMutableSet()

                        // 只更新受影响的项
                        adapter.notifyItemChanged(adapterPosition)
                    }
                }
            }
        }

        companion object {
            /**
             * The layout is inflated unattached and bound here; the RecyclerView attaches the root
             * itself.
             */
            fun create(parent: ViewGroup, viewModel: KmlDocumentManagerViewModel, adapter: DocumentItemAdapter) =
                DocumentItemViewHolder(
                    viewModel = viewModel,
                    adapter = adapter,
                    binding = KmlDocumentManagerItemBinding.bind(
                        parent.inflateView(R.layout.kmldocumentmanager_item)
                    )
                )
        }

    }

    companion object {

        /**
         * Passing false uses the parent only for layout params, which the RecyclerView requires.
         */
        fun ViewGroup.inflateView(@LayoutRes layoutRes: Int): View =
            LayoutInflater.from(context).inflate(layoutRes,
                this,
                false)

        /**
         * A file name identifies a row; contents match only when the whole items are also equal.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CustomDocumentItem>() {

            override fun areContentsTheSame(
                oldItem: CustomDocumentItem,
                newItem: CustomDocumentItem
            ): Boolean = oldItem.fileName == newItem.fileName && oldItem == newItem

            override fun areItemsTheSame(
                oldItem: CustomDocumentItem,
                newItem: CustomDocumentItem
            ): Boolean = oldItem.fileName == newItem.fileName

        }
    }

}
