/*
 * Shows a popup for a tapped map point. It lists the point's latitude, longitude, magnetic
 * declination, elevation, distance and bearing from a previous point, and safety height, followed
 * by a row of action items. The constructor inflates the layout, fills it through bindContent, and
 * makes the popup non-focusable and dismissible by an outside touch. Row clicks come back to
 * onClick, which acts through MapEventUtil, DirectFlightMapManager or a permission request, then
 * dismisses the popup. The fragment is held only weakly, so every action first checks that it is
 * still reachable.
 */
package app.flight;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dj.util.wmm.GeomagneticHelper;
import com.brilator.module.di.permission.PermissionXUtils;
import com.brilator.module.ui.flight.direct.DirectFlightMapManager;
import com.brilator.utils.CoordinateUtils;
import com.brilator.utils.EntityLoader;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbMarker;
import com.garsarel.utils.GeoTools;
import com.garsarel.utils.TopoUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.List;
import java.util.Objects;

import app.jalrenor.ElevationUtils;

/**
 *
 * @Description:
 *      地图事件集合弹窗
 */
public class MapEventPopup extends PopupWindow implements View.OnClickListener{

    /**
     * Weak, so an open popup or a pending permission callback does not keep the fragment
     * reachable; getFragment returns null once the fragment is collected.
     */
    private WeakReference<FlightFragment> fragmentRef;

    /**
     * Marker the popup was opened for; may be null, in which case direct flight returns early and
     * the temp-line row checks in bindContent are skipped.
     */
    private EfbMarker marker;

    public MapEventPopup(FlightFragment flightFragment, EfbLatLngPoint currentPoint, EfbLatLngPoint last, EfbMarker marker) {
        super(flightFragment.requireContext());
        this.fragmentRef = new WeakReference<>(flightFragment);
        this.marker = marker;
        View view = LayoutInflater.from(flightFragment.requireContext()).inflate(R.layout.mapevent_popup, null, false);
        bindContent(view, currentPoint, last);
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Gives the content view a measured size before it is set, so its measured width and
        // height can be read before the popup is shown.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(view);
    }

    /**
     * Each line carries a MessageFormat index {0} to {6} matching the argument order in
     * bindContent; &#12288; is the ideographic space used to align the labels. An apostrophe added
     * here would be read as MessageFormat quoting.
     */
    private String getContent() {
        // The result is HTML: bindContent passes it through Html.fromHtml, which turns each br
        // into a line break and each entity into a space, before the values are substituted.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String SIZE_MEASURE_FORMAT = "纬&#12288;&#12288;度:&#12288;{0}<br />";
        String WIDTH = "经&#12288;&#12288;度:&#12288;{1}<br />";
        String HEIGHT = "磁&#12288;&#12288;差:&#12288;{2}<br />";
        String HEIGHT2 = "高&#12288;&#12288;程:&#12288;{3}<br />";
        String LEN = "当前距离:&#12288;{4}<br />";
        String AREA = "方&#12288;&#12288;位:&#12288;{5}<br />";
        String ALTITUDE = "安全高度:&#12288;{6}";
        ssb.append(SIZE_MEASURE_FORMAT);
        ssb.append(WIDTH);
        ssb.append(HEIGHT);
        ssb.append(HEIGHT2);
        ssb.append(LEN);
        ssb.append(AREA);
        ssb.append(ALTITUDE);
        return ssb.toString();
    }

    private FlightFragment getFragment(){
        return this.fragmentRef != null? fragmentRef.get() : null;
    }

    /**
     * Runs when the permission request completes, possibly after the popup is gone, so it rechecks
     * that the fragment is added and has a context. Only when every requested permission was
     * granted does it open the plotting edit for this marker and then pass the marker to
     * onMarkerClicked; a denial does nothing.
     */
    private void onPlottingPermissionGranted(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        FlightFragment flightFragment = getFragment();
        if (flightFragment != null && flightFragment.isAdded() && flightFragment.getContext() != null) {
            if (allGranted) {
                // 权限允许
                MapEventUtil.getInstance().sendPlottingPointEdit(flightFragment, marker);
                MapEventUtil.getInstance().onMarkerClicked(flightFragment, marker);
            }
        }
    }

