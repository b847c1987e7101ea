/*
 * Lists task rows through data binding, diffing submitted lists by id for identity and by equality
 * for content. Each row gets the task, the shared click callback and the adapter-wide systemTask
 * flag, bound to the layout's selected variable.
 */
package com.brilator.module.ui.plot.task.ploting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brilator.module.ui.plot.fragment.bean.TaskClickType
import com.brilator.module.ui.plot.fragment.bean.TaskItem
import app.databinding2.TaskItemBinding

class TaskItemAdapter(
    private val systemTask: Boolean,
    private val listener: (TaskClickType, TaskItem) -> Unit
) : ListAdapter<TaskItem, TaskItemAdapter.TaskItemViewHolder>(DIFF_CALLBACK) {

    class TaskItemViewHolder(
        private val itemBinding: TaskItemBinding,
        private val listener: (TaskClickType, TaskItem) -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: TaskItem, systemTask: Boolean) {
            itemBinding.setTask(item)
            itemBinding.setClickListener(listener)
            itemBinding.setSelected(systemTask)
            // Applies the bindings now so the row shows the new task before it is measured, not on
            // the next frame.
            itemBinding.executePendingBindings()
        }



        companion object {
            fun create(
                parent: ViewGroup,
                listener: (TaskClickType, TaskItem) -> Unit
            ): TaskItemViewHolder {
                // attachToParent is false because RecyclerView attaches the row view itself.
                val binding = TaskItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return TaskItemViewHolder(binding, listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskItemViewHolder {
        return TaskItemViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: TaskItemViewHolder, position: Int) {
        holder.bind(getItem(position)!!, systemTask = systemTask)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TaskItem>() {
            override fun areItemsTheSame(oldItem: TaskItem, newItem: TaskItem): Boolean {
                // A matching id means the same task, so changed fields show as an update of that
                // row rather than a removal and insertion.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: TaskItem, newItem: TaskItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
