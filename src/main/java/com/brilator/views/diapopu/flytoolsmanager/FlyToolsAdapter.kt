/*
 * Lists FlightMapLeftItem entries, each with a switch, an icon and a drag handle. Pressing the
 * handle starts an ItemTouchHelper drag. The drag reorders data through moveItem, saves through
 * FlightMapLeftMenu.saveItems, and reports the visible items plus the moved item to callback. A
 * user toggle of the switch updates isShow, saves and reports in the same way. The touch helper is
 * attached in setNewInstance, so the adapter must already be attached to a RecyclerView when its
 * list is set.
 */
package com.brilator.views.diapopu.flytoolsmanager

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.utils.ToastUtil
import com.brilator.views.fragment.flightmap.FlightMapLeftItem
import com.brilator.views.fragment.flightmap.FlightMapLeftMenu
import com.brilator.views.sanhu.R
import app.databinding2.ItemSwitchBinding
import java.util.function.BiConsumer as BiCallback
import java.util.Collections

class FlyToolsAdapter : BindingQuickAdapter<FlightMapLeftItem, ItemSwitchBinding>(R.layout.item_taskmanager){

    // Vertical drag-to-reorder only, swiping is disabled
    private val touchHelper: ItemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            return makeMovementFlags(
                ItemTouchHelper.DOWN or ItemTouchHelper.UP,
                0
            )
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // The reorder happens before saving and reporting, so both see the new order.
            moveItem(viewHolder.adapterPosition, target.adapterPosition)
            FlightMapLeftMenu.saveItems()
            callback?.accept(
                data.filter { it.isShow },
                data[target.layoutPosition]
            )
            return true
        }

        // Never reached in practice, because getMovementFlags gives no swipe directions.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            LogUtils.d("onSwiped")
        }
    })

    /**
     * Receives the currently shown items and the item that changed.
     */
    private var callback: BiCallback<List<FlightMapLeftItem>, FlightMapLeftItem>? =
        null



    @SuppressLint("ClickableViewAccessibility")
    private fun startDragOnTouch(
        holder: BaseViewHolder,
        v: View?,
        e: MotionEvent
    ): Boolean {
        // Only the initial press starts a drag. Returning true consumes every touch on the handle.
        if (e.action == MotionEvent.ACTION_DOWN) {
            touchHelper.startDrag(holder)
        }
        return true
    }

    // Only user toggles are handled; items with a non-zero showType cannot be switched on
    private fun onItemCheckedChanged(
        item: FlightMapLeftItem,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // The isPressed check ignores changes made from code, such as the isChecked assignment in
        // onBindingConvert. A recycled view still carries the listener for its previous item until
        // the new one is set.
        if (buttonView.isPressed) {
            if (item.showType == 0) {
                item.isShow = isChecked
                FlightMapLeftMenu.saveItems()
                callback?.accept(
                    data.filter { it.isShow },
                    item
                )
            } else {
                // The switch is reset and nothing is saved or reported.
                buttonView.isChecked = false
                ToastUtil.getDefault().showToast("暂时不可用,请联系管理员")
            }
        }
    }

    // Moves the item one step at a time so the items in between keep their order
    fun moveItem(fromPosition: Int, toPosition: Int) {
        // Example: moving from 1 to 3 swaps (1,2) then (2,3). The item lands at 3, and the old
        // items at 2 and 3 shift to 1 and 2. When both positions are equal, neither loop runs.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(data, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(data, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindingConvert(
        binding: ItemSwitchBinding,
        item: FlightMapLeftItem,
        holder: BaseViewHolder
    ) {
        binding.switchView.isChecked = item.isShow
        binding.titleText.text = item.name
        // The icon comes from FlightMapLeftMenu.getIconRes, using the item's alias and true.
        binding.iconView.setImageResource(FlightMapLeftMenu.getIconRes(item.alias,true))
        binding.arrowView.setOnTouchListener { v, e ->
            startDragOnTouch(
                holder,
                v,
                e
            )
        }
        binding.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemCheckedChanged(
                item,
                buttonView,
                isChecked
            )
        }
    }

    /**
     * Pass null to stop receiving reports.
     */
    fun setCallback(iCell: BiCallback<List<FlightMapLeftItem>, FlightMapLeftItem>?) {
        this.callback = iCell
    }

    override fun setNewInstance(list: MutableList<FlightMapLeftItem>?) {
        super.setNewInstance(list)
        // This runs on every new list. It uses the adapter's recyclerView, so it must follow
        // attaching the adapter.
        touchHelper.attachToRecyclerView(recyclerView)
    }

}
