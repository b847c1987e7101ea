/*
 * Edits one point's coordinates in a dialog that shows the same latitude and longitude three ways:
 * decimal degrees, degree plus decimal minute, and degree-minute-second. setPointData supplies the
 * point list, index and area type, and onCreateView reads them back from the arguments when the
 * fragment was recreated. onCreateView then binds the twelve EditTexts and fills them from the
 * point. Each field gets a focus listener that attaches that field's TextWatcher only while it has
 * focus; the watcher rewrites the other two forms and keeps the signed minute and second strings
 * in the six String fields ending in Value. On OK, the DMS form is converted, range-checked,
 * written into the point and posted on EventBus before the dialog closes.
 */
package com.brilator.views.diapopu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brilator.beans.PointBean;
import com.brilator.beans.event.EventInput4AreaPoint;
import com.brilator.utils.AppUtils;
import com.brilator.utils.DmsCoordUtil;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

//编辑区域点经纬度的弹框（十进制度、度分、度分秒）
public class InputPointFragmentDialog extends DialogFragment implements View.OnClickListener {

    private View rootView;
    private TextView okView;
    /**
     * Position in points of the point being edited; set by setPointData or restored from the
     * arguments in onCreateView.
     */
    private int pointIndex;
    /**
     * The list whose element at pointIndex is edited and then posted whole in the event. After a
     * recreation it is the copy held in the arguments, not the caller's list.
     */
    private List<PointBean> points;
    /**
     * Not read by this class except to pass it unchanged into the posted event.
     */
    private EventInput4AreaPoint.PointAreaType areaType;
    /**
     * dLngDegreeEdit holds the decimal form, the dm fields the degree-minute form and the dms
     * fields the degree-minute-second form. Minute and second fields display their values with any
     * "-" removed.
     */
    private EditText dLngDegreeEdit, dmLngDegreeEdit, dmLngMinuteEdit, dmsLngDegreeEdit, dmsLngMinuteEdit, dmsLngSecondEdit;
    private EditText dLatDegreeEdit, dmLatDegreeEdit, dmLatMinuteEdit, dmsLatDegreeEdit, dmsLatMinuteEdit, dmsLatSecondEdit;
    /**
     * Signed copies of the minute and second fields. The visible text has its "-" stripped, so the
     * sign lives here, taken from the degree field of the same form: a degree of "-33" with "30"
     * typed as the minute stores "-30". onClick parses the DMS ones instead of the visible text.
     */
    private String dmLngMinuteValue;
    private String dmsLngMinuteValue;
    private String dmsLngSecondValue;
    /**
     * Latitude counterparts of the three longitude strings above, under the same sign rule.
     */
    private String dmLatMinuteValue;
    private String dmsLatMinuteValue;
    private String dmsLatSecondValue;


    /**
     * Gives each latitude field its own focus listener, which attaches the matching watcher on
     * focus gain and removes it on focus loss. It is called at the end of fillFromPointBean, after
     * the initial setText calls.
     */
    private void bindLatFocusListeners() {
        dLatDegreeEdit.setOnFocusChangeListener(new DecimalLatFocusListener());
        dmLatDegreeEdit.setOnFocusChangeListener(new DmLatDegreeFocusListener());
        dmLatMinuteEdit.setOnFocusChangeListener(new DmLatMinuteFocusListener());
        dmsLatDegreeEdit.setOnFocusChangeListener(new DmsLatDegreeFocusListener());
        dmsLatMinuteEdit.setOnFocusChangeListener(new DmsLatMinuteFocusListener());
        dmsLatSecondEdit.setOnFocusChangeListener(new DmsLatSecondFocusListener());
    }

