/*
 * Binds each airport row of a list: it fills apron and facility text from the row, then looks up a
 * runway and its taxiways by the row's track airport id and fills the runway details and a nested
 * taxiway list. Empty optional values show 无 (none), and a status flag of 1 marks a feature as
 * absent or not applicable. The runway and taxiway lookups are stored in instance fields shared by
 * all rows, so a row whose lookup finds nothing, or fails, shows what an earlier row left there.
 * Runway labels are written only once some runway has been found.
 */
package airportlist;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilator.entities.GaapTaxiWay;
import com.brilator.entities.GaapTrack;
import com.brilator.entities.GaapTrackAirport;
import com.brilator.entities.dao.GaapTaxiWayDao;
import com.brilator.entities.dao.GaapTrackDao;
import com.brilator.utils.StringUtils;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;

import airport.TaxiWayAdapter;

public class AirportRunwayAdapter extends BaseQuickAdapter<GaapTrackAirport, BaseViewHolder> {
    /**
     * Queried in convert for runways whose track airport id matches the row; only the first match
     * is kept.
     */
    private GaapTrackDao trackDao;
    /**
     * Queried in convert for every taxiway with the row's track airport id.
     */
    private GaapTaxiWayDao taxiWayDao;
    /**
     * Holds the runway from the last successful lookup and is shared by every row, so a row with
     * no matching runway shows an earlier row's runway, or skips the runway labels if none was
     * ever found.
     */
    private GaapTrack track;
    /**
     * Starts empty, so the nested list shows none until a query returns rows.
     */
    private List<GaapTaxiWay> taxiWays = new ArrayList<>();
    /**
     * Gives the nested list its layout manager context and supplies the inflater for the taxiway
     * header.
     */
    private Activity activity;

