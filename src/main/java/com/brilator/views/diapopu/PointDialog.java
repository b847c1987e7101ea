/*
 * Lets the user create or edit a map point, either a waypoint or an obstacle as chosen by
 * DrawMode, with name, coordinates, elevation, remarks, date, icon, group and a share flag, and
 * hands the result to a listener. onCreate binds the views and fills defaults. setPoint,
 * setPointTitle, setIcon and bindEditPoints write into those views, so they work only once the
 * dialog has been created. Coordinates are kept both as decimal degrees and as
 * degree/minute/second parts; saveData rebuilds them from the parts. OK closes the dialog only
 * when the listener accepts the built PointEditBean.
 */
package com.brilator.views.diapopu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.brilator.app.BaseApplication;
import com.brilator.beans.DrawMode;
import com.brilator.beans.LocationType;
import com.brilator.beans.event.EventEditPoints;
import com.brilator.beans.event.PointEditBean;
import com.brilator.module.di.persistence.mapping.MapItem;
import com.brilator.module.di.persistence.mapping.MapPoint;
import com.brilator.module.ui.account.AccountManager;
import com.brilator.module.ui.account.PlotDataSyncSwitch;
import com.brilator.module.ui.meltano.FlightItemHolder;
import com.brilator.module.ui.meltano.FlightItemViewModel;
import com.brilator.utils.AppLog;
import com.brilator.utils.AppSettings;
import com.brilator.utils.DmsCoordUtil;
import com.brilator.utils.EntityLoader;
import com.brilator.utils.Logger2;
import com.brilator.views.sanhu.R;
import com.google.android.material.textfield.TextInputLayout;
import com.garsarel.map.EfbLatLngPoint;

import app.mapsearch.MapSearch;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import app.jalrenor.ElevationUtils;
import dimen.DimenUtil;

/**
 * 创建点
 **/
