/*
 * Shows LinePoint items in a RecyclerView and reports taps on them. Lists submitted to the
 * ListAdapter are compared by RoutePointDiffCallback. onBindViewHolder then gives each item to its
 * holder, which stores it and pushes it into the data binding. The click callback given to the
 * adapter is passed to every holder it creates. Each holder's root click forwards the item it last
 * bound.
 */
package app.routeplan

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brilator.entities.LinePoint
import com.brilator.module.common.ViewInflater
import com.brilator.views.sanhu.R
import app.databinding2.RoutePlanItemSearchBinding

class RoutePointAdapter(
    private var onItemClickListener: (LinePoint) -> Unit
) : ListAdapter<LinePoint, RoutePointAdapter.RoutePointViewHolder>(RoutePointDiffCallback()) {

    class RoutePointViewHolder(
        private val itemBinding: RoutePlanItemSearchBinding,
        private var onItemClickListener: (LinePoint) -> Unit
    ) :
        RecyclerView.ViewHolder(itemBinding.root) {

        private var item: LinePoint? = null

        init {
            // The listener is set once per holder, so a recycled holder reports whichever item was
            // bound to it most recently.
            itemBinding.root.setOnClickListener { view ->
                handleClick(view)
            }

        }

        // Clicks before the first bind are ignored
        private fun handleClick(view: View) {
            item?.let {
                onItemClickListener(it)
            }
        }

        fun bind(item: LinePoint) {
            this.item = item
            itemBinding.setLinePoint(item)

            // Applies the binding at once rather than on the next frame, so the row shows the new
            // item before it is laid out.
            itemBinding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: RoutePointViewHolder, position: Int) {
        val item =  getItem(position)
        holder.bind(item = item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutePointViewHolder {
        return createViewHolder(parent, onItemClickListener)
    }

    private fun createViewHolder(
        parent: ViewGroup,
        onItemClickListener: (LinePoint) -> Unit
    ): RoutePointViewHolder {
        val inflatedView = ViewInflater.inflate(parent, R.layout.routeplan_item_search)
        val itemBinding = RoutePlanItemSearchBinding.bind(inflatedView)

        return RoutePointViewHolder(
            itemBinding = itemBinding,
            onItemClickListener = onItemClickListener
        )
    }

    private class RoutePointDiffCallback : DiffUtil.ItemCallback<LinePoint>() {
        override fun areItemsTheSame(oldItem: LinePoint, newItem: LinePoint): Boolean {
            // Identity is plain equality, so an item whose fields change counts as a removed row
            // plus an inserted one rather than a changed row.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: LinePoint, newItem: LinePoint): Boolean {
            return oldItem == newItem
                    && oldItem.itemType == newItem.itemType
        }

    }
}