    /**
     * The base adapter inflates layoutResId for each row; data is the initial list of rows.
     */
    public AirportRunwayAdapter(Activity activity, int layoutResId, List<GaapTrackAirport> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GaapTrackAirport item) {
        helper.setText(R.id.airport_level, item.getAirport_level() + "m");
        helper.setText(R.id.tv_apron_tingjiwei, item.getGate_position_num());
        // A pcn_status of 1 shows 不适用 (not applicable) instead of the PCN value; any other status
        // shows the value as is.
        helper.setText(R.id.tv_apron_pcn, item.getPcn_status().equals("1") ? "不适用" : item.getPcn());
        helper.setText(R.id.tv_apron_type, item.getSurface_type());
        // A sign_status of 1 shows 无; otherwise the sign value is shown, with + "" turning it into
        // text.
        helper.setText(R.id.sign, (item.getSign_status().equals("1") ? "无" : item.getSign() + ""));
        String wind_vane = item.getWind_vane();
        // This field and the next three fall back to 无 when StringUtils reports them empty.
        helper.setText(R.id.wind_vane, StringUtils.isNotEmpty(wind_vane) ? item.getWind_vane() : "无");
        String zh_lamplight = item.getZh_lamplight();
        helper.setText(R.id.zh_lamplight, StringUtils.isNotEmpty(zh_lamplight) ? item.getZh_lamplight() : "无");
        String backup_power = item.getBackup_power();
        helper.setText(R.id.backup_power, StringUtils.isNotEmpty(backup_power) ? item.getBackup_power() : "无");
        String other_facilities = item.getOther_facilities();
        helper.setText(R.id.other_facilities, StringUtils.isNotEmpty(other_facilities) ? item.getOther_facilities() : "无");
        //滑行道
        try {
            // The unfiltered query only checks that the runway table has rows before the filtered
            // one runs; if the table is empty, track keeps its earlier value.
            List<GaapTrack> gaapTracks = trackDao.queryBuilder().list();
            if (gaapTracks != null && !gaapTracks.isEmpty()) {
                // Takes the first runway whose Track_airport_id equals the row's, so if two
                // runways match, only the first one returned is shown.
                List<GaapTrack> gaapTracks1 = trackDao.queryBuilder().where(GaapTrackDao.Properties.Track_airport_id.eq(item.getTrack_airport_id())).list();
                if (gaapTracks1 != null && !gaapTracks1.isEmpty()) {
                    track = gaapTracks1.get(0);
                }
            }
            List<GaapTaxiWay> gaapTaxiWays = taxiWayDao.queryBuilder().list();
            if (gaapTaxiWays != null && !gaapTaxiWays.isEmpty()) {
                // taxiWays is replaced only when the taxiway table has rows; otherwise an earlier
                // row's list, or the initial empty list, is reused.
                taxiWays = taxiWayDao.queryBuilder().where(GaapTaxiWayDao.Properties.Track_airport_id.eq(item.getTrack_airport_id())).list();
            }
        } catch (Exception e) {
            // Any failure in the lookups is printed, and binding goes on with the fields as they
            // stood, so the row still shows its apron data.
            e.printStackTrace();
        }
        if (taxiWays != null) {
            // An empty list still gets a nested adapter below, so the list shows only its header
            // while the count label reads 无.
            if (taxiWays.isEmpty()) {
                helper.setText(R.id.taxiway_num_show, "无");
            }
            RecyclerView rv = helper.getView(R.id.rv);
            // A new layout manager and adapter are built on every bind, so the recycled nested
            // list is rebound to this row's taxiways.
            rv.setLayoutManager(new LinearLayoutManager(activity));
            TaxiWayAdapter adapter = new TaxiWayAdapter(R.layout.item_runway, taxiWays);
            // Inflated without a parent view and added as a header above the taxiway rows.
            View view = activity.getLayoutInflater().inflate(R.layout.runway_header, null);
            adapter.addHeaderView(view);
            adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
            rv.setAdapter(adapter);
        }
        if (track != null) {

            // A track type of 1 is labelled VFR; every other value is labelled IFR.
            helper.setText(R.id.fly_rule, track.getTrack_type().equals("1") ? "VFR(目视飞行规则)" : "IFR(仪表飞行规则)");
            helper.setText(R.id.index_of_flight_area, StringUtils.isNotEmpty(track.getTrack_code()) ? track.getTrack_code() : "无");
            helper.setText(R.id.track_num, StringUtils.isNotEmpty(track.getTrack_num()) ? track.getTrack_num() : "");
            // For a length of 1200 and a breadth of 30 the label reads 长1200*宽30m (length 1200 by
            // width 30 m).
            String track_length = "长" + track.getTrack_length() + "*宽" + track.getTrack_breadth() + "m";
            helper.setText(R.id.taxiway_size, track_length);
            String track_gradient = track.getTrack_gradient();
            // A gradient of 0.5 shows as 0.5%; an empty one shows 无.
            helper.setText(R.id.track_gradient, StringUtils.isNotEmpty(track_gradient) ? track_gradient + "%" : "无");
            // Joins the declination and its status with a degree sign and a slash, e.g. 3 and E
            // give 3°/E.
            helper.setText(R.id.magnetic_declination, track.getMagnetic_declination() + "°/" + track.getMagnetic_declination_status());
            helper.setText(R.id.surface_type_status, StringUtils.isNotEmpty(track.getSurface_type_status()) ? track.getSurface_type_status() : "无");
            helper.setText(R.id.pcn, track.getPcn_status().equals("1") ? "不适用" : track.getPcn());
            // Length-by-width text followed by the surface type in brackets; an empty type leaves
            // the label ending in [表面类型].
            String runway_strip = "长" + track.getRunway_strip_length() + "*宽" + track.getRunway_strip_breadth() + "m" + ",[表面类型]" + (StringUtils.isNotEmpty(track.getRunway_strip_type()) ? track.getRunway_strip_type() : "");
            helper.setText(R.id.runway_strip, runway_strip);
            helper.setText(R.id.num_one, StringUtils.isNotEmpty(track.getOne_num()) ? track.getOne_num() : "无");
            helper.setText(R.id.num_two, StringUtils.isNotEmpty(track.getTwo_num()) ? track.getTwo_num() : "无");
            // Missing magnetic bearings show -- instead of the 无 used by the neighbouring fields.
            helper.setText(R.id.magnetic_bearing_one, StringUtils.isNotEmpty(track.getMag_one()) ? track.getMag_one() + "°" : "--");
            helper.setText(R.id.magnetic_bearing_two, StringUtils.isNotEmpty(track.getMag_two()) ? track.getMag_two() + "°" : "--");
            helper.setText(R.id.true_bearing_one, StringUtils.isNotEmpty(track.getTrue_bearing()) ? track.getTrue_bearing() + "°" : "无");
            helper.setText(R.id.true_bearing_two, StringUtils.isNotEmpty(track.getTrue_bearing_two()) ? track.getTrue_bearing_two() + "°" : "无");
            helper.setText(R.id.entrance_within_move_one, StringUtils.isNotEmpty(track.getEntry_of_one()) ? track.getEntry_of_one() + "m" : "无");
            helper.setText(R.id.entrance_within_move_two, StringUtils.isNotEmpty(track.getEntry_of_two()) ? track.getEntry_of_two() + "m" : "无");
            // End one's declared distances get m appended with no empty check, while end two falls
            // back to 无 when its value is empty.
            helper.setText(R.id.tora_one, track.getTora() + "m");
            helper.setText(R.id.tora_two, StringUtils.isNotEmpty(track.getTora_two()) ? track.getTora_two() + "m" : "无");
            helper.setText(R.id.toda_one, track.getToda() + "m");
            helper.setText(R.id.toda_two, StringUtils.isNotEmpty(track.getToda_two()) ? track.getToda_two() + "m" : "无");
            helper.setText(R.id.asda_one, track.getAsda() + "m");
            helper.setText(R.id.asda_two, StringUtils.isNotEmpty(track.getAsda_two()) ? track.getAsda_two() + "m" : "无");
            helper.setText(R.id.lda_one, track.getLda() + "m");
            helper.setText(R.id.lda_two, StringUtils.isNotEmpty(track.getLda_two()) ? track.getLda_two() + "m" : "无");
            // A status of 1 means no climb corridor; otherwise only its length is shown, e.g.
            // 长300m.
            helper.setText(R.id.climb_corridor_one, track.getClimb_corridor_status_one().equals("1") ? "无" : "长" + track.getClimb_corridor_length_one() + "m");
            helper.setText(R.id.climb_corridor_two, track.getClimb_corridor_status_two().equals("1") ? "无" : "长" + track.getClimb_corridor_length_two() + "m");

            // A stop way status of 1 shows 无; otherwise length by width, e.g. 长60*宽30m.
            helper.setText(R.id.stop_way_one, track.getStop_way_status_one().equals("1") ? "无" : "长" + track.getStop_way_length_one() + "*宽" + track.getStop_way_breadth_one() + "m");

            helper.setText(R.id.stop_way_two, track.getStop_way_status_two().equals("1") ? "无" : "长" + track.getStop_way_length_two() + "*宽" + track.getStop_way_breadth_two() + "m");
            // Combines end one's identifier, the safety area size and its surface type into one
            // label, leaving the identifier or type blank when empty; the next line does the same
            // for end two.
            helper.setText(R.id.safety_type_one, "识别号" + (StringUtils.isNotEmpty(track.getOne_num()) ? track.getOne_num() : "") + ",长" + track.getSafety_length() + "*宽" + track.getSafety_breadth() + "m" + ",[表面类型]" + (StringUtils.isNotEmpty(track.getSafety_type()) ? track.getSafety_type() : ""));
            helper.setText(R.id.safety_type_two, "识别号" + (StringUtils.isNotEmpty(track.getTwo_num()) ? track.getTwo_num() : "") + ",长" + track.getTwo_safety_length() + "*宽" + track.getTwo_safety_breadth() + "m" + ",[表面类型]" + (StringUtils.isNotEmpty(track.getTwo_safety_type()) ? track.getTwo_safety_type() : ""));
        }
    }

    public void setmOnCancleClickListener(OnCancelClickListener listener) {}

    public void setmOnEditClickListener(OnEditClickListener listener) {}

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public interface OnEditClickListener {}

    public interface OnCancelClickListener {}
}