public class PointDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * One picker serves both coordinates; its mode holds the id of the coordinate view that opened
     * it, so the callback knows which value to update.
     */
    private NumberPickerDialog numberPicker;
    private TextView titleView, longitudeDirectionView, latitudeDirectionView;
    private TextView longitudeView, latitudeView, timeView;
    private EditText titleEdit, highEdit, remarksEdit;
    private AutoCompleteTextView groupAutoText;
    private ImageView closeButton, addressChooseImage, addressChooseArrow;
    private TextView addressChooseText;
    private RelativeLayout addressChooseLayout, timeLayout;
    private Button okButton;
    private DrawMode drawMode;
    /**
     * Decimal-degree coordinates used for display and the elevation lookup; saving uses the
     * degree/minute/second fields below instead.
     */
    private double longitude, latitude;
    /**
     * Icon index as returned by MapSearch.findIconIndex; 0 until an icon is chosen or loaded.
     */
    private int iconType;
    /**
     * Null for a new point; bindEditPoints sets it so the saved bean refers to an existing item.
     */
    private String pointId = null;
    /**
     * Degree/minute/second parts that setLocation and the picker callback keep in step with the
     * decimal values; saveData and the picker preset read only these, so changing a coordinate
     * without updating them would save a different point.
     */
    private double longitudeDegree;
    private double longitudeMinute;
    private double longitudeSecond;
    private double latitudeDegree;
    private double latitudeMinute;
    private double latitudeSecond;
    private OnPointSaveListener saveListener;
    /**
     * Copied from the edit event; when true the title reads as adding even though bindEditPoints
     * fills the fields.
     */
    private boolean longPressMode;
    private CheckBox shareCheckBox;


    /**
     * Only stores the mode; views do not exist until onCreate, which reads drawMode to pick
     * titles, icon and the group key.
     */
    public PointDialog(Context context, DrawMode drawMode) {
        super(context, R.style.CustomProgressDialog);
        this.longPressMode = false;
        //默认的图标
        this.iconType = 0;
        this.drawMode = drawMode;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bindViews looks up its views, and initDefaults writes
        // into those views, so this order is required.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_point, null));
        bindViews();
        initDefaults();
    }

    private void initDefaults() {
        longitude = 0.0;
        latitude = 0.0;
        numberPicker = new NumberPickerDialog(getContext());
        numberPicker.setListener(new NumberPickerDialog.OnNumberPickedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNumberPicked(double degree, double minute, double second) {
                AppLog.debugTagged("PointDialog", "Obtain numbers - input degree: " + degree + ", minute: " + minute + ", second: " + second);
                // The mode is the id of the coordinate view tapped in onClick, so each case
                // matches one of those views.
                switch (numberPicker.getMode()) {
                    case R.id.tv_point_longitude:
                        longitude = DmsCoordUtil.toDecimalDegrees(degree, minute, second);
                        longitudeDegree = degree;
                        longitudeMinute = minute;
                        longitudeSecond = second;
                        // The hemisphere label is derived from the degree value only, not from the
                        // minute or second.
                        longitudeDirectionView.setText(DmsCoordUtil.longitudeHemisphere(degree));
                        AppLog.debugTagged("PointDialog", "Obtain numbers - longitude degree: " + longitudeDegree + ", direction: " + longitudeDirectionView.getText().toString());
                        //编辑页面回传
                        if (AppSettings.locationUnit == LocationType.DEGRESS_AND_SECONDS) {
                            // The display follows the global location unit: degree-minute-second
                            // text casts degree and minute to int, so 116, 23, 17.5 reads
                            // 116°23′17.5″, while the other units format the decimal value.
                            longitudeDegree = degree;
                            longitudeMinute = minute;
                            longitudeSecond = second;
                            //度 分 秒
                            longitudeView.setText(DmsCoordUtil.normalizeSign((int) degree + "°" + (int) minute + "′" + second + "″"));
                        } else if (AppSettings.locationUnit == LocationType.DEGRESS) {
                            //度 分
                            longitudeView.setText(DmsCoordUtil.normalizeSign(DmsCoordUtil.formatDegMin(longitude)));
                        } else {
                            //度
                            longitudeView.setText(DmsCoordUtil.normalizeSign(longitude + ""));
                        }
                        break;
                    case R.id.tv_point_latitude:
                        // Same steps as the longitude case, applied to the latitude fields and
                        // views.
                        latitude = DmsCoordUtil.toDecimalDegrees(degree, minute, second);
                        latitudeDegree = degree;
                        latitudeMinute = minute;
                        latitudeSecond = second;
                        latitudeDirectionView.setText(DmsCoordUtil.latitudeHemisphere(degree));
                        AppLog.debugTagged("PointDialog", "Obtain numbers - latitude degree: " + latitudeDegree + ", direction: " + latitudeDirectionView.getText().toString());
                        //编辑页面回传
                        if (AppSettings.locationUnit == LocationType.DEGRESS_AND_SECONDS) {
                            latitudeDegree = degree;
                            latitudeMinute = minute;
                            latitudeSecond = second;
                            //度 分 秒
                            latitudeView.setText(DmsCoordUtil.normalizeSign((int) degree + "°" + (int) minute + "′" + second + "″"));
                        } else if (AppSettings.locationUnit == LocationType.DEGRESS) {
                            //度 分
                            latitudeView.setText(DmsCoordUtil.normalizeSign(DmsCoordUtil.formatDegMin(latitude)));
                        } else {
                            //度
                            latitudeView.setText(DmsCoordUtil.normalizeSign(latitude + ""));
                        }
                        break;
                    default:
                        AppLog.error("数字选择器tag异常！");
                        break;
                }

                // After either coordinate changes, the elevation text is overwritten from
                // ElevationUtils, truncated to one decimal; unlike setLocation this replaces
                // whatever the field held.
                try {
                    // A zero in either coordinate, including the initial 0.0 before both are set,
                    // skips the lookup.
                    if (latitude == 0|| longitude == 0) {
                        return;
                    }
                    if (highEdit == null) {
                        return;
                    }
                    Double altitude = ElevationUtils.getInstance().getElevation(new EfbLatLngPoint(latitude, longitude));
                    highEdit.setText(EntityLoader.truncateToScale(altitude, 1));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        // The title and the default name both depend on drawMode.
        titleView.setText(drawMode == DrawMode.Obstacle ? "添加障碍物" : "添加航点");
        // Reset so a freshly created dialog saves as a new point.
        pointId = null;
        titleEdit.setText(drawMode == DrawMode.Obstacle ? "障碍物" : "航点");
        // Obstacles get a fixed icon and lose the chooser arrow and label.
        if(drawMode == DrawMode.Obstacle){
            addressChooseImage.setImageResource(R.mipmap.gao);
            addressChooseArrow.setVisibility(View.GONE);
            addressChooseText.setVisibility(View.GONE);
        }
        // Starting at 0.0 lets setLocation fill in the looked-up elevation, since it only does so
        // when this text is empty or zero.
        highEdit.setText("0.0");
        remarksEdit.setText("");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date as yyyy-MM-dd; the date picker on the time row replaces it and saveData
        // reads this text as the bean's date.
        timeView.setText(df.format(new Date()));
    }

    /**
     * 初始化组件
     */
    private void bindViews() {
        addressChooseImage = findViewById(R.id.im_address_choose);
        addressChooseArrow =  findViewById(R.id.iv_address_choose);
        addressChooseText =  findViewById(R.id.tv_address_choose);
        closeButton = findViewById(R.id.close);
        addressChooseLayout =  findViewById(R.id.rl_address_choose);
        titleView = findViewById(R.id.tv_point_dialog_title);
        titleEdit = findViewById(R.id.et_point_title);
        longitudeDirectionView = findViewById(R.id.tv_jd);
        latitudeDirectionView = findViewById(R.id.tv_wd);
        longitudeView =  findViewById(R.id.tv_point_longitude);
        latitudeView = findViewById(R.id.tv_point_latitude);
        timeView = findViewById(R.id.tv_point_time);
        timeLayout = findViewById(R.id.time_layout);
        highEdit = findViewById(R.id.et_point_high);
        remarksEdit = findViewById(R.id.et_point_remarks);
        okButton = findViewById(R.id.bt_point_dialog_ok);

        //设置点击事件
        longitudeView.setOnClickListener(this);
        latitudeView.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        addressChooseLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        shareCheckBox = findViewById(R.id.itemCheckBoxShare);
        shareCheckBox.setOnCheckedChangeListener(this::onShareChecked);
        View itemShareRootView = findViewById(R.id.itemShareRootView);
        itemShareRootView.setVisibility(View.VISIBLE);
        // Tapping anywhere on the share row toggles the box, which then runs the checks in
        // onShareChecked.
        itemShareRootView.setOnClickListener(this::onShareRootClick);
        groupAutoText = findViewById(R.id.itemGroupAutoTV);
        setupGroupInput(groupAutoText);
    }

    /**
     * Only turning the box on is checked: if the company name check fails or plot data sync is
     * off, a toast explains why and the box is set back to unchecked, which calls this listener
     * again with false and does nothing. The sync-off message wins when both conditions fail.
     */
    private void onShareChecked(CompoundButton v, boolean isChecked) {
        KeyboardUtils.hideSoftInput(this.getWindow());
        if (isChecked) {
            if (!AccountManager.INSTANCE.ensureCompanyName(getContext())
                    || !PlotDataSyncSwitch.INSTANCE.isEnabled()) {
                String toastMessage = !PlotDataSyncSwitch.INSTANCE.isEnabled()
                        ? BaseApplication.getAppContext().getResources().getString(R.string.settings_plot_data_sync_tips)
                        : BaseApplication.getAppContext().getResources().getString(R.string.plot_share_permission_tips);
                Logger2.getDefault().showToast(toastMessage);
                shareCheckBox.setChecked(false);
            }
        }
    }

    /**
     * Does nothing when the company name check fails; otherwise flips the box, which passes
     * through onShareChecked.
     */
    private void onShareRootClick(View v) {
        KeyboardUtils.hideSoftInput(this.getWindow());
        if (!AccountManager.INSTANCE.ensureCompanyName(getContext()))return;

        shareCheckBox.setChecked(!shareCheckBox.isChecked());
    }

    /**
     * Starts as a plain text field with no drop-down (height 0, no end icon); suggestions are
     * added only when the shared FlightItemViewModel holds a non-empty list under the key built
     * below with at least one non-empty group name.
     */
    private void setupGroupInput(AutoCompleteTextView autoGroup) {
        TextInputLayout layout = findViewById(R.id.itemGroupAutoInputLayout);
        layout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        autoGroup.setDropDownBackgroundDrawable(
                new ColorDrawable(ContextCompat.getColor(autoGroup.getContext(), R.color.computer_top_bg_selector))
        );
        autoGroup.setHint("请输入分组名称");
        autoGroup.setDropDownHeight(0);
        // The key is "1-4" for obstacles and "1-1" otherwise.
        String value = "1-" + (drawMode == DrawMode.Obstacle ? 4 : 1);
        FlightItemViewModel flightItemViewModel = FlightItemHolder.getInstance().getViewModel();
        LinkedHashMap<String, List<MapItem>> orDefault = null;
        if (flightItemViewModel != null){
            orDefault = flightItemViewModel.getGroupedItems().getValue();
        }
        if (orDefault == null || !orDefault.containsKey(value))return;
        List<MapItem> mapItems = orDefault.get(value);
        if (mapItems == null || mapItems.isEmpty())return;
        // Names are collected in list order; null or empty names are dropped and duplicates are
        // kept.
        String[] allNames = mapItems
                .stream()
                .map(MapItem::getGroupName)
                .filter(PointDialog::isNonEmpty)
                .toArray(PointDialog::createStringArray);
        if (allNames.length == 0)return;
        // With names available the drop-down arrow appears and the list opens 1 dp below the field
        // with a fixed 245 dp height.
        autoGroup.setAdapter(new ArrayAdapter<>(getContext(), R.layout.plotting_group_item, R.id.itemTVGroup, allNames));
        layout.setEndIconMode(TextInputLayout.END_ICON_DROPDOWN_MENU);
        autoGroup.setHint("新建或选择分组");
        autoGroup.setDropDownVerticalOffset(DimenUtil.dpToPx(getContext(), 1.0F) );
        autoGroup.setDropDownHeight(DimenUtil.dpToPx(getContext(), 245.0F) );
    }

    private static boolean isNonEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * Array factory for Stream.toArray so the result is typed as String[].
     */
    private static String[] createStringArray(int size) {
        return new String[size];
    }

    /**
     * 设置经纬度
     */
    private void setLocation(double latitude, double longitude) {
        // splitDms yields degree, minute and second strings for each coordinate; they feed the
        // degree-minute-second display and, parsed back to double, the fields that saveData and
        // the picker use.
        String[] latitudeArray = DmsCoordUtil.splitDms(latitude);
        String[] longitudeArray = DmsCoordUtil.splitDms(longitude);
        if (AppSettings.locationUnit == LocationType.DEGRESS_AND_SECONDS) {
            longitudeView.setText(DmsCoordUtil.normalizeSign(longitudeArray[0] + "°" + longitudeArray[1] + "′" + longitudeArray[2] + "″"));
            latitudeView.setText(DmsCoordUtil.normalizeSign(latitudeArray[0] + "°" + latitudeArray[1] + "′" + latitudeArray[2] + "″"));
        } else if (AppSettings.locationUnit == LocationType.DEGRESS) {
            longitudeView.setText(DmsCoordUtil.normalizeSign(DmsCoordUtil.formatDegMin(longitude)));
            latitudeView.setText(DmsCoordUtil.normalizeSign(DmsCoordUtil.formatDegMin(latitude)));
        } else {
            longitudeView.setText(DmsCoordUtil.normalizeSign(longitude + ""));
            latitudeView.setText(DmsCoordUtil.normalizeSign(latitude + ""));
        }
        // Unlike the picker callback, the hemisphere here comes from the full decimal value.
        longitudeDirectionView.setText(DmsCoordUtil.longitudeHemisphere(longitude));
        latitudeDirectionView.setText(DmsCoordUtil.latitudeHemisphere(latitude));
        longitudeDegree = Double.parseDouble(longitudeArray[0]);
        longitudeMinute = Double.parseDouble(longitudeArray[1]);
        longitudeSecond = Double.parseDouble(longitudeArray[2]);

        latitudeDegree = Double.parseDouble(latitudeArray[0]);
        latitudeMinute = Double.parseDouble(latitudeArray[1]);
        latitudeSecond = Double.parseDouble(latitudeArray[2]);

        AppLog.debugTagged("PointDialog", "Set location - input longitude: " + longitude + ", latitude: " + latitude);
        AppLog.debugTagged("PointDialog", "Set location - degreeLongitude: " + longitudeDegree + ", minuteLongitude: " + longitudeMinute + ", secondLongitude: " + longitudeSecond);
        AppLog.debugTagged("PointDialog", "Set location - degreeLatitude: " + latitudeDegree + ", minuteLatitude: " + latitudeMinute + ", secondLatitude: " + latitudeSecond);
        AppLog.debugTagged("PointDialog", "Set location - longitude direction: " + longitudeDirectionView.getText().toString() + ", latitude direction: " + latitudeDirectionView.getText().toString());

        try {
            // The decimal fields are stored before the zero check, so a zero coordinate is still
            // kept even though no elevation is looked up.
            this.latitude = latitude;
            this.longitude = longitude;
            if (latitude == 0 || longitude == 0) {
                return;
            }
            if (highEdit == null) {
                return;
            }
            String text = highEdit.getText().toString();
            // Elevation is looked up only when the field is empty or parses to zero, so a value
            // loaded by bindEditPoints or typed by the user is kept; non-numeric text makes
            // parseFloat throw, which the catch below absorbs.
            if (TextUtils.isEmpty(text) || Float.parseFloat(text) == 0.0) {
                Double altitude = ElevationUtils.getInstance().getElevation(new EfbLatLngPoint(this.latitude, this.longitude));
                highEdit.setText(EntityLoader.truncateToScale(altitude, 1));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 保存数据
     */
    private boolean saveData() throws Exception {
        String name = EntityLoader.getTextTrimmed(titleEdit);
        // Coordinates are rebuilt from the degree/minute/second fields, not taken from longitude
        // and latitude.
        double lon = DmsCoordUtil.toDecimalDegrees(longitudeDegree, longitudeMinute, longitudeSecond);
        double lat = DmsCoordUtil.toDecimalDegrees(latitudeDegree, latitudeMinute, latitudeSecond);
        String high = EntityLoader.getTextTrimmed(highEdit);
        // A blank elevation is saved as "0.0".
        if (high.length() == 0) {
            high = "0.0";
        }
        String remarks = EntityLoader.getTextTrimmed(remarksEdit);
        String date = EntityLoader.getTextTrimmed(timeView);
        PointEditBean bean = new PointEditBean(name, lon, lat, date);
        bean.setHigh(high);
        bean.setRemake(remarks);
        bean.setType(iconType);
        bean.setId(pointId);
        bean.setDrawMode(drawMode);
        // The share state is stored as status "2" when checked and "3" otherwise; bindEditPoints
        // reads "2" back as checked.
        bean.setStatus(shareCheckBox.isChecked()? "2" : "3");
        // The group text, typed or picked from the drop-down, goes into the bean's file name.
        bean.setFileName(groupAutoText.getText().toString());
        bean.setLongPressMode(longPressMode);
        // Without a listener nothing is saved and false keeps the dialog open.
        if (saveListener != null) {
            return saveListener.onSave(bean);
        }
        return false;
    }

    /**
     * 设置ico图标
     */
    public void setIcon(int resources, String mName) {
        addressChooseImage.setImageResource(resources);
        // The stored index is what MapSearch finds for the resource; bindEditPoints turns it back
        // into an image with iconByIndex.
        iconType = MapSearch.findIconIndex(resources);
    }

    public void setPoint(EfbLatLngPoint copyPoint) {
        // Goes through setLocation, so the degree/minute/second fields are updated too and the
        // elevation may be filled in.
        setLocation(copyPoint.lat, copyPoint.lng);
    }

    public void setPointTitle(String name) {
        titleEdit.setText(name);
    }

    public void adjustWidth() {
        try {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Width is 85% of ScreenUtils.getScreenWidth(). Multiplying before dividing keeps integer precision: 1200
            // gives 1200 × 850 / 1000 = 1020.
            lp.width = (ScreenUtils.getScreenWidth() * 850) / 1000;
            getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSaveListener(OnPointSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_point_dialog_ok:
                try {
                    // Only a true result from the listener closes the dialog; an exception is
                    // logged and leaves it open.
                    if (saveData()) {
                        dismiss();
                    }
                } catch (Exception e) {
                    AppLog.error(Log.getStackTraceString(e));
                }
                break;
            case R.id.close:
                dismiss();
                break;
            case R.id.rl_address_choose:  //障碍物不允许修改图标
                if(drawMode!= DrawMode.Obstacle){
                    // The chooser calls setIcon with the picked resource.
                    new AdsIconDialog(getContext(), this::setIcon).show();
                }
                break;
            case R.id.tv_point_latitude:
            case R.id.tv_point_longitude:
                // An open picker is closed first so it can be reshown for the other coordinate.
                if (numberPicker.isShowing()) {
                    numberPicker.dismiss();
                }
                // The mode is set before showing so the callback can route by view id, and the
                // picker is preset from the current degree/minute/second fields.
                numberPicker.setMode(v.getId());
                numberPicker.show();
                numberPicker.adjustWidth();
                if (v.getId() == R.id.tv_point_latitude) {
                    numberPicker.setValues(latitudeDegree, latitudeMinute, latitudeSecond);
                    AppLog.debugTagged("PointDialog", "Open latitude picker - degree: " + latitudeDegree + ", minute: " + latitudeMinute + ", second: " + latitudeSecond);
                } else {
                    numberPicker.setValues(longitudeDegree, longitudeMinute, longitudeSecond);
                    AppLog.debugTagged("PointDialog", "Open longitude picker - degree: " + longitudeDegree + ", minute: " + longitudeMinute + ", second: " + longitudeSecond);
                }
                break;
            case R.id.time_layout:
                // The date picker writes into timeView, which saveData reads.
                EntityLoader.showDatePicker(timeView, getContext());
                break;
        }
    }

    /**
     * Fills the dialog from an existing item. The title comes from the event: long-press mode
     * always reads as adding, otherwise the event's draw mode picks obstacle or waypoint wording.
     */
    public void bindEditPoints(EventEditPoints item) {
        MapItem mapItem = item.getMapItem();
        this.pointId = item.getPointId();
        this.longPressMode = item.isLongPressMode();
        String title;
        if (longPressMode){
            title = "添加航点";
        }else {
            if (item.getDrawMode()== DrawMode.Obstacle){
                title = "修改障碍物";
            }else {
                title = "修改航点";
            }
        }

        titleView.setText(title);
        try {
            // Any exception from here on is printed and leaves the remaining fields at their
            // defaults; an item without points only sets the group text.
            groupAutoText.setText(TextUtils.isEmpty(mapItem.getFileName())? "" : mapItem.getFileName());
            if (mapItem.getPoints() == null || mapItem.getPoints().isEmpty()) return;
            // Only the first point supplies the icon, elevation, remark and coordinates.
            MapPoint mapPoint = mapItem.getPoints().get(0);
            // An empty icon type becomes index 0; a non-numeric one throws and stops the fill.
            iconType = TextUtils.isEmpty(mapPoint.getIconType()) ? 0 : Integer.parseInt(mapPoint.getIconType());

            // Items with layer type "4" get the fixed obstacle icon and lose the chooser arrow and
            // label.
            if(Objects.equals(mapItem.getLayerType(), "4")){
                addressChooseImage.setImageResource(R.mipmap.gao);  //修改障碍物 修改图片
                addressChooseArrow.setVisibility(View.GONE);
                addressChooseText.setVisibility(View.GONE);
            }else{
                addressChooseImage.setImageResource(MapSearch.iconByIndex(iconType));
            }
            titleEdit.setText(TextUtils.isEmpty(mapItem.getName()) ? "" : mapItem.getName());
            // The literal text "null" is treated like an empty value for elevation and remarks.
            if (Objects.equals(mapPoint.getElevation(), "null")) {
                highEdit.setText("");
            } else {
                highEdit.setText(TextUtils.isEmpty(mapPoint.getElevation()) ? "" : mapPoint.getElevation());
            }
            if (Objects.equals(mapPoint.getRemark(), "null")) {
                remarksEdit.setText("");
            } else {
                remarksEdit.setText(TextUtils.isEmpty(mapPoint.getRemark()) ? "" : mapPoint.getRemark());
            }
            // setChecked fires onShareChecked, so a stored shared state may be reverted with a
            // toast if sharing is not allowed at this moment.
            shareCheckBox.setChecked("2".equals(mapItem.getStatus()));


            // Called last because setLocation keeps a non-zero elevation already in the field and
            // only looks one up when it is empty or zero.
            setLocation(mapPoint.getLatitude(), mapPoint.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the built bean; returning true tells the dialog to close.
     */
    public interface OnPointSaveListener {
        boolean onSave(PointEditBean mapPoint);
    }

}
