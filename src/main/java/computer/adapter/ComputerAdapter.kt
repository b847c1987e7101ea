/*
 * Shows ComputerBean items in a BaseQuickAdapter list, where convert puts each bean's name in a
 * text view and, when a picture value exists, an image in an image view.
 */
package computer.adapter

import android.app.Activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.beans.ComputerBean
import com.brilator.views.sanhu.R

class ComputerAdapter(
    private val mActivity: Activity, layoutResId: Int, data: MutableList<ComputerBean>?
) : BaseQuickAdapter<ComputerBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ComputerBean) {
        holder.setText(R.id.compute_top_name, item.name)
        // pic is turned into an Int with toInt and used as an image resource id; when pic is null
        // the image view is left untouched and keeps its previous image.
        item.pic?.let { holder.setImageResource(R.id.compute_top_iv, it.toInt()) }
    }

}
