/*
 * Shows one list row per taxiway record through BaseQuickAdapter, which calls convert for each
 * bound item. An empty field shows a placeholder text instead of a blank.
 */
package airport;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilator.entities.GaapTaxiWay;
import com.brilator.utils.StringUtils;
import com.brilator.views.sanhu.R;

import java.util.List;

/**
 * 滑行道资料列表
 */

public class TaxiWayAdapter extends BaseQuickAdapter<GaapTaxiWay, BaseViewHolder> {

    private List<GaapTaxiWay> taxiWays;

    public TaxiWayAdapter(int layoutResId, List<GaapTaxiWay> data) {
        super(layoutResId, data);
        // Holds the same list reference that was handed to the base adapter, so both see the same
        // records.
        this.taxiWays = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GaapTaxiWay item) {
        helper.setText(R.id.tv_huaxing_num_show, StringUtils.isNotEmpty(item.getTaxiway_num()) ? item.getTaxiway_num() : "无");
        helper.setText(R.id.tv_huaxing_type_show, StringUtils.isNotEmpty(item.getSurface_type()) ? item.getSurface_type() : "无");
        // The length gets an "m" suffix only when present, so "2400" shows as "2400m".
        helper.setText(R.id.tv_huaxing_size_show, StringUtils.isNotEmpty(item.getLength()) ? item.getLength() + "m" : "无");
        // PCN uses a different placeholder from the other three fields.
        helper.setText(R.id.tv_huaxing_pcn_show, StringUtils.isNotEmpty(item.getPcn()) ? item.getPcn() : "不适用");
    }
}
