/*
 * Binds obstacle entries to rows through a view-binding quick adapter, showing each obstacle's
 * name and its longitude/latitude, and forwards taps on a row to one optional listener with the
 * item and its position.
 */
package airportlist

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import app.databinding2.ConstraintItemBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.beans.airport.ThBarriersBean
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter
import com.brilator.views.sanhu.R

/**
 * 障碍物
 */
class ObstacleAdapter(
    private val mActivity: Activity,
    layoutResId: Int,
    data: List<ThBarriersBean>?
) :
    BindingQuickAdapter<ThBarriersBean, ConstraintItemBinding>(R.layout.recycle_item_navigable_airport_obstacles) {



    @SuppressLint("SetTextI18n")
    override fun onBindingConvert(
        binding: ConstraintItemBinding,
        item: ThBarriersBean,
        holder: BaseViewHolder
    ) {
        binding.subtitleText.text = item.barName
        // Missing values show as "-"; for example, longitude 113.2 with no latitude gives
        // "113.2/-".
        binding.titleText.text =
            (item.longitude ?: "-") + "/" + (item.latitude ?: "-")

        holder.getView<View>(
            R.id.cs
        ).setOnClickListener {
            if (onItemClickListener != null) {
                // The position is read at tap time; with no listener set, taps are ignored.
                onItemClickListener!!.onItemClick(
                    item, holder.adapterPosition
                )
            }
        }



    }




    private var onItemClickListener: OnItemClickListener2? = null

    /**
     * Both setters write the same field, and this one also accepts null to remove the listener.
     */
    fun setMOnItemClickListener(listener: ObstacleAdapter.OnItemClickListener2?) {
        onItemClickListener = listener
    }

    fun setmOnItemlickListener(mOnItemClickListener: OnItemClickListener2) {
        onItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener2 {
        fun onItemClick(
            thBarriersBean: ThBarriersBean,
            position: Int
        )
    }


}