    /**
     * Fills all twelve fields from points.get(pointIndex): decimal text with six places,
     * degree-minute text split at "°", and the DMS parts from splitDms. No watcher can fire during
     * these setText calls: watchers are attached only through focus listeners, and those are bound
     * at the end. An index outside the list throws IndexOutOfBoundsException from get.
     */
    private void fillFromPointBean() {
        PointBean pointBean = points.get(pointIndex);
        double latitude = pointBean.getLatitude();
        double longitude = pointBean.getLongitude();
        String[] mDmsLatitude = DmsCoordUtil.splitDms(latitude);
        String[] mDmsLongitude = DmsCoordUtil.splitDms(longitude);
        String mDecimalLng = formatDecimal(longitude);
        String mDecimalLat = formatDecimal(latitude);

        dLngDegreeEdit.setText(mDecimalLng);
        dLatDegreeEdit.setText(mDecimalLat);
        String mDMLat = DmsCoordUtil.formatDegMinPlain(latitude);
        // The degree-minute fields are filled only when the formatted text contains "."; otherwise
        // they and dmLatMinuteValue are left unchanged. For text "12°30.5" the degree field gets
        // "12" and the minute field "30.5".
        if (mDMLat.contains(".")) {
            String mDMLatDegree = mDMLat.split("°")[0];
            dmLatDegreeEdit.setText(mDMLatDegree);
            dmLatMinuteValue = mDMLat.split("°")[1];
            // dmLatMinuteValue keeps the minute part as formatted, while the field shows it
            // without "-", so a part "-30.5" displays as "30.5".
            dmLatMinuteEdit.setText(mDMLat.split("°")[1].replace("-",""));
        }
        String mDMLng = DmsCoordUtil.formatDegMinPlain(longitude);
        // Same handling as the latitude block above, for longitude.
        if (mDMLng.contains(".")) {
            String[] split = mDMLng.split("\\.");
            String mDMLngDegree = mDMLng.split("°")[0];
            dmLngDegreeEdit.setText(mDMLngDegree);
            dmLngMinuteValue = mDMLng.split("°")[1];
            dmLngMinuteEdit.setText(mDMLng.split("°")[1].replace("-",""));
        }
        // splitDms yields degree, minute and second strings. Index 0 goes into the degree field as
        // is, so its sign stays visible there; indexes 1 and 2 are stored signed and shown
        // unsigned.
        dmsLatDegreeEdit.setText(mDmsLatitude[0]);
        dmsLatMinuteValue = mDmsLatitude[1];
        dmsLatSecondValue = mDmsLatitude[2];
        dmsLatMinuteEdit.setText(mDmsLatitude[1].replace("-",""));
        dmsLatSecondEdit.setText(mDmsLatitude[2].replace("-",""));
        dmsLngDegreeEdit.setText(mDmsLongitude[0]);
        dmsLngMinuteValue = mDmsLongitude[1];
        dmsLngSecondValue = mDmsLongitude[2];
        dmsLngMinuteEdit.setText(mDmsLongitude[1].replace("-",""));
        dmsLngSecondEdit.setText(mDmsLongitude[2].replace("-",""));
        // Bound last, so the focus-driven watchers only react to typing after every field already
        // holds the point's values.
        bindLngFocusListeners();
        bindLatFocusListeners();
    }

    private void bindLngFocusListeners() {
        dLngDegreeEdit.setOnFocusChangeListener(new DecimalLngFocusListener());
        dmLngDegreeEdit.setOnFocusChangeListener(new DmLngDegreeFocusListener());
        dmLngMinuteEdit.setOnFocusChangeListener(new DmLngMinuteFocusListener());
        dmsLngDegreeEdit.setOnFocusChangeListener(new DmsLngDegreeFocusListener());
        dmsLngMinuteEdit.setOnFocusChangeListener(new DmsLngMinuteFocusListener());
        dmsLngSecondEdit.setOnFocusChangeListener(new DmsLngSecondFocusListener());
    }

    /**
     * Looks up the OK view and the twelve fields in the inflated layout. It must run before
     * fillFromPointBean, which writes into these fields.
     */
    private void bindViews(View view) {
        okView = view.findViewById(R.id.tv_input_fragment_dialog_ok);
        okView.setOnClickListener(this);

        dLngDegreeEdit = view.findViewById(R.id.ed_d_lng_degree);
        dmLngDegreeEdit = view.findViewById(R.id.ed_dm_lng_degree);
        dmLngMinuteEdit = view.findViewById(R.id.ed_dm_lng_minute);
        dmsLngDegreeEdit = view.findViewById(R.id.ed_dms_lng_degree);
        dmsLngMinuteEdit = view.findViewById(R.id.ed_dms_lng_minute);
        dmsLngSecondEdit = view.findViewById(R.id.ed_dms_lng_second);

        dLatDegreeEdit = view.findViewById(R.id.ed_d_lat_degree);
        dmLatDegreeEdit = view.findViewById(R.id.ed_dm_lat_degree);
        dmLatMinuteEdit = view.findViewById(R.id.ed_dm_lat_minute);
        dmsLatDegreeEdit = view.findViewById(R.id.ed_dms_lat_degree);
        dmsLatMinuteEdit = view.findViewById(R.id.ed_dms_lat_minute);
        dmsLatSecondEdit = view.findViewById(R.id.ed_dms_lat_second);
    }

