/*
 * Binds MachineModel items into item_ry_model_set rows that show the aircraft name. Taps on a row
 * go to a single optional click listener, which both setters replace.
 */
package app.machine

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.entities.MachineModel
import com.brilator.views.sanhu.R

class MachineModelAdapter : BaseQuickAdapter<MachineModel, BaseViewHolder>(R.layout.item_ry_model_set) {
    private var listener: OnItemClickListener2? = null

    @SuppressLint("ClickableViewAccessibility")
    protected override fun convert(holder: BaseViewHolder, item: MachineModel) {
        holder.setText(R.id.tv_name, item.getAircraft())
        // The listener is looked up, and the position read, when the tap happens. So a listener
        // set after binding still receives the tap, and the position reflects later moves or is
        // NO_POSITION.
        holder.getView<View>(R.id.ll_item)
            .setOnClickListener(View.OnClickListener({ view ->
                if (this@MachineModelAdapter.listener != null) this@MachineModelAdapter.listener!!.onItemClick(
                    item,
                    holder.getAdapterPosition())
            }))
    }

    /**
     * Passing null stops further taps from being forwarded.
     */
    fun setMOnItemClickListener(onItemClickListener: OnItemClickListener2?) {
        listener = onItemClickListener
    }

    fun setmOnItemlickListener(mOnItemClickListener: OnItemClickListener2) {
        listener = mOnItemClickListener
    }

    interface OnItemClickListener2 {
        fun onItemClick(machineModel: MachineModel?, position: Int)
    }


}
