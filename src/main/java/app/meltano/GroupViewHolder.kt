/*
 * Binds one group header row of a map item list: a checkbox that selects the whole group, plus a
 * nested RecyclerView that shows the group's members through a new child MapItemAdapter. The
 * parent adapter, this holder and the child adapter all share the same selectedPointIds map, so a
 * check made at either level is seen at the other. The group checkbox writes every member into or
 * out of that map and asks the parent adapter to rebind this row. The child adapter reports
 * single-point changes back through a callback that recomputes the group checkbox.
 */
package app.meltano

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FlightPointGroupBinding
import com.brilator.module.common.DividerItemDecoration
import com.brilator.module.common.ProgressHelper
import com.brilator.module.di.persistence.mapping.MapItem
import com.brilator.module.ui.meltano.FlightItemViewModel
import com.brilator.views.sanhu.R

class GroupViewHolder(
    private val binding: FlightPointGroupBinding,
    private val viewLifecycleOwner: LifecycleOwner,
    private val layerType: String?,
    private val selectedPointIds: LinkedHashMap<String, MapItem>,
    private val viewModel: FlightItemViewModel?,
    private val adapter: MapItemAdapter
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Derives the group checkbox from the shared map. It is checked only when no member is missing
     * from the map, so a group of three with two selected stays unchecked. A null or empty
     * groupItems list counts as checked.
     */
    private fun bindCheckState(
        selectedPointIds: LinkedHashMap<String, MapItem>,
        item: MapItem,
        adapter: MapItemAdapter
    ) {
        // The old listener is detached first so that setting isChecked below does not fire it and
        // rewrite the selection.
        binding.selectBox.setOnCheckedChangeListener(null)
        binding.selectBox.visibility = View.VISIBLE
        val notSelectedItem = item.groupItems?.firstOrNull {
            !selectedPointIds.containsKey(it.flyElementId)
        }
        binding.selectBox.isChecked = notSelectedItem == null
        binding.selectBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            if(isChecked){
                item.groupItems?.forEach {
                    // Entries are keyed by flyElementId, so re-adding a member that is already
                    // selected just overwrites its entry.
                    selectedPointIds[it.flyElementId!!] = it
                }
            }else{
                item.groupItems?.forEach {
                    selectedPointIds.remove(it.flyElementId)
                }
            }
            // Posted rather than called inline so the parent adapter is notified after the
            // checkbox callback returns. The rebind then rebuilds the child list with the new
            // selection.
            compoundButton.post {
                adapter.notifyItemChanged(bindingAdapterPosition)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bind(item: MapItem) {
        bindCheckState(selectedPointIds, item, adapter)
        // A new child adapter is built on every bind. Its callback runs after a child point's
        // selection is rebound, which keeps the group checkbox in step with its members.
        val itemPointAdapter =
            MapItemAdapter(layerType, selectedPointIds, viewModel, viewLifecycleOwner) {
                bindCheckState(selectedPointIds, item, adapter)
            }
        binding.pointList.adapter = itemPointAdapter
        // Copied from the parent so the nested list follows the same setting.
        itemPointAdapter.sharePermission = adapter.sharePermission
        itemPointAdapter.submitList(item.groupItems)
        // With no animator and nested scrolling off, the inner list changes without item
        // animations and leaves scrolling to the outer list.
        binding.pointList.itemAnimator = null
        binding.pointList.isNestedScrollingEnabled = false
        // Holders are recycled, so the divider is added only on the first bind and then kept.
        if (binding.pointList.itemDecorationCount == 0) {
            if (item.groupName.isNullOrEmpty()) {
                val spacingDecoration =
                    DividerItemDecoration(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.divier_grey
                        )
                    )
                binding.pointList.addItemDecoration(spacingDecoration)
            } else {
                val spacingDecoration =
                    DividerItemDecoration(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.divier_grey
                        )
                    )
                binding.pointList.addItemDecoration(spacingDecoration)
            }
        }

        // Indent the point list when the group has a name
        val layoutParams = binding.pointList.layoutParams
        if (layoutParams != null && layoutParams is ConstraintLayout.LayoutParams) {
            // The margin is 13 dp when the group has a name and 0 otherwise. The params are
            // reassigned so the view lays out again with the new margin.
            layoutParams.marginStart = if(!item.groupName.isNullOrEmpty()){
                ProgressHelper.instance.dpToPxInt(13)
            }else{
                0
            }
            binding.pointList.layoutParams = layoutParams
        }
        // executePendingBindings applies the variables at once, so the row shows this item's data
        // before RecyclerView measures it rather than on a later frame.
        binding.setMapItem(item)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()
    }

    companion object {
        /**
         * Inflates the group row layout under parent and hands over the parent adapter, which the
         * holder uses for its checkbox refresh and for sharePermission.
         */
        fun create(
            parent: ViewGroup,
            viewLifecycleOwner: LifecycleOwner,
            layerType: String?,
            selectedPointIds: LinkedHashMap<String, MapItem>,
            viewModel: FlightItemViewModel?,
            itemPointAdapter: MapItemAdapter
        ): GroupViewHolder {
            val binding = FlightPointGroupBinding.bind(
                ProgressHelper.instance.inflateLayout(
                    parent,
                    R.layout.flightitem_point_group
                )
            )
            return GroupViewHolder(
                binding, viewLifecycleOwner, layerType, selectedPointIds, viewModel, itemPointAdapter
            )
        }
    }
}
