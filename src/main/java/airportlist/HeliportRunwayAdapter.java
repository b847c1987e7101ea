/*
 * Binds each heliport row: it looks up the first TLOF record for the row's heliport id and the
 * first track-airport record for its airport id, then writes TLOF, FATO, safety area, apron,
 * taxiway and visual aid text onto the row's views. A status flag of 1 marks a feature as absent,
 * hiding its detail rows and showing 无 (none), and empty values also show 无. The looked-up tlof
 * and trackAirport are instance fields shared by every row, so a row with no match keeps what an
 * earlier row found. A null dao skips its lookup.
 */
package airportlist;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilator.entities.GaapHeliport;
import com.brilator.entities.GaapTlof;
import com.brilator.entities.GaapTrackAirport;
import com.brilator.entities.dao.GaapTlofDao;
import com.brilator.entities.dao.GaapTrackAirportDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.StringUtils;
import com.brilator.views.sanhu.R;

import java.util.List;

public class HeliportRunwayAdapter extends BaseQuickAdapter<GaapHeliport, BaseViewHolder> {
    /**
     * Taken from the shared database session at construction and queried by heliport id in
     * convert.
     */
    private GaapTlofDao tlofDao;
    /**
     * Queried by airport id only when non-null, with the first result going into trackAirport.
     */
    private GaapTrackAirportDao trackAirportDao;
    /**
     * Supplies the string resource that prefixes the FATO length label.
     */
    private Activity activity;
    /**
     * Last TLOF found; a row without a match reuses it, and the TLOF labels show 无 only while no
     * row has matched yet.
     */
    private GaapTlof tlof;
    private GaapTrackAirport trackAirport;

    /**
     * Only the TLOF dao is obtained here; convert checks both daos for null before querying.
     */
    public HeliportRunwayAdapter(Activity activity, int layoutResId, List<GaapHeliport> data) {
        super(layoutResId, data);
        this.activity = activity;
        this.tlofDao = DBController.getDaoSession().getGaapTlofDao();
    }

