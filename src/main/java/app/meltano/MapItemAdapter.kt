/*
 * Lists map items as two row kinds, group headers and single points, and routes each kind to its
 * own view holder. Both holder kinds receive this adapter, the shared selectedPointIds map and the
 * view model. Group headers build a nested instance of this adapter for their members. A partial
 * rebind carrying the "childType" payload refreshes only a point's selection and then calls
 * groupCheckedListener, which is how a nested adapter tells its group header to recompute its
 * checkbox. List diffs apply separate identity and content rules to headers and to points.
 */
package app.meltano

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brilator.module.di.persistence.mapping.MapItem
import com.brilator.module.ui.meltano.FlightItemViewModel

class MapItemAdapter(
    val layerType:String?,
    val selectedPointIds: LinkedHashMap<String, MapItem>,
    private val viewModel: FlightItemViewModel?,
    private val viewLifecycleOwner: LifecycleOwner,
    private var groupCheckedListener:()->Unit
) : ListAdapter<MapItem, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {

    /**
     * Read by the group holders and copied into each nested adapter they create.
     */
    var sharePermission: Boolean = true

    // Determine type
    override fun getItemViewType(position: Int): Int {
        // 1 marks a group header row and 0 a single point; onCreateViewHolder and onBindViewHolder
        // switch on these values.
        return if (getItem(position).groupHeader) 1 else 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (getItemViewType(position) == 1) {
            (holder as GroupViewHolder).bind(getItem(position))
        } else {
            (holder as PointItemViewHolder).bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            GroupViewHolder.create(
                parent,
                viewLifecycleOwner,
                layerType,
                selectedPointIds,
                viewModel,
                this,
            )
        } else {
            PointItemViewHolder.create(
                parent,
                viewLifecycleOwner,
                layerType,
                selectedPointIds,
                viewModel,
                this
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>,
    ) {
        // Only the first payload is checked. Any other payload, another holder type or an empty
        // list falls back to a full bind through the two-argument overload.
        if (payloads.isNotEmpty() && payloads[0] == "childType" && holder is PointItemViewHolder) {
            // 获取当前需要更新的点
            val point = getItem(position)
            holder.bindSelection(selectedPointIds, point, this)
            // Lets the owning group header re-derive its checkbox after this point's selection
            // changed.
            groupCheckedListener.invoke()
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<MapItem> =
            object : DiffUtil.ItemCallback<MapItem>() {
                override fun areItemsTheSame(
                    oldItem: MapItem,
                    newItem: MapItem,
                ): Boolean {
                    // Headers are matched by fileName. A point, or a pair mixing a header and a
                    // point, is matched by mapID and flyElementId together.
                    return if (oldItem.groupHeader && newItem.groupHeader) {
                        oldItem.fileName == newItem.fileName
                    } else {
                        oldItem.mapID == newItem.mapID && oldItem.flyElementId == newItem.flyElementId
                    }
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: MapItem,
                    newItem: MapItem,
                ): Boolean {
                    // A header counts as changed when its expanded state, name or member list
                    // differs, so a change among the members rebinds the header and with it the
                    // nested list. Points use MapItem equality.
                    return if (oldItem.groupHeader && newItem.groupHeader) {
                        oldItem.groupExpanded == newItem.groupExpanded &&
                                oldItem.groupName == newItem.groupName &&
                                oldItem.groupItems == newItem.groupItems
                    } else {
                        oldItem == newItem
                    }
                }
            }
    }
}
