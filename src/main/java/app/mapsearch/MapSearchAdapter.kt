/*
 * Shows map search results (MapSearchPoi) in a RecyclerView, diffing each submitted list with the
 * callback below. Each row is a data-bound MapSearchItemBinding that also receives the owning
 * MapSearchFragment, its view lifecycle owner and the row position. bind sets the icon tint, name
 * colour and icon image from the item's type, icon type and search weight.
 */
package app.mapsearch

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MapSearchItemBinding
import com.brilator.module.common.ProgressHelper
import com.brilator.module.ui.search.MapSearchFragment
import com.brilator.module.ui.search.poi.MapSearchPoi
import com.brilator.utils.AppConfig
import com.brilator.views.sanhu.R

class MapSearchAdapter(mapSearchFragment: MapSearchFragment) : ListAdapter<MapSearchPoi, MapSearchAdapter.PoiViewHolder>(object : DiffUtil.ItemCallback<MapSearchPoi>() {
    override fun areItemsTheSame(oldItem: MapSearchPoi, newItem: MapSearchPoi): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: MapSearchPoi, newItem: MapSearchPoi): Boolean {
        // Equal items with a different colorSpan count as changed, so they are rebound and the
        // span is drawn again.
        return oldItem == newItem && oldItem.colorSpan == newItem.colorSpan
    }
}) {


    private val fragment: MapSearchFragment
    override fun onBindViewHolder(holder: PoiViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun createViewHolder(parent: ViewGroup, fragment: MapSearchFragment): PoiViewHolder {
        // The !! makes a null inflation result fail here, when the holder is created.
        val binding: MapSearchItemBinding = MapSearchItemBinding.inflate(ProgressHelper.instance.inflateLayout(parent, R.layout.mapsearch_item))!!
        return PoiViewHolder(binding, fragment)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiViewHolder {
        return createViewHolder(parent, fragment)
    }

    class PoiViewHolder(private val binding: MapSearchItemBinding, private val fragment: MapSearchFragment) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(poi: MapSearchPoi) {

            // Both branches set state because holders are recycled. Without the else, a tint left
            // from an earlier row would stay on an itemType "1" row.
            if (poi.itemType != "1") {
                binding.iconView.setColorFilter(Color.parseColor("#529fe5"))
            } else {
                binding.iconView.clearColorFilter()
            }
            // A weight of Int.MAX_VALUE gets the highlight colour; every other weight uses
            // colorSettingsText.
            if (poi.searchNameWeight == Int.MAX_VALUE) {
                binding.nameView.setTextColor(Color.parseColor("#529fe5"))
            } else {
                binding.nameView.setTextColor(ContextCompat.getColor(binding.nameView.getContext(),
                    R.color.colorSettingsText))
            }
            binding.setPoiItem(poi)
            // The position is captured at bind time and is not updated if the item moves without a
            // rebind.
            binding.setPosition(getBindingAdapterPosition())
            binding.setLifecycleOwner(fragment.getViewLifecycleOwner())
            binding.setFragment(fragment)
            binding.executePendingBindings()
            // Runs after executePendingBindings, so this image replaces any image set by binding
            // expressions in that pass. itemType "1" with iconType 40 uses the gao mipmap. All
            // other cases look up iconType in AppConfig.iconResources through MapSearch.safeGet.
            if (poi.itemType == "1" && poi.iconType == 40) {
                binding.iconView.setImageResource(R.mipmap.gao)
            } else {
                binding.iconView.setImageResource(MapSearch.safeGet(AppConfig.iconResources, poi.iconType))
            }
        }
    }

    init {
        fragment = mapSearchFragment
    }
}