    @Override
    protected void convert(BaseViewHolder helper, GaapHeliport item) {
        try {
            // A null dao yields a null list, which the next check treats as no match; otherwise
            // the first TLOF for the heliport is kept.
            List<GaapTlof> gaapTlofs = tlofDao == null ? null : tlofDao.queryBuilder().where(GaapTlofDao.Properties.Heliport_id.eq(item.getHeliport_id())).list();
            if (gaapTlofs != null && !gaapTlofs.isEmpty()) {
                tlof = gaapTlofs.get(0);
            }
            List<GaapTrackAirport> gaapTrackAirports = trackAirportDao == null ? null : trackAirportDao.queryBuilder().where(GaapTrackAirportDao.Properties.Airport_id.eq(item.getAirport_id())).list();
            if (gaapTrackAirports != null && !gaapTrackAirports.isEmpty()) {
                trackAirport = gaapTrackAirports.get(0);
            }
        } catch (Exception e) {
            // Query failures are printed and logged, and binding goes on with the fields as they
            // stood.
            e.printStackTrace();
            LogUtil2.error("feifei===" + e);
        }
        if (item != null) {
            // A track type of 1 reads VFR; any other value reads IFR.
            helper.setText(R.id.airport_runway_fly_rule, item.getTrack_type().equals("1") ? "VFR(目视飞行规则)" : "IFR(仪表飞行规则)");
        }
        // While no TLOF has been found, all five TLOF labels show 无.
        if (tlof != null) {
            //tlof
            helper.setText(R.id.tv_airport_runway_tlof_height_show, tlof.getStandard_height() + "m");
            helper.setText(R.id.tv_airport_runway_tlof_size_show, StringUtils.isNotEmpty(tlof.getSize()) ? tlof.getSize() + "m" : "无");
            // Adds a percent sign only when the text lacks one: 2 becomes 2%, while 2% is left as
            // is.
            helper.setText(R.id.tv_airport_runway_tlof_gradient_show, StringUtils.isNotEmpty(tlof.getGradient()) ? tlof.getGradient().contains("%") ? tlof.getGradient() : tlof.getGradient() + "%" : "无");
            helper.setText(R.id.tv_airport_runway_tlof_type_show, StringUtils.isNotEmpty(tlof.getSurface_type()) ? tlof.getSurface_type() : "无");
            // Bearing strength is shown in tonnes (吨), e.g. 5 becomes 5吨.
            helper.setText(R.id.tv_airport_runway_tlof_bearing_strength_show, StringUtils.isNotEmpty(tlof.getBearing_strength()) ? tlof.getBearing_strength() + "吨" : "无");
        } else {
            helper.setText(R.id.tv_airport_runway_tlof_height_show, "无");
            helper.setText(R.id.tv_airport_runway_tlof_size_show, "无");
            helper.setText(R.id.tv_airport_runway_tlof_gradient_show, "无");
            helper.setText(R.id.tv_airport_runway_tlof_type_show, "无");
            helper.setText(R.id.tv_airport_runway_tlof_bearing_strength_show, "无");
        }
        //FATO
        helper.setText(R.id.tv_airport_runway_fato_type_show, StringUtils.isNotEmpty(item.getFato_type()) ? item.getFato_type().equals("1") ? "跑道型" : "非跑道型" : "无");
        // A FATO type of 1 is labelled 跑道型 (runway type), any other non-empty value 非跑道型
        // (non-runway type), and an empty value 无. Any type but 1, including null, hides the
        // identifier row and four FATO detail rows, shows the size row and takes the gradient from
        // fato_type_gradient; type 1 takes it from gradient and leaves visibility unchanged.
        if (!"1".equals(item.getFato_type())) {
            helper.getView(R.id.cs_fato_num_ishave).setVisibility(View.GONE);
            helper.getView(R.id.cs_airport_runway_fato_size_show).setVisibility(View.VISIBLE);
            helper.getView(R.id.cs_fato_one).setVisibility(View.GONE);
            helper.getView(R.id.cs_fato_two).setVisibility(View.GONE);
            helper.getView(R.id.cs_fato_three).setVisibility(View.GONE);
            helper.getView(R.id.cs_fato_four).setVisibility(View.GONE);
            helper.setText(R.id.tv_airport_runway_fato_gradient_show, StringUtils.isNotEmpty(item.getFato_type_gradient()) ? item.getFato_type_gradient().contains("%") ? item.getFato_type_gradient() : item.getFato_type_gradient() + "%" : "无");

        } else {
            helper.setText(R.id.tv_airport_runway_fato_gradient_show, StringUtils.isNotEmpty(item.getGradient()) ? item.getGradient().contains("%") ? item.getGradient() : item.getGradient() + "%" : "无");
        }
        // A recognition number status of 1 reads 无 (none); any other value reads 有 (present).
        if (item.getRecognition_num_status().equals("1")) {
            helper.setText(R.id.tv_airport_runway_fato_num_ishave_show, "无");
        } else {
            helper.setText(R.id.tv_airport_runway_fato_num_ishave_show, "有");
        }
        //跑道长度
        helper.setText(R.id.tv_airport_runway_fato_size_show, StringUtils.isNotEmpty(item.getFato_type_length()) ? item.getFato_type_length() + "m" : ":无");
        //设置识别号
        helper.setText(R.id.tv_airport_runway_fato_num_show, StringUtils.isNotEmpty(item.getRecognition_num()) ? item.getRecognition_num() + "" : "无");
        // The length label always starts with the airport_runway_long_base string, followed by the
        // length in metres or by 无.
        helper.setText(R.id.tv_airport_runway_fato_length_show, StringUtils.isNotEmpty(item.getLength()) ? activity.getString(R.string.airport_runway_long_base) + item.getLength() + "m" : activity.getString(R.string.airport_runway_long_base) + "无");
        helper.setText(R.id.tv_airport_runway_fato_width_show, StringUtils.isNotEmpty(item.getBreadth()) ? item.getBreadth() + "m" : "无");
        helper.setText(R.id.tv_airport_runway_safety_true_bearing_show, StringUtils.isNotEmpty(item.getTrue_bearing()) ? item.getTrue_bearing() + "°" : "无");
        helper.setText(R.id.tv_airport_runway_safety_suface_type_show, StringUtils.isNotEmpty(item.getSurface_type()) ? item.getSurface_type() : "无");
        //安全区
        if (item.getSafe_area_status().equals("1")) {
            //安全区无
            helper.getView(R.id.cs_safety_one).setVisibility(View.GONE);
            // A safe area status of 1 hides both safety detail rows and shows 无; any other value
            // shows the rows and fills in their size and surface type.
            helper.getView(R.id.cs_safety_two).setVisibility(View.GONE);
            helper.setText(R.id.tv_airport_runway_safety, "无");
        } else {
            //安全区为有
            helper.getView(R.id.cs_safety_one).setVisibility(View.VISIBLE);
            helper.getView(R.id.cs_safety_two).setVisibility(View.VISIBLE);
            // Each missing side becomes 0, so a length of 30 with no breadth reads 30*0m.
            helper.setText(R.id.tv_airport_runway_safety_size_show, (StringUtils.isNotEmpty(item.getSafe_area_length()) ? item.getSafe_area_length() : "0") + "*" + (StringUtils.isNotEmpty(item.getSafe_area_breadth()) ? item.getSafe_area_breadth() : "0") + "m");
            helper.setText(R.id.tv_airport_runway_safety_type_show, StringUtils.isNotEmpty(item.getSafe_area_surface_type()) ? item.getSafe_area_surface_type() : "无");
        }
        //停机坪表面类型
        helper.setText(R.id.tv_airport_runway_apron_type_show, StringUtils.isNotEmpty(item.getAirport_apron_surface_type()) ? item.getAirport_apron_surface_type() : "无");
        //停放状态
        helper.setText(R.id.tv_airport_runway_apron_status_show, StringUtils.isNotEmpty(item.getAirport_apron_stand_status()) ? item.getAirport_apron_stand_status() : "无");

        //滑行道-地面滑行道==== ---地面滑行道
        if (item.getGround_taxiway_status().equals("1")) {
            // A ground taxiway status of 1 hides its three detail rows; otherwise they are shown
            // and filled with the number, the width in metres and the surface type.
            helper.getView(R.id.cs_ground_taxiway_one).setVisibility(View.GONE);
            helper.getView(R.id.cs_ground_taxiway_two).setVisibility(View.GONE);
            helper.getView(R.id.cs_ground_taxiway_three).setVisibility(View.GONE);
            helper.setText(R.id.tv_airport_runway_ground_taxiway, "无");
        } else {
            helper.getView(R.id.cs_ground_taxiway_one).setVisibility(View.VISIBLE);
            helper.getView(R.id.cs_ground_taxiway_two).setVisibility(View.VISIBLE);
            helper.getView(R.id.cs_ground_taxiway_three).setVisibility(View.VISIBLE);
            helper.setText(R.id.airport_runway_ground_taxiway_num_show, StringUtils.isNotEmpty(item.getGround_taxiway_num()) ? item.getGround_taxiway_num() : "无");
            helper.setText(R.id.airport_runway_ground_taxiway_width_show, StringUtils.isNotEmpty(item.getGround_taxiway_breadth()) ? item.getGround_taxiway_breadth() + "m" : "无");
            helper.setText(R.id.airport_runway_ground_taxiway_type_show, StringUtils.isNotEmpty(item.getGround_taxiway_surface_type()) ? item.getGround_taxiway_surface_type() : "无");
        }
        //---天空滑行道
        if (item.getSky_taxiway_status().equals("1")) {
            // The air taxiway block follows the same pattern, using the sky taxiway fields.
            helper.getView(R.id.cs_taxiway_one).setVisibility(View.GONE);
            helper.getView(R.id.cs_taxiway_two).setVisibility(View.GONE);
            helper.getView(R.id.cs_taxiway_three).setVisibility(View.GONE);
            helper.setText(R.id.tv_airport_runway_air_taxiway, "无");
        } else {
            helper.getView(R.id.cs_taxiway_one).setVisibility(View.VISIBLE);
            helper.getView(R.id.cs_taxiway_two).setVisibility(View.VISIBLE);
            helper.getView(R.id.cs_taxiway_three).setVisibility(View.VISIBLE);
            helper.setText(R.id.airport_runway_air_taxiway_num_show, StringUtils.isNotEmpty(item.getSky_taxiway_num()) ? item.getSky_taxiway_num() : "无");
            helper.setText(R.id.airport_runway_air_taxiway_width_show, StringUtils.isNotEmpty(item.getSky_taxiway_breadth()) ? item.getSky_taxiway_breadth() + "m" : "无");
            // A surface type of 1 reads 水泥 (cement), any other non-empty value reads 草地 (grass),
            // and an empty one reads 无.
            helper.setText(R.id.airport_runway_air_taxiway_type_show, StringUtils.isNotEmpty(item.getSky_taxiway_surface_type()) ? item.getSky_taxiway_surface_type().equals("1") ? "水泥" : "草地" : "无");

        }

        //目视助航设备
        helper.setText(R.id.airport_runway_visual_aids, StringUtils.isNotEmpty(item.getJj_facility()) ? item.getJj_facility() : "无");
        //导航灯光系统
        helper.setText(R.id.airport_runway_navigation_lights, StringUtils.isNotEmpty(item.getNavigational_lighting_aid()) ? item.getNavigational_lighting_aid() : "无");
        //标记物
        helper.setText(R.id.airport_runway_marker, StringUtils.isNotEmpty(item.getMarkers()) ? item.getMarkers() : "无");
    }
}
