/*
 * Lists route points through ListAdapter, so a submitted list is diffed against the shown one.
 * Each row binds the point, its index and an unselected state.
 */
package app.routeplan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RouteplanResultItemBinding
import com.brilator.entities.LinePoint
import com.brilator.views.sanhu.R

/**
 * The points of a planned route, in order, as the result panel lists them.
 */
class RoutePlanPointAdapter :
    ListAdapter<LinePoint, RoutePlanPointAdapter.PointViewHolder>(object : DiffUtil.ItemCallback<LinePoint>() {
        /**
         * Matching by id lets a point whose fields changed be redrawn in place instead of being
         * removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: LinePoint, newItem: LinePoint): Boolean = oldItem.id == newItem.id

        /**
         * Content is compared with LinePoint's equals, so any field that equals covers triggers a
         * rebind.
         */
        override fun areContentsTheSame(oldItem: LinePoint, newItem: LinePoint): Boolean = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointViewHolder =
        PointViewHolder(
            RouteplanResultItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.routeplanresult_item, parent, false)
            )
        )

    override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    class PointViewHolder(private val binding: RouteplanResultItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(point: LinePoint, position: Int) {
            binding.setLinePoint(point)
            binding.setPosition(position)
            // This adapter always binds the unselected state, so it never highlights a row.
            binding.setSelected(false)
            // Applying the bindings at once keeps a recycled row from briefly showing its previous
            // point.
            binding.executePendingBindings()
        }
    }
}
