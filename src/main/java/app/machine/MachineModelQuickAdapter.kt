/*
 * Binds MachineModelQuick items into item_ry_model_set rows labelled with the item's number and
 * aircraft. Taps on a row go to one optional listener, which both setters overwrite.
 */
package app.machine

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.entities.MachineModelQuick
import com.brilator.views.sanhu.R

class MachineModelQuickAdapter :
    BaseQuickAdapter<MachineModelQuick, BaseViewHolder>(R.layout.item_ry_model_set) {
    private var listener: OnItemClickListener2? = null

    @SuppressLint("ClickableViewAccessibility")
    protected override fun convert(holder: BaseViewHolder, item: MachineModelQuick) {
        // The label is num followed by aircraft in parentheses. For example, num 3 with aircraft
        // A1 shows 3(A1).
        holder.setText(R.id.tv_name, item.num.toString() + "(" + item.aircraft + ")")
        // Works like MachineModelAdapter: the listener and position are read at tap time, and a
        // tap does nothing while no listener is set.
        holder.getView<View>(R.id.ll_item)
            .setOnClickListener(View.OnClickListener({ view ->
                if (this@MachineModelQuickAdapter.listener != null) this@MachineModelQuickAdapter.listener!!.onItemClick(
                    item, holder.getAdapterPosition()
                )
            }))
    }

    fun setMOnItemClickListener(onItemClickListener: OnItemClickListener2?) {
        listener = onItemClickListener
    }

    /**
     * Non-null variant; otherwise the same as setMOnItemClickListener.
     */
    fun setmOnItemlickListener(mOnItemClickListener: OnItemClickListener2) {
        listener = mOnItemClickListener
    }

    interface OnItemClickListener2 {
        fun onItemClick(machineModelQuick: MachineModelQuick?, position: Int)
    }


}
