/*
 * Shows DirectPointPoi entries in a RecyclerView through ListAdapter, which diffs each submitted
 * list with the callback below. Each holder is inflated from directflight_item and keeps the item
 * it last bound. Taps on its content row or arrow go to the adapter's single lambda, together with
 * the tapped view.
 */
package com.brilator.module.ui.flight.direct

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brilator.module.common.ViewHelper
import com.brilator.module.di.persistence.direct.DirectPointPoi
import com.brilator.views.sanhu.R
import app.databinding2.DirectFlightItemBinding
import app.mapsearch.MapSearch

public class DirectPointAdapter(
    private val onItemClickListener: (View, DirectPointPoi) -> Unit
):ListAdapter<DirectPointPoi, DirectPointAdapter.DirectPointViewHolder>(object : DiffUtil.ItemCallback<DirectPointPoi>() {
    override fun areItemsTheSame(oldItem: DirectPointPoi, newItem: DirectPointPoi): Boolean {
        // Items match only when their ids are equal and equals also holds, so an item whose
        // equality changes is handled as removed and inserted rather than updated in place.
        return oldItem.pointId == newItem.pointId && oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: DirectPointPoi, newItem: DirectPointPoi): Boolean {
        // Runs only for pairs that passed areItemsTheSame, which already required equality, so the
        // extra check here is the searchColorSpan comparison.
        return oldItem == newItem && oldItem.searchColorSpan == newItem.searchColorSpan
    }
}
) {

    override fun onBindViewHolder(holder: DirectPointViewHolder, position: Int) {
        val item = getItem(position)
        // Tells the holder whether this is the final row so it can hide its divider; with 5 items,
        // only position 4 gets true.
        holder.bind(item, position == itemCount - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirectPointViewHolder {
        return DirectPointViewHolder.create(parent, onItemClickListener)
    }

    public class DirectPointViewHolder(
        private val binding: DirectFlightItemBinding,
        private val onItemClickListener: (View, DirectPointPoi) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        // Item currently bound to this holder; clicks are ignored until one is bound
        private var item: DirectPointPoi? = null

        init {
            binding.contentLayout.setOnClickListener { view ->
                item?.let { onItemClickListener(view, it) }
            }
            binding.arrowIcon.setOnClickListener { view ->
                item?.let { onItemClickListener(view, it) }
            }
        }

        public fun bind(item: DirectPointPoi, lastItem: Boolean) {
            this.item = item
            // A highlighted search span, when present, replaces the plain name.
            if (item.searchColorSpan != null) {
                binding.titleView.text = item.searchColorSpan
            } else {
                binding.titleView.text = item.name
            }
            val formatDistanceMeters = item.formatDistanceMeters
            // An empty distance string hides the subtitle instead of leaving a blank line.
            binding.subtitleView.visibility = if (formatDistanceMeters.length == 0) View.GONE else View.VISIBLE
            binding.subtitleView.text = formatDistanceMeters
            // Obstacles get a fixed icon; every other type picks one by its iconType index.
            if (item.pointType == DirectPointType.OBSTACLE) {
                binding.iconView.setImageResource(R.mipmap.gao)
            } else {
                binding.iconView.setImageResource(MapSearch.iconByIndex(item.iconType))
            }
            binding.divider.visibility = if (lastItem) View.GONE else View.VISIBLE
        }

        public companion object {
            public fun create(
                parent: ViewGroup,
                onItemClickListener: (View, DirectPointPoi) -> Unit
            ): DirectPointViewHolder {
                val binding = DirectFlightItemBinding.bind(ViewHelper.inflate(parent, R.layout.directflight_item))
                return DirectPointViewHolder(binding, onItemClickListener)
            }
        }
    }
}
