/*
 * Shows one MapItem row in a RecyclerView. bind chooses the leading icon from the item's layer and
 * element types. When the adapter allows sharing, it also shows a share or send status label. It
 * then passes the item and view model to the data-binding layout. The selection map is shared by
 * reference with the adapter: checking a box adds the item under its flyElementId, and unchecking
 * removes it. Either change makes the adapter refresh this row with a "childType" payload. create
 * inflates the layout and wraps it in this holder.
 */
package app.meltano

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.brilator.module.common.ProgressHelper
import com.brilator.module.di.persistence.mapping.MapItem
import com.brilator.module.ui.meltano.FlightItemViewModel
import com.brilator.utils.AppConfig
import com.brilator.views.sanhu.R
import app.databinding2.FlightItemPointBinding

/**
 * selectedPointIds is the caller's own map, not a copy, so checkbox changes made here are seen by
 * its owner.
 */
class PointItemViewHolder(      
    private val binding: FlightItemPointBinding,        
    private val viewLifecycleOwner: LifecycleOwner,
    private val layerType: String?,
    private val selectedPointIds: LinkedHashMap<String, MapItem>,      
    private val viewModel: FlightItemViewModel?,  
    private val adapter: MapItemAdapter
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item:MapItem){        
        when(item.layerType){
            "1" ->{
                // Falls back to 0 when points is null or empty, or when the icon type is null,
                // empty or not a number. Those failures are caught below.
                var iconId = 0
                try {
                    val flightPoint = item.points!![0]
                    val icon_type = flightPoint.iconType
                    if (icon_type != null) {
                        if (icon_type.length != 0) {
                            iconId = Integer.parseInt(flightPoint.iconType!!)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // getOrElse guards against an index outside pointIcons, including a negative
                // parsed value, and falls back to the first icon.
                binding.iconOne.setImageResource(AppConfig.pointIcons.getOrElse(iconId) { AppConfig.pointIcons[0] })
            }
            "2","3" -> {
                // Element types 2 and 4 use the round icon. Every other element type in layers 2
                // and 3 uses the polygon icon.
                if (item.elementType == "2" || item.elementType == "4") {
                    binding.iconOne.setImageResource(R.drawable.round)
                } else {
                    binding.iconOne.setImageResource(R.drawable.polygon)
                }
            }
            "4" -> binding.iconOne.setImageResource(R.mipmap.gao)
        }
        (binding.iconOne.layoutParams as? RelativeLayout.LayoutParams)?.run {
            // The final margin is the one bindSelection sets next: 0 for jsonType 1 and 10 dp
            // otherwise.
            marginStart = if (item.jsonType == "1") ProgressHelper.instance.dpToPxInt(15) else 0
        }

        bindSelection(selectedPointIds, item, adapter)
        //通过jsonType控制显示为未分享，已分享等
        if(adapter.sharePermission){
            if(item.jsonType == "2"){
                binding.iconTwo.visibility = View.GONE
                binding.nameText.visibility = View.VISIBLE
                if(item.belongUser.isEmpty()){
                    val sendStr = if (item.isShared) "[共享]" else "[未共享]"
                    binding.nameText.text = sendStr
                    // With no owner, the whole label is colored: the shared color when shared, the
                    // title color otherwise.
                    binding.nameText.setTextColor(ContextCompat.getColor(itemView.context, if (item.isShared) R.color.plotting_shared_color else R.color.title))
                }else{
                    val sendStr = if (item.isShared) "[共享]" else "[未共享]"
                    // With an owner, only the owner-name prefix is colored. For example, owner
                    // "abc" plus "[共享]" gets a span over characters 0 to 3, and the tag keeps the
                    // view's current text color.
                    val spannableString = SpannableString(item.belongUser+sendStr)
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.plotting_shared_color)),
                        0,
                        item.belongUser.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.nameText.text = spannableString
                }
            }else  if(item.jsonType == "3"){
                binding.iconTwo.visibility = View.GONE
                binding.nameText.visibility = View.VISIBLE
                if(item.belongUser.isEmpty()){
                    // Same layout as the shared case above, but driven by isSend.
                    val sendStr = if (item.isSend) "[下发]" else "[未下发]"
                    binding.nameText.text = sendStr
                    binding.nameText.setTextColor(ContextCompat.getColor(itemView.context, if (item.isSend) R.color.plotting_shared_color else R.color.title))
                }else{
                    val sendStr = if (item.isSend) "[下发]" else "[未下发]"
                    val spannableString = SpannableString(item.belongUser+sendStr)
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.plotting_shared_color)),
                        0,
                        item.belongUser.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.nameText.text = spannableString
                }
            }else{
                binding.iconTwo.visibility = View.VISIBLE
                binding.nameText.visibility = View.GONE
            }
        }else{
            binding.iconTwo.visibility = View.GONE
            binding.nameText.visibility = View.GONE
        }

        // Data binding runs last so the layout's expressions see this item and view model.
        // executePendingBindings applies them now rather than on the next frame, so a recycled row
        // does not briefly show old content.
        binding.apply {
            setMapItem(item)
            setViewModel(this@PointItemViewHolder.viewModel)
            lifecycleOwner = viewLifecycleOwner
            executePendingBindings()
        }
    }

    fun bindSelection(selectedPointIds: LinkedHashMap<String, MapItem>, item: MapItem, adapter: MapItemAdapter) {
        // Only jsonType 1 rows can be selected.
        binding.checkBox.visibility = if (item.jsonType == "1") View.VISIBLE else View.GONE
        // The old listener is removed before isChecked is set. Otherwise, restoring the state of a
        // recycled row would fire the previous item's listener and change the selection map.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = selectedPointIds.contains(item.flyElementId)
        binding.checkBox.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                selectedPointIds[item.flyElementId!!] = item
            } else {
                selectedPointIds.remove(item.flyElementId)
            }
            // Posting delays the refresh until after the click has been handled, instead of
            // notifying the adapter inside the callback. The "childType" payload marks this as a
            // partial update for the adapter.
            button.post { adapter.notifyItemChanged(bindingAdapterPosition, "childType") }
        }

        binding.iconOne.let {
            (it.layoutParams)?.let {
                if (it is RelativeLayout.LayoutParams) (it).let{
                    // Rows without a checkbox are indented 10 dp, and rows with one get no margin.
                    // Reassigning layoutParams makes the view apply the new margin.
                    it.marginStart = if(item.jsonType != "1")ProgressHelper.instance.dpToPxInt(10) else 0
                    binding.iconOne.layoutParams = it
                }
            }
        }

    }

    companion object {
        fun create(
            parent: ViewGroup,
            viewLifecycleOwner: LifecycleOwner,
            layerType:String?,
            selectedPointIds: LinkedHashMap<String, MapItem>,
            viewModel: FlightItemViewModel?,
            adapter: MapItemAdapter
        ): PointItemViewHolder {
            // Inflates the row layout against parent and binds the generated binding class to the
            // resulting view.
            val binding = ProgressHelper.instance.inflateLayout(
                parent,
                R.layout.flightitem_point_item
            ).run { FlightItemPointBinding.bind(this) }

            return PointItemViewHolder(
                binding, viewLifecycleOwner,layerType, selectedPointIds, viewModel, adapter
            )
        }
    }

}