    /**
     * Handles the OK view, the only view given this listener. All twelve fields must be non-empty,
     * but only the DMS form is parsed: the degree from its field, and the minute and second from
     * the signed value strings. Edits made in the decimal or degree-minute fields therefore reach
     * the saved point only through the watchers that rewrite the DMS fields and those strings.
     */
    @Override
    public void onClick(View v) {
        if (dLngDegreeEdit.getText().toString().isEmpty()|| dmLngDegreeEdit.getText().toString().isEmpty()|| dmLngMinuteEdit.getText().toString().isEmpty()
                || dmsLngDegreeEdit.getText().toString().isEmpty()|| dmsLngMinuteEdit.getText().toString().isEmpty()|| dmsLngSecondEdit.getText().toString().isEmpty()
                || dLatDegreeEdit.getText().toString().isEmpty()|| dmLatDegreeEdit.getText().toString().isEmpty()|| dmLatMinuteEdit.getText().toString().isEmpty()
                || dmsLatDegreeEdit.getText().toString().isEmpty()|| dmsLatMinuteEdit.getText().toString().isEmpty()|| dmsLatSecondEdit.getText().toString().isEmpty()){
                // Any empty field shows a prompt toast, and the dialog stays open.
                ToastUtil.getInstance().show("请输入");
        }else {
            double nLngDegree, nLngMinute, nLngSecond, nLatDegree, nLatMinute, nLatSecond;
            // A parse failure, for example a degree field holding only "-", shows the format toast
            // and returns without touching the point.
            try {
                nLngDegree = Double.parseDouble(dmsLngDegreeEdit.getText().toString());
                nLngMinute = Double.parseDouble(dmsLngMinuteValue);
                nLngSecond = Double.parseDouble(dmsLngSecondValue);
                nLatDegree = Double.parseDouble(dmsLatDegreeEdit.getText().toString());
                nLatMinute = Double.parseDouble(dmsLatMinuteValue);
                nLatSecond = Double.parseDouble(dmsLatSecondValue);
            } catch (NumberFormatException e) {
                ToastUtil.getInstance().show("请输入正确格式经纬度");
                return;
            }
            // The signed degree, minute and second are combined here; the range test below works
            // only on these two decimal results.
            double nLngDec = DmsCoordUtil.toDecimalDegrees(nLngDegree, nLngMinute, nLngSecond);
            double nLatDec = DmsCoordUtil.toDecimalDegrees(nLatDegree, nLatMinute, nLatSecond);
            // Input is accepted when latitude is within -90..90 and longitude within -180..180.
            // Otherwise the dialog stays open and shows a format hint.
            if (nLatDec >= -90 && nLatDec <= 90 && nLngDec >= -180 && nLngDec <= 180) {
                // The point object is changed in place and set back at the same index. When the
                // list is the caller's own, because no recreation happened, the caller's element
                // changes too.
                PointBean pointBean = points.get(pointIndex);
                pointBean.setLatitude(nLatDec);
                pointBean.setLongitude(nLngDec);
                pointBean.setLocation(nLngDec+"，"+nLatDec);
                // The location that remains after this line is the DMS-formatted longitude and
                // latitude joined by a full-width comma, longitude first.
                pointBean.setLocation(DmsCoordUtil.formatDms(nLngDec)+"，"+DmsCoordUtil.formatDms(nLatDec));
                points.set(pointIndex,pointBean);
                // Posts the index, the whole list and the area type on the default EventBus.
                // Dismissal follows only on this path, so out-of-range input keeps the dialog
                // open.
                EventBus.getDefault().post(new EventInput4AreaPoint(pointIndex,points,areaType));
                dismiss();
            } else {
                ToastUtil.getInstance().show("请输入正确格式经纬度");
            }
        }
    }

    /**
     * points is null when setPointData was not called on this instance, as when the system
     * recreates the fragment, so the three values are restored from the arguments.
     * requireArguments throws IllegalStateException if none were set. The layout is then inflated,
     * its fields bound and then filled from the point, in that order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (points == null) {
            pointIndex = requireArguments().getInt("pointIndex");
            points = (List<PointBean>) requireArguments().getSerializable("points");
            areaType = (EventInput4AreaPoint.PointAreaType) requireArguments().getSerializable("areaType");
        }
        rootView = inflater.inflate(R.layout.dialog_fragment_input_point, container, false);
        bindViews(rootView);
        fillFromPointBean();
        return rootView;
    }

    /**
     * Must be called before the dialog's view is created, because onCreateView reads
     * points.get(pointIndex) at once. The list is kept by reference, so the OK click changes the
     * caller's list element directly. A copy also travels in the arguments, so a dialog the system
     * recreates through the empty constructor (rotation, process restore) shows the same point.
     */
    public void setPointData(int index, List<PointBean> points, EventInput4AreaPoint.PointAreaType areaType) {
        pointIndex = index ;
        this.points = points ;
        this.areaType = areaType ;
        Bundle args = new Bundle();
        args.putInt("pointIndex", index);
        // The copy is an ArrayList, which is Serializable. When the system writes the arguments
        // out, its PointBean elements must be Serializable as well.
        args.putSerializable("points", new ArrayList<>(points));
        args.putSerializable("areaType", areaType);
        setArguments(args);
    }

    /**
     * Six decimal places with "." as separator whatever the device locale, so the text parses back
     * with Double.parseDouble: 116.3974 gives "116.397400" and -33.5 gives "-33.500000". Every
     * caller passes a double, which boxes to a type %f accepts.
     */
    private String formatDecimal(Object value) {
        return String.format(Locale.US, "%.6f", value);
    }

