/*
 * Binds NavaidItem rows for a runway end's navigation aids through BaseQuickAdapter.convert. Each
 * row shows the aid's name, its frequency followed by its unit, and either a VOR or an NDB label
 * and icon. NavaidItem's getters replace null or empty values with defaults, so convert never
 * receives a null text.
 */
package airport

import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.views.sanhu.R

/**
 * 跑道端-导航设备适配器
 */
class NavaidAdapter(layoutResId: Int, data: MutableList<NavaidItem>?,) : BaseQuickAdapter<NavaidAdapter.NavaidItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: NavaidItem) {
        // 导航设备名称
        helper.setText(R.id.tv_airport_runway_nav_name, item.name)

        // 根据类型显示不同信息
        helper.setText(R.id.tv_navgation_location, item.frequencyDisplay)
        var iv: ImageView = helper.getView(R.id.iv_runway_nav)
        // Only the exact string "VOR" selects the VOR label and icon; any other type, including an
        // empty one, is shown as NDB.
        if (item.type == "VOR") {
            helper.setText(R.id.tv_navgation_loc, "VOR频率:")
            iv.setImageDrawable(ContextCompat.getDrawable(helper.itemView.context, R.drawable.vor))
        } else { // NDB
            helper.setText(R.id.tv_navgation_loc, "NDB频率:")
            iv.setImageDrawable(ContextCompat.getDrawable(helper.itemView.context, R.drawable.ndb))
        }
    }

    // 导航设备数据类
    class NavaidItem {
        var type: String? = null
            get() = if(TextUtils.isEmpty(field)) "" else field
        var name: String? = null
            get() = if(TextUtils.isEmpty(field)) "" else field
        /**
         * An empty or null frequency reads as "0".
         */
        var frequency: String? = null
            get() = if(TextUtils.isEmpty(field)) "0" else field
        var unit: String? = null
            get() = if(TextUtils.isEmpty(field)) "" else field

        /**
         * Joins frequency and unit with no separator: "113.6" and "MHz" give "113.6MHz", and both
         * unset give "0".
         */
        val frequencyDisplay: String
            get() = "$frequency$unit"
    }
}