    /**
     * The new temporary line ends at MapEventUtil's pending marker, not at this popup's marker, so
     * the result depends on whichever marker is pending when the permission result arrives.
     */
    private void onTempLinePermissionGranted(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        FlightFragment flightFragment = getFragment();
        if (flightFragment != null && flightFragment.isAdded() && flightFragment.getContext() != null) {
            if (allGranted) {
                // 权限允许
                EfbMarker endTempMarker = MapEventUtil.getInstance().getPendingMarker();
                // 添加临时航线
                MapEventUtil.getInstance().addTempLine(flightFragment, endTempMarker, true);
            }
        }
    }

    private boolean isSameMarker(EfbMarker m) {
        // Compares ids with Objects.equals, so two markers that both have a null id count as the
        // same.
        return Objects.equals(m.id, marker.id);
    }

    private static void hideView(View view, EfbMarker marker) {
        view.setVisibility(View.GONE);
    }

    /**
     * Fills the text block and sets which action rows are visible; every row routes its click to
     * this popup's onClick.
     */
    private void bindContent(View contentView, EfbLatLngPoint currentPoint, EfbLatLngPoint last) {
        TextView messageTv = contentView.findViewById(R.id.tvContent);
        String dist = "0 m";
        // Without a previous point the distance stays 0 m and the bearing below stays 0°.
        if (last != null) {
            double len = TopoUtils.distance(currentPoint, last);
            // Above 1000 m the value switches to kilometres: for example, 1534.567 m becomes
            // 1.534567 and is shown to two decimals with km. Exactly 1000 stays in metres.
            if (len > 1000) {
                len /= 1000;
                String value = EntityLoader.truncateToScale(len, 2);
                dist  = value + " km";
            } else {
                String value = EntityLoader.truncateToScale(len, 2);
                dist  = value + " m";
            }
        }
        // Declination comes from the geomagnetic model at the current point and is shown to two
        // decimals without a unit.
        double degMC = GeomagneticHelper.INSTANCE.magneticField(currentPoint.lat, currentPoint.lng).getDeclination(); // 磁差
        String mageneticDegree = EntityLoader.truncateToScale(degMC, 2);
        String height = EntityLoader.truncateToScale(ElevationUtils.getInstance().getElevation(currentPoint), 2) + " m"; // 标准高程
        String height2 = EntityLoader.truncateToScale(ElevationUtils.getInstance().getSecurityHeight(currentPoint), 2) + " m"; // 安全高程
        String degree = "0°";
        if (last != null) {
            // Bearing is taken from the previous point to the current one, shown to one decimal.
            degree = EntityLoader.truncateToScale(GeoTools.bearingTo(last, currentPoint), 1) + "°";
        }
        String txtDMSLat = CoordinateUtils.formatDms(currentPoint.lat);
        String txtDMSLon = CoordinateUtils.formatDms(currentPoint.lng);
        String sph = getContent();
        Spanned spanned = Html.fromHtml(sph);
        // Html.fromHtml runs before MessageFormat, so the inserted values are never parsed as
        // HTML. The argument order must match the indices in getContent: lat, lon, declination,
        // elevation, distance, bearing, safety height.
        String formatted = MessageFormat.format(spanned.toString(), txtDMSLat, txtDMSLon, mageneticDegree, height, dist, degree, height2);
        messageTv.setText(formatted);


        View itemCancelRootView = contentView.findViewById(R.id.itemCancelRootView);
        itemCancelRootView.setVisibility(View.VISIBLE);
        itemCancelRootView.setOnClickListener(this);

        // 添加临时航线
        View rlTempLine =  contentView.findViewById(R.id.itemAddTempLine);
        rlTempLine.setOnClickListener(this);
        rlTempLine.setVisibility(View.VISIBLE);

        // 移除点击的临时航线节点
        View rlRemoveTempPoint = contentView.findViewById(R.id.itemRemoveTempPoint);
        rlRemoveTempPoint.setOnClickListener(this);
        // Hidden by default; shown below only when the temp-line conditions hold.
        rlRemoveTempPoint.setVisibility(View.GONE);

        final List<EfbMarker> tempMarkers = MapEventUtil.getInstance().getTempMarkers();
        // With no marker or no temp markers, both rows keep their defaults (add shown, remove
        // hidden). A single temp marker also leaves them unchanged, because both checks below need
        // more than one.
        if(marker != null && !tempMarkers.isEmpty()) {
            if (tempMarkers.size()  > 1) {
                // 被点击的标记已在临时航线中时隐藏添加临时航线项
                tempMarkers.stream().filter(m -> isSameMarker(m)).findFirst().ifPresent(m -> hideView(rlTempLine, m));
            }
            EfbMarker pendingMarker = MapEventUtil.getInstance().getPendingMarker();
            // Uses an identity comparison against the pending marker. For example, with three temp
            // markers and the popup opened on any other marker object, the remove row appears.
            if(tempMarkers.size() >  1 && marker != pendingMarker ) {
                // 非待连接的标记时显示移除节点项
                rlRemoveTempPoint.setVisibility(View.VISIBLE);
            }
        }
        // 添加标绘点
        View rlPlottingPoint = contentView.findViewById(R.id.itemAddPlottingPoint);
        rlPlottingPoint.setOnClickListener(this);
        rlPlottingPoint.setVisibility(View.VISIBLE);
        // 直飞至此点
        View rlGoList =  contentView.findViewById(R.id.directToPoint);
        rlGoList.setOnClickListener(this);
        rlGoList.setVisibility(View.VISIBLE);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // If the fragment has been collected, the method returns before dismiss, so the popup
        // stays open.
        FlightFragment flightFragment = getFragment();
        if (flightFragment == null) {
            return;
        }
        switch (view.getId()) {
            // 直飞航向
            case R.id.directToPoint:
                // Also returns before dismiss, so with no marker the popup stays open.
                if(marker == null) return;
                DirectFlightMapManager.getInstance().onMarkerClick(marker);
                break;
            // 添加临时航线点
            case R.id.itemAddTempLine:
                // 申请存储和定位权限
                PermissionXUtils.requestLocationAndStoragePermissions(flightFragment,
                        "存储权限和定位相关权限使用说明：用于提供精准的定位导航服务、航线存储等场景", (allGranted, grantedList, deniedList) -> {
                            // The request is asynchronous: the popup is dismissed right away and
                            // the result is handled later by onTempLinePermissionGranted.
                            this.onTempLinePermissionGranted(allGranted, grantedList, deniedList);
                        });
                break;
            // 确认标绘
            case R.id.itemAddPlottingPoint:
                // 申请存储和定位权限
                PermissionXUtils.requestLocationAndStoragePermissions(flightFragment,
                        "存储权限和定位相关权限使用说明：用于计算当前定位距离、航点存储等场景", (allGranted, grantedList, deniedList) -> {
                            // As with the temp line, the result arrives after dismissal and is
                            // handled by onPlottingPermissionGranted.
                            this.onPlottingPermissionGranted(allGranted, grantedList, deniedList);
                        });
                break;
            // 移除临时航线点
            case R.id.itemRemoveTempPoint:
                MapEventUtil.getInstance().removeTempMarker(flightFragment, marker);
                break;
            // 取消
            case R.id.itemCancelRootView:
                // Cancel only passes the marker back to onMarkerClicked.
                MapEventUtil.getInstance().onMarkerClicked(flightFragment, marker);
                break;
            default:
        }
        // Every handled row and any unknown id end here, so each successful click closes the
        // popup.
        dismiss();
    }
}
