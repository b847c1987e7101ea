/*
 * Lists airport regulation entries by name through a view-binding quick adapter and passes the
 * tapped item with its current position to one optional listener.
 */
package airportlist

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import app.databinding2.IconTitleItemBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.beans.airport.RulePathBean
import com.brilator.utils.setThrottleClickListener
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter
import com.brilator.views.sanhu.R

/**
 * 机场细则
 */
class RegulationAdapter(
    private val mActivity: Activity,
    layoutResId: Int,
    data: List<RulePathBean>?
) :
    BindingQuickAdapter<RulePathBean, IconTitleItemBinding>(R.layout.recycle_item_navigable_airport_regulations) {


    @SuppressLint("SetTextI18n")
    override fun onBindingConvert(
        binding: IconTitleItemBinding,
        item: RulePathBean,
        holder: BaseViewHolder
    ) {

        // Only the name is bound from the item.
        binding.title.text = item.name


        // Uses the throttled click helper on the row container, unlike the obstacle list's plain
        // click listener; with no listener set, the tap does nothing.
        holder.getView<View>(
            R.id.cs
        ).setThrottleClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(
                    item, holder.adapterPosition
                )
            }
        }



    }



    private var onItemClickListener: OnItemClickListener2? = null

    /**
     * Both setters assign the same field, and this nullable one can also clear it.
     */
    fun setMOnItemClickListener(listener: OnItemClickListener2?) {
        onItemClickListener = listener
    }

    fun setmOnItemlickListener(mOnItemClickListener: OnItemClickListener2) {
        onItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener2 {
        fun onItemClick(
            thBarriersBean: RulePathBean,
            position: Int
        )
    }


}
