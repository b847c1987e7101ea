/*
 * Shows a mixed list of BaseScannerData in a RecyclerView, with one view holder type for each
 * handled SourceType. getItemViewType turns an item's source type into an index, and
 * onCreateViewHolder maps that index back to build the matching holder. Diffing treats items with
 * the same source type and sorted number as the same row. Any non-empty payload makes the holder
 * rebind the whole item.
 */
package scanner

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.vellerio.remotescanner.utils.log
import com.vellerio.remotescanner.vo.BaseScannerData
import com.vellerio.remotescanner.vo.ScannerClickEvent
import com.vellerio.remotescanner.vo.SourceType

class ScannerAdapter(
    private val listener: ((event: ScannerClickEvent, point: BaseScannerData?) -> Unit)
) : ListAdapter<BaseScannerData, ScannerViewHolder<*>>(diffCallback) {

    init {
        // Stable ids are off, so rows are matched through the diff callback rather than item ids.
        setHasStableIds(false)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BaseScannerData>() {
            // Both source type and sortedNum must match, so equal numbers from different sources
            // stay separate rows.
            override fun areItemsTheSame(oldItem: BaseScannerData, newItem: BaseScannerData): Boolean {
                return oldItem.sourceType == newItem.sourceType
                        && oldItem.sortedNum() == newItem.sortedNum()
            }

            override fun areContentsTheSame(oldItem: BaseScannerData, newItem: BaseScannerData): Boolean {
                return oldItem.sortedTimestamp() == newItem.sortedTimestamp()
                        && oldItem == newItem
            }

            // Returns true as a marker payload when the distance or the timestamp changed;
            // otherwise it defers to the base method, which returns null and so asks for a full
            // rebind. With a non-empty payload, the default item animator can reuse the same
            // holder rather than crossfading two.
            override fun getChangePayload(
                oldItem: BaseScannerData,
                newItem: BaseScannerData
            ): Any? {
                return if (oldItem.sortedDistance() == newItem.sortedDistance()
                    && oldItem.sortedTimestamp() == newItem.sortedTimestamp()
                ) super.getChangePayload(oldItem, newItem)
                else
                    true
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the source type's index in SourceType, and onCreateViewHolder turns it
        // back with fromIndex.
        return SourceType.indexOf(getItem(position).sourceType)
    }

    override fun onBindViewHolder(holder: ScannerViewHolder<*>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: ScannerViewHolder<*>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads go to the base method, which calls the two-argument overload; any payload
        // also ends in bind, so both paths redraw the whole row.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScannerViewHolder<*> {
        val sourceType = SourceType.fromIndex(viewType)
        log("ScannerAdapter", "onCreateViewHolder sourceType:$sourceType viewType:$viewType")
        // A source type with no case here throws, so each new SourceType needs its own holder
        // before items of that type reach the list.
        return when (sourceType) {
            SourceType.TYPE_5G_A -> Source5GHolder.create(parent, listener)
            SourceType.TYPE_WIFI_BEACON -> WifiBeaconHolder.create(parent, listener)
            SourceType.TYPE_ADS_B -> AdsbHolder.create(parent, listener)
            SourceType.TYPE_BEIDOU -> BeiDouHolder.create(parent, listener)
            else -> throw IllegalArgumentException("未找到 $sourceType 对应的 ViewHolder")
        }
    }
}
