/*
 * Binds NaipRwy rows. convert shows the designator with length, width and unit, then the surface
 * composition, strength and remark, writing "无" for any of those three that are empty. At
 * construction it also loads every NaipRwyDirection record from the DAO session into directions.
 */
package airport

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.entities.NaipRwy
import com.brilator.entities.NaipRwyDirection
import com.brilator.entities.daoutil.DBController
import com.brilator.utils.StringUtils
import com.brilator.views.sanhu.R

/*
* 跑道信息Adapter
* 类型：数据适配器
* */
class RunwayAdapter(layoutResId: Int, data: MutableList<NaipRwy>?
)
    : BaseQuickAdapter<NaipRwy, BaseViewHolder>(layoutResId, data) {

    /**
     * Starts as an empty list, so if the load below throws, the exception is printed and
     * directions stays empty rather than null.
     */
    private var directions: MutableList<NaipRwyDirection>? = ArrayList()
    init {
        try {
            // The load runs synchronously on whatever thread constructs the adapter.
            directions = DBController.getDaoSession().getNaipRwyDirectionDao()
                .loadAll()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun convert(helper: BaseViewHolder, naipRwy: NaipRwy) {
        val runway = naipRwy.getTxt_desig() ?: ""
        val lenth: String = naipRwy.getVal_len().toString()
        val width: String = naipRwy.getVal_wid().toString()
        val unt: String = naipRwy.getUom_dim_rwy() ?: ""
        // Designator "18/36", length 3200, width 45 and unit "M" give "18/36(3200*45M)". A null
        // designator or unit becomes "".
        helper.setText(R.id.tv_airport_runway_num, "$runway($lenth*$width$unt)") //跑道的名字和长宽
        // Composition, strength and remark all follow the same rule: the value is shown when
        // StringUtils.isNotEmpty accepts it, otherwise "无".
        if (StringUtils.isNotEmpty(naipRwy.getCode_composition())) {
            helper.setText(R.id.tv_airport_runway_daomian, naipRwy.getCode_composition())
        } else {
            helper.setText(R.id.tv_airport_runway_daomian, "无")
        }
        if (StringUtils.isNotEmpty(naipRwy.getCode_strength())) {
            helper.setText(R.id.tv_airport_runway_typet, naipRwy.getCode_strength())
        } else {
            helper.setText(R.id.tv_airport_runway_typet, "无")
        }
        if (StringUtils.isNotEmpty(naipRwy.getTxt_rmk())) {
            helper.setText(R.id.tv_desprition, naipRwy.getTxt_rmk())
        } else {
            helper.setText(R.id.tv_desprition, "无")
        }
    }

}