    /**
     * One watcher instance per field is kept in a field, so the focus listener removes the very
     * object it added; a fresh instance on each call could not be removed.
     */
    DecimalLatWatcher decimalLatWatcher = new DecimalLatWatcher();
    /**
     * Reacts to typing in the decimal latitude field. It converts the number into degree-minute
     * and DMS text and writes both forms, including their signed minute and second strings, but
     * never writes the decimal field itself. Only afterTextChanged does any work.
     */
    public class DecimalLatWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // Parsing first makes any non-number, such as empty text, a lone "-" or "12.3.4",
                // throw into the catch, which leaves the other fields as they were.
                Double.parseDouble(dLatDegreeEdit.getText().toString());
                if (!dLatDegreeEdit.getText().toString().equals("")){
                String mDMLat = DmsCoordUtil.formatDegMinPlain(Double.parseDouble(dLatDegreeEdit.getText().toString()));
                // As in fillFromPointBean, the degree-minute fields change only when the formatted
                // text contains ".".
                if (mDMLat.contains(".")){
                    dmLatDegreeEdit.setText( mDMLat.split("°")[0]);
                    dmLatMinuteValue = mDMLat.split("°")[1];
                    dmLatMinuteEdit.setText(mDMLat.split("°")[1].replace("-",""));
                }
                // The DMS fields are rewritten whether or not the degree-minute branch ran.
                String[] mDmsLatitude = DmsCoordUtil.splitDms(Double.parseDouble(dLatDegreeEdit.getText().toString()));
                dmsLatDegreeEdit.setText(mDmsLatitude[0]);
                dmsLatMinuteValue = mDmsLatitude[1];
                dmsLatSecondValue = mDmsLatitude[2];
                dmsLatMinuteEdit.setText(mDmsLatitude[1].replace("-",""));
                dmsLatSecondEdit.setText(mDmsLatitude[2].replace("-",""));
            }}catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    DmLatDegreeWatcher dmLatWatcher = new DmLatDegreeWatcher();
    /**
     * Handles edits of the degree-minute latitude degree. Its result flows into the DMS and
     * decimal fields but never back into the degree-minute fields, so the text being typed is not
     * overwritten.
     */
    public class DmLatDegreeWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (!dmLatDegreeEdit.getText().toString().equals("")){
                    // The minute takes its sign from the newly typed degree and is combined with
                    // it, and the result is written into the DMS fields: whole degrees and minutes,
                    // seconds to four places.
                    dmLatMinuteValue = dmLatDegreeEdit.getText().toString().startsWith("-")?"-"+dmLatMinuteEdit.getText().toString():dmLatMinuteEdit.getText().toString();
                    // Both parts are parsed as doubles, so a degree of "-", or a minute value of
                    // "" or "-", throws and is caught below, leaving the DMS and decimal fields
                    // unchanged.
                    double[] mDmsLatitude = DmsCoordUtil.toDms(Double.parseDouble(dmLatDegreeEdit.getText().toString()),Double.parseDouble(dmLatMinuteValue));
                    String degree = String.valueOf("" + mDmsLatitude[0]);
                    // toDms gives whole degrees and minutes, so cutting at the first "." only drops
                    // the ".0". Seconds are rounded to four places without trailing zeros: 36.9
                    // seconds stays "36.9", and 0.00001 gives "0".
                    String d = degree.substring(0,degree.indexOf("."));
                    String minute = String.valueOf("" + mDmsLatitude[1]);
                    String m = minute.substring(0,minute.indexOf("."));
                    String second = String.format(Locale.US, "%.4f", mDmsLatitude[2]);
                    String s = AppUtils.formatPlainNumber(second);
                    dmsLatDegreeEdit.setText(d);
                    // m and s keep any minus sign from toDms for onClick, while the two fields
                    // show them without it.
                    dmsLatMinuteValue = m;
                    dmsLatSecondValue = s;
                    dmsLatMinuteEdit.setText(m.replace("-",""));
                    dmsLatSecondEdit.setText(s.replace("-",""));
                    // The decimal field is built from the toDms result. The OK click reads the
                    // DMS values, whose seconds keep their fraction, so the saved point matches
                    // the decimal shown.
                    double degrees = DmsCoordUtil.toDecimalDegrees(mDmsLatitude[0],mDmsLatitude[1],mDmsLatitude[2]);
                    dLatDegreeEdit.setText( formatDecimal(degrees));
                }                }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    DmLatMinuteWatcher dmLatMinuteWatcher = new DmLatMinuteWatcher();
    /**
     * Handles edits of the degree-minute latitude minute. Like the degree watcher, it writes only
     * the DMS and decimal fields.
     */
    public class DmLatMinuteWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // The signed value is stored before the empty check, so clearing the field leaves
                // "" in dmLatMinuteValue, or "-" under a negative degree, until new text arrives.
                // With degree "-33" and "30" typed it stores "-30".
                dmLatMinuteValue = dmLatDegreeEdit.getText().toString().startsWith("-")?"-"+editable.toString():editable.toString();
                if (!dmLatMinuteEdit.getText().toString().equals("")){
                   // Needs a parsable degree in the degree-minute field; otherwise the parse
                   // throws and nothing else changes.
                   double[] mDmsLatitude = DmsCoordUtil.toDms(Double.parseDouble(dmLatDegreeEdit.getText().toString()),Double.parseDouble(dmLatMinuteValue));
                    String degree = String.valueOf("" + mDmsLatitude[0]);
                    String d = degree.substring(0,degree.indexOf("."));
                    String minute = String.valueOf("" + mDmsLatitude[1]);
                    String m = minute.substring(0,minute.indexOf("."));
                    String second = String.format(Locale.US, "%.4f", mDmsLatitude[2]);
                    String s = AppUtils.formatPlainNumber(second);
                    dmsLatDegreeEdit.setText(d);
                    dmsLatMinuteValue = m;
                    dmsLatSecondValue = s;
                    dmsLatMinuteEdit.setText(m.replace("-",""));
                    dmsLatSecondEdit.setText(s.replace("-",""));

                  double degrees = DmsCoordUtil.toDecimalDegrees(mDmsLatitude[0],mDmsLatitude[1],mDmsLatitude[2]);
                    dLatDegreeEdit.setText( formatDecimal(degrees));
                }}catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    DmsLatDegreeWatcher dmsLatDegreeWatcher = new DmsLatDegreeWatcher();
    /**
     * Handles the DMS latitude degree. Its sign is applied to both stored DMS strings: degree
     * "-12" with minute field "30" and second field "15" stores "-30" and "-15". The resulting
     * decimal is written to the decimal field and converted on into the degree-minute fields.
     */
    public class DmsLatDegreeWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (!dmsLatDegreeEdit.getText().toString().equals("")){
                  String sign = dmsLatDegreeEdit.getText().toString().startsWith("-")?"-":"";
                  dmsLatMinuteValue = sign + dmsLatMinuteEdit.getText().toString();
                  dmsLatSecondValue = sign + dmsLatSecondEdit.getText().toString();
                  // parseDms takes the degree text and the two signed strings; any parse failure
                  // ends in the catch with no field changed.
                  double mDecimalLat = DmsCoordUtil.parseDms(dmsLatDegreeEdit.getText().toString(), dmsLatMinuteValue, dmsLatSecondValue);
                    dLatDegreeEdit.setText(formatDecimal(mDecimalLat));
                    String mDMLat = DmsCoordUtil.formatDegMinPlain(mDecimalLat);
                    if (mDMLat.contains(".")){
                        dmLatDegreeEdit.setText( mDMLat.split("°")[0]);
                        dmLatMinuteValue = mDMLat.split("°")[1];
                        dmLatMinuteEdit.setText(mDMLat.split("°")[1].replace("-",""));
                    }
                }}catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    DmsLatMinuteWatcher dmsLatMinuteWatcher = new DmsLatMinuteWatcher();
    /**
     * Handles the DMS latitude minute. It stores the minute signed like the DMS degree, then
     * recomputes the decimal and degree-minute fields from the degree, this minute and the stored
     * second.
     */
    public class DmsLatMinuteWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // Stored before the empty check, as in the degree-minute minute watcher.
                dmsLatMinuteValue = dmsLatDegreeEdit.getText().toString().startsWith("-")?"-"+editable.toString():editable.toString();
                if (!dmsLatMinuteEdit.getText().toString().equals("")){
                  // Reads the stored second string rather than the second field's text, so the
                  // second keeps the sign it was last given.
                  double mDecimalLat = DmsCoordUtil.parseDms(dmsLatDegreeEdit.getText().toString(), dmsLatMinuteValue, dmsLatSecondValue);
                    dLatDegreeEdit.setText(formatDecimal(mDecimalLat));
                    String mDMLat = DmsCoordUtil.formatDegMinPlain(mDecimalLat);
                    if (mDMLat.contains(".")){
                        dmLatDegreeEdit.setText( mDMLat.split("°")[0]);
                        dmLatMinuteValue = mDMLat.split("°")[1];
                        dmLatMinuteEdit.setText(mDMLat.split("°")[1].replace("-",""));
                    }
                }}catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    DmsLatSecondWatcher dmsLatSecondWatcher = new DmsLatSecondWatcher();
    /**
     * Mirror of the DMS minute watcher for seconds; the minute comes from dmsLatMinuteValue, not
     * from its field.
     */
    public class DmsLatSecondWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // Degree "-12" with "15.5" typed stores "-15.5"; an emptied field stores "" or "-"
                // and skips the recalculation.
                dmsLatSecondValue = dmsLatDegreeEdit.getText().toString().startsWith("-")?"-"+editable.toString():editable.toString();
                if (!dmsLatSecondEdit.getText().toString().equals("")){
                   double mDecimalLat = DmsCoordUtil.parseDms(dmsLatDegreeEdit.getText().toString(), dmsLatMinuteValue, dmsLatSecondValue);
                    dLatDegreeEdit.setText(formatDecimal(mDecimalLat));
                    String mDMLat = DmsCoordUtil.formatDegMinPlain(mDecimalLat);
                    if (mDMLat.contains(".")){
                        dmLatDegreeEdit.setText( mDMLat.split("°")[0]);
                        dmLatMinuteValue = mDMLat.split("°")[1];
                        dmLatMinuteEdit.setText(mDMLat.split("°")[1].replace("-",""));
                    }
                }}catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Longitude counterpart of DecimalLatWatcher, writing the degree-minute and DMS longitude
     * fields from the decimal longitude text.
     */
    DecimalLngWatcher decimalLngWatcher = new DecimalLngWatcher();
    public class DecimalLngWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // Throws on any non-number, which the catch only prints.
                Double.parseDouble(dLngDegreeEdit.getText().toString());
                if (!dLngDegreeEdit.getText().toString().equals("")){
                    String mDMLng = DmsCoordUtil.formatDegMinPlain(Double.parseDouble(dLngDegreeEdit.getText().toString()));
                    if (mDMLng.contains(".")) {
                        dmLngDegreeEdit.setText(mDMLng.split("°")[0]);
                        dmLngMinuteValue = mDMLng.split("°")[1];
                        dmLngMinuteEdit.setText(mDMLng.split("°")[1].replace("-", ""));
                    }
                    // Rewritten whether or not the degree-minute branch ran.
                    String[] mDmsLongitude = DmsCoordUtil.splitDms(Double.parseDouble(dLngDegreeEdit.getText().toString()));
                    dmsLngDegreeEdit.setText(mDmsLongitude[0]);
                    dmsLngMinuteValue = mDmsLongitude[1];
                    dmsLngMinuteEdit.setText(mDmsLongitude[1].replace("-",""));
                    dmsLngSecondValue = mDmsLongitude[2];
                    dmsLngSecondEdit.setText(mDmsLongitude[2].replace("-",""));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    DmLngDegreeWatcher dmLngDegreeWatcher = new DmLngDegreeWatcher();
    /**
     * Handles the degree-minute longitude degree. It writes only the DMS and decimal longitude
     * fields, leaving the field being typed alone.
     */
    public class DmLngDegreeWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (!dmLngDegreeEdit.getText().toString().equals("")){
                    // Same as the latitude degree-minute degree watcher, for longitude; the DMS
                    // seconds keep four places.
                    dmLngMinuteValue = dmLngDegreeEdit.getText().toString().startsWith("-")?"-"+dmLngMinuteEdit.getText().toString():dmLngMinuteEdit.getText().toString();
                    // Array of longitude degree, minute and second from toDms; index 0 is the
                    // degree, 1 the minute, 2 the second.
                    double[] mDmsLatitude = DmsCoordUtil.toDms(Double.parseDouble(dmLngDegreeEdit.getText().toString()),Double.parseDouble(dmLngMinuteValue));
                    String degree = String.valueOf("" + mDmsLatitude[0]);
                    // Cutting at "." turns "116.0" into "116" and "-70.0" into "-70".
                    String d = degree.substring(0,degree.indexOf("."));
                    String minute = String.valueOf("" + mDmsLatitude[1]);
                    String m = minute.substring(0,minute.indexOf("."));
                    String second = String.format(Locale.US, "%.4f", mDmsLatitude[2]);
                    String s = AppUtils.formatPlainNumber(second);
                    dmsLngDegreeEdit.setText(d);
                    dmsLngMinuteValue = m;
                    dmsLngSecondValue = s;
                    dmsLngMinuteEdit.setText(m.replace("-",""));
                    dmsLngSecondEdit.setText(s.replace("-",""));

                   double degrees = DmsCoordUtil.toDecimalDegrees(mDmsLatitude[0],mDmsLatitude[1],mDmsLatitude[2]);
                    dLngDegreeEdit.setText( formatDecimal(degrees));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    DmLngMinuteWatcher dmLngMinuteWatcher = new DmLngMinuteWatcher();
    /**
     * Longitude counterpart of DmLatMinuteWatcher: stores the signed minute, then writes the DMS
     * and decimal longitude fields.
     */
    public class DmLngMinuteWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // With degree "-70" and "15" typed, dmLngMinuteValue becomes "-15"; an emptied
                // field leaves "" or "-".
                dmLngMinuteValue = dmLngDegreeEdit.getText().toString().startsWith("-")?"-"+editable.toString():editable.toString();
                if (!dmLngMinuteEdit.getText().toString().equals("")){
                  double[] mDmsLatitude = DmsCoordUtil.toDms(Double.parseDouble(dmLngDegreeEdit.getText().toString()),Double.parseDouble(dmLngMinuteValue));
                    String degree = String.valueOf("" + mDmsLatitude[0]);
                    String d = degree.substring(0,degree.indexOf("."));
                    String minute = String.valueOf("" + mDmsLatitude[1]);
                    String m = minute.substring(0,minute.indexOf("."));
                    String second = String.format(Locale.US, "%.4f", mDmsLatitude[2]);
                    String s = AppUtils.formatPlainNumber(second);
                    dmsLngDegreeEdit.setText(d);
                    dmsLngMinuteValue = m;
                    dmsLngSecondValue = s;
                    dmsLngMinuteEdit.setText(m.replace("-",""));
                    dmsLngSecondEdit.setText(s.replace("-",""));

                  // The decimal is rebuilt from the same three parts, so it agrees with the DMS
                  // strings onClick will read.
                  double degrees = DmsCoordUtil.toDecimalDegrees(mDmsLatitude[0],mDmsLatitude[1],mDmsLatitude[2]);
                    dLngDegreeEdit.setText( formatDecimal(degrees));
                }}catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    DmsLngDegreeWatcher dmsLngDegreeWatcher = new DmsLngDegreeWatcher();
    /**
     * Longitude counterpart of DmsLatDegreeWatcher: re-signs both stored DMS strings from the new
     * degree text, then updates the decimal and degree-minute longitude fields.
     */
    public class DmsLngDegreeWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (!dmsLngDegreeEdit.getText().toString().equals("")) {

                    // Only a leading "-" counts as negative; "12" or "+12" gives an empty sign.
                    String sign = dmsLngDegreeEdit.getText().toString().startsWith("-")?"-":"";
                    dmsLngMinuteValue = sign + dmsLngMinuteEdit.getText().toString();
                    dmsLngSecondValue = sign + dmsLngSecondEdit.getText().toString();
                    double mDecimalLng = DmsCoordUtil.parseDms(dmsLngDegreeEdit.getText().toString(), dmsLngMinuteValue, dmsLngSecondValue);
                    dLngDegreeEdit.setText(formatDecimal(mDecimalLng));
                    String mDMLng = DmsCoordUtil.formatDegMinPlain(mDecimalLng);
                    if (mDMLng.contains(".")) {
                        dmLngDegreeEdit.setText(mDMLng.split("°")[0]);
                        dmLngMinuteValue = mDMLng.split("°")[1];
                        dmLngMinuteEdit.setText(mDMLng.split("°")[1].replace("-", ""));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    DmsLngMinuteWatcher dmsLngMinuteWatcher = new DmsLngMinuteWatcher();
    /**
     * Handles the DMS longitude minute: stores it with the DMS degree's sign, then recomputes the
     * decimal and degree-minute longitude from the degree, this minute and the stored second.
     */
    public class DmsLngMinuteWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // Stored before the empty check, so it may hold "" or "-" while the field is
                // empty.
                dmsLngMinuteValue = dmsLngDegreeEdit.getText().toString().startsWith("-")?"-"+editable.toString():editable.toString();
                if (!dmsLngMinuteEdit.getText().toString().equals("")){
                  double mDecimalLng = DmsCoordUtil.parseDms(dmsLngDegreeEdit.getText().toString(), dmsLngMinuteValue, dmsLngSecondValue);
                    dLngDegreeEdit.setText(formatDecimal(mDecimalLng));
                    String mDMLng = DmsCoordUtil.formatDegMinPlain(mDecimalLng);
                    // Writes the degree-minute text, the decimal value and the two signed DMS
                    // strings to the debug log under a fixed tag; the fields are not affected.
                    com.blankj.utilcode.util.LogUtils.dTag("zyju..1",mDMLng+"/"+mDecimalLng+"/"+dmsLngMinuteValue+"/"+dmsLngSecondValue);
                    if (mDMLng.contains(".")) {
                        dmLngDegreeEdit.setText(mDMLng.split("°")[0]);
                        dmLngMinuteValue = mDMLng.split("°")[1];
                        dmLngMinuteEdit.setText(mDMLng.split("°")[1].replace("-", ""));
                    }
                }}catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    DmsLngSecondWatcher dmsLngSecondWatcher = new DmsLngSecondWatcher();
    /**
     * Longitude mirror of DmsLatSecondWatcher: stores the signed second, then updates the decimal
     * and degree-minute longitude.
     */
    public class DmsLngSecondWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
           try {
            dmsLngSecondValue = dmsLngDegreeEdit.getText().toString().startsWith("-")?"-"+editable.toString():editable.toString();
            if (!dmsLngSecondEdit.getText().toString().equals("")){
               // Reads the stored minute string, so the minute keeps the sign it got when last
               // edited or re-signed by the degree watcher.
               double mDecimalLng = DmsCoordUtil.parseDms(dmsLngDegreeEdit.getText().toString(), dmsLngMinuteValue, dmsLngSecondValue);
                dLngDegreeEdit.setText(formatDecimal(mDecimalLng));
               String mDMLng = DmsCoordUtil.formatDegMinPlain(mDecimalLng);
                if (mDMLng.contains(".")) {
                    dmLngDegreeEdit.setText(mDMLng.split("°")[0]);
                    dmLngMinuteValue = mDMLng.split("°")[1];
                    dmLngMinuteEdit.setText(mDMLng.split("°")[1].replace("-", ""));
                }
            }}catch (Exception e){
               e.printStackTrace();
           }

        }
    }

    //region ==============================DecimalLatFocusListener==============================================
    private class DecimalLatFocusListener implements View.OnFocusChangeListener {
        /**
         * Attaches the watcher when the field gains focus and removes it when focus leaves. Text
         * set into this field by another field's watcher therefore reaches this watcher only while
         * this field has focus, which keeps the forms from rewriting each other in a loop. Gains
         * and losses alternate, so each add is undone by the next remove of the same stored
         * instance.
         */
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // The cast holds because this listener is set only on the decimal latitude EditText.
            EditText editText = (EditText) view;
            if (hasFocus) {
                editText.addTextChangedListener(decimalLatWatcher);
            } else {
                editText.removeTextChangedListener(decimalLatWatcher);
            }
        }

    }
    //endregion

    //region ==============================DmLatDegreeFocusListener==============================================
    private class DmLatDegreeFocusListener implements View.OnFocusChangeListener {
        /**
         * Same focus gating for the degree-minute latitude degree field and its watcher.
         */
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            EditText editText = (EditText) view;
            if (hasFocus) {
                editText.addTextChangedListener(dmLatWatcher);
            } else {
                editText.removeTextChangedListener(dmLatWatcher);
            }
        }

    }
    //endregion

    //region ==============================DmLatMinuteFocusListener==============================================
    public class DmLatMinuteFocusListener implements View.OnFocusChangeListener {
        /**
         * Same focus gating for the degree-minute latitude minute field.
         */
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            EditText editText = (EditText) view;
            if (hasFocus) {
                editText.addTextChangedListener(dmLatMinuteWatcher);
            } else {
                editText.removeTextChangedListener(dmLatMinuteWatcher);
            }
        }
    }
    //endregion

    //region ==============================DmsLatDegreeFocusListener==============================================
    public class DmsLatDegreeFocusListener implements View.OnFocusChangeListener {
        /**
         * Same focus gating for the DMS latitude degree field; while it lacks focus, the sign
         * re-applied by its watcher is not updated by text written into it.
         */
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            EditText editText = (EditText) view;
            if (hasFocus) {
                editText.addTextChangedListener(dmsLatDegreeWatcher);
            } else {
                editText.removeTextChangedListener(dmsLatDegreeWatcher);
            }
        }
    }
    //endregion

    //region ==============================DmsLatMinuteFocusListener==============================================
    public class DmsLatMinuteFocusListener implements View.OnFocusChangeListener {
        /**
         * Same focus gating for the DMS latitude minute field.
         */
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            EditText editText = (EditText) view;
            if (hasFocus) {
                editText.addTextChangedListener(dmsLatMinuteWatcher);
            } else {
                editText.removeTextChangedListener(dmsLatMinuteWatcher);
            }
        }
    }
    //endregion

    //region ==============================DmsLatSecondFocusListener==============================================
    public class DmsLatSecondFocusListener implements View.OnFocusChangeListener {
        /**
         * Same focus gating for the DMS latitude second field.
         */
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            EditText editText = (EditText) view;
            if (hasFocus) {
                editText.addTextChangedListener(dmsLatSecondWatcher);
            } else {
                editText.removeTextChangedListener(dmsLatSecondWatcher);
            }
        }
    }
    //endregion

    //region ==============================DmLngDegreeFocusListener==============================================
    private class DmLngDegreeFocusListener implements View.OnFocusChangeListener {
        /**
         * Same focus gating for the degree-minute longitude degree field.
         */
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            EditText editText = (EditText) view;
            if (hasFocus) {
                editText.addTextChangedListener(dmLngDegreeWatcher);
            } else {
                editText.removeTextChangedListener(dmLngDegreeWatcher);
            }
        }

    }
    //endregion

    //region ==============================DecimalLngFocusListener==============================================
    private class DecimalLngFocusListener implements View.OnFocusChangeListener {
        /**
         * Same focus gating for the decimal longitude field, whose watcher feeds both other
         * longitude forms.
         */
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            EditText editText = (EditText) view;
            if (hasFocus) {
                editText.addTextChangedListener(decimalLngWatcher);
            } else {
                editText.removeTextChangedListener(decimalLngWatcher);
            }
        }

    }
    //endregion

    //region ==============================DmLngMinuteFocusListener==============================================
    public class DmLngMinuteFocusListener implements View.OnFocusChangeListener {
        /**
         * Same focus gating for the degree-minute longitude minute field.
         */
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            EditText editText = (EditText) view;
            if (hasFocus) {
                editText.addTextChangedListener(dmLngMinuteWatcher);
            } else {
                editText.removeTextChangedListener(dmLngMinuteWatcher);
            }
        }
    }
    //endregion

    //region ==============================DmsLngDegreeFocusListener==============================================
    public class DmsLngDegreeFocusListener implements View.OnFocusChangeListener {
        /**
         * Same focus gating for the DMS longitude degree field.
         */
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            EditText editText = (EditText) view;
            if (hasFocus) {
                editText.addTextChangedListener(dmsLngDegreeWatcher);
            } else {
                editText.removeTextChangedListener(dmsLngDegreeWatcher);
            }
        }
    }
    //endregion

    //region ==============================DmsLngMinuteFocusListener==============================================
    public class DmsLngMinuteFocusListener implements View.OnFocusChangeListener {
        /**
         * Same focus gating for the DMS longitude minute field.
         */
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            EditText editText = (EditText) view;
            if (hasFocus) {
                editText.addTextChangedListener(dmsLngMinuteWatcher);
            } else {
                editText.removeTextChangedListener(dmsLngMinuteWatcher);
            }
        }
    }
    //endregion

    //region ==============================DmsLngSecondFocusListener==============================================
    public class DmsLngSecondFocusListener implements View.OnFocusChangeListener {
        /**
         * Same focus gating for the DMS longitude second field; as with every listener here, it is
         * bound in fillFromPointBean after the fields are filled.
         */
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            EditText editText = (EditText) view;
            if (hasFocus) {
                editText.addTextChangedListener(dmsLngSecondWatcher);
            } else {
                editText.removeTextChangedListener(dmsLngSecondWatcher);
            }
        }
    }
    //endregion

}
