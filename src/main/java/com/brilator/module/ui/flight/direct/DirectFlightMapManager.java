/*
 * Draws and manages a direct-flight route: one straight line from the device's last known location
 * to a chosen target, with a marker on the target. attach stores the fragment and creates line and
 * marker layers on its map. A marker click or a bottom-sheet selection goes through
 * checkPermissionAndActivate, which requests location and storage permissions, checks the location
 * and duplicates, and may ask before replacing an active route. activatePoint then deactivates the
 * stored active line, draws the new route and publishes it to the view model as a DIRECT AirLine.
 * The singleton's layers, current line, active point and fragment reference stay shared across
 * these steps until release clears them.
 */
package com.brilator.module.ui.flight.direct;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import app.airline.AirLine;
import app.airline.AirLineViewModel;
import app.location.LocationManager2;
import app.mapsearch.MapSearch;

import com.brilator.app.BaseApplication;
import com.brilator.beans.ListenerModel;
import com.brilator.beans.PointBean;
import com.brilator.beans.common.LineActionBean;
import com.brilator.entities.Line;
import com.brilator.entities.LinePoint;
import com.brilator.entities.daoutil.DBController;
import com.brilator.entities.daoutil.DBUtil;
import com.brilator.module.common.CommonUiHelper;
import com.brilator.module.di.permission.PermissionXUtils;
import com.brilator.module.di.persistence.direct.DirectPointPoi;
import com.brilator.module.ui.flight.FlightLayerUtil;
import com.brilator.module.ui.meltano.line.FlightItemLineFragment;
import com.brilator.module.ui.meltano.line.popup.LineButtonState;
import com.brilator.module.ui.mivenia.airline.AirLineType;
import com.brilator.utils.AppConfig;
import com.brilator.utils.DmsCoordUtil;
import com.brilator.utils.IdGenerator;
import com.brilator.utils.ToastUtil;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbLine;
import com.garsarel.map.EfbMap;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.map.vtm.VtmEfbMarkerLayer;
import com.garsarel.map.vtm.VtmEfbVectorLayer;
import com.garsarel.utils.MapUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.greenrobot.greendao.AbstractDao;

public class DirectFlightMapManager {

    /**
     * Created by ensureLayers and removed by release when a map is given; activatePoint returns
     * early while either layer is null.
     */
    private VtmEfbVectorLayer lineLayer;
    private VtmEfbMarkerLayer markerLayer;
    /**
     * The route drawn by the last activation; clearLayers resets it.
     */
    private EfbLine currentLine;
    /**
     * Target of the last activation, used to reject activating the same point twice and to title
     * the sheet.
     */
    private DirectPointPoi activePoint;
    /**
     * Weak so the singleton does not keep the fragment alive; getFragment yields null once the
     * fragment is collected or after release.
     */
    private WeakReference<FlightFragment> fragmentRef;


    /**
     * Lazy holder: INSTANCE is built when this class first loads, on the first getInstance call.
     */
    private static final class InstanceHolder {
        private static final DirectFlightMapManager INSTANCE = new DirectFlightMapManager();

        static DirectFlightMapManager getInstance() {
            return INSTANCE;
        }
    }

    public static synchronized DirectFlightMapManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Creates each layer only when it is missing, so repeated attach calls add no duplicate
     * layers. The map must be a VtmEfbMap, otherwise the casts throw.
     */
    private void ensureLayers(EfbMap map) {
        if (lineLayer == null) {
            lineLayer = new VtmEfbVectorLayer((VtmEfbMap) map);
            map.addLayer(lineLayer);
        }
        if (markerLayer == null) {
            markerLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
            map.addLayer(markerLayer);
        }
    }

    /**
     * 清除地图上的直飞绘制更新地图
     */
    public void clearLayers() {
        // Each layer is updated after clearing so the map redraws without the route; resetting
        // activePoint lets the same point be activated again.
        if (lineLayer != null) {
            lineLayer.clear();
            lineLayer.update();
        }
        if (markerLayer != null) {
            markerLayer.clear();
            markerLayer.update();
        }
        currentLine = null;
        activePoint = null;
    }

    /**
     * Returns without prompting when no fragment is attached; otherwise the permission result
     * arrives later in onLocationPermissionResult.
     */
    public void checkPermissionAndActivate(@NonNull DirectPointPoi item) {
        var fragment = getFragment();
        if (fragment == null) return;
        final String reason = "定位和存储权限使用说明：用于提供精准的定位导航服务和轨迹存储等场景";
        PermissionXUtils.requestLocationAndStoragePermissions(fragment, reason,
                (all, grantedList, deniedList) -> onLocationPermissionResult(item, fragment, all, grantedList, deniedList));

    }

    /**
     * Stops unless every requested permission was granted. Without a last location it shows one of
     * two toasts, depending on whether location services are on, and stops. Because the ids are
     * compared with Objects.equals, two points with null ids also count as already active.
     */
    private void onLocationPermissionResult(@NonNull DirectPointPoi item, FlightFragment fragment, boolean isAllPermissionsGranted, List<String> grantedList, List<String> deniedList) {
        if (!isAllPermissionsGranted) return;

        var lastLocation = LocationManager2.getInstance().getLastLocation();
        if (lastLocation == null) {
            if (DmsCoordUtil.isLocationEnabled()) {
                ToastUtil.getDefault().showToast("当前定位不可用, 请在室外使用此功能");
            } else {
                ToastUtil.getDefault().showToast("当前定位不可用, 请检查位置信息是否开启");
            }
            return;
        }
        if (activePoint != null && Objects.equals(activePoint.getPointId(), item.getPointId())) {
            ToastUtil.getDefault().showToast("当前航点已激活");
            return;
        }
        
        var snapshot = fragment.getFlightSnapshot();
        if (snapshot == null) return;

        // This list is cleared before the confirmation dialog, so it stays cleared even if the
        // user declines the replacement.
        snapshot.getMiveNiaListLiveData().setValue(null);

        // A missing line index is treated as 0. Only INIT or ACTIVE needs confirmation before
        // being replaced; any other state activates the point at once.
        var lineAction = snapshot.getLineIndex() != null ? snapshot.getLineIndex() : 0;
        if (lineAction == LineActionBean.INIT || lineAction == LineActionBean.ACTIVE) {
            confirmReplaceLine(fragment.requireContext(), snapshot, item, lastLocation);
        } else {
            activatePoint(snapshot, item, lastLocation);
        }
    }

    /**
     * 替换正在激活的线路
     */
    private void confirmReplaceLine(Context context, AirLineViewModel snapshot, DirectPointPoi item, Location lastLocation) {
        CommonUiHelper.instance.showConfirmDialog(context, "直航", "确定取消正在激活的航线吗?", (dialog, which) -> onConfirmDeactivate(snapshot, item, lastLocation, dialog, which));
    }
    /**
     * Only the positive button continues; any other button leaves the current route in place.
     */
    private void onConfirmDeactivate(AirLineViewModel snapshot, DirectPointPoi item, Location lastLocation, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activatePoint(snapshot, item, lastLocation);
        }
    }

    /**
     * 激活目标
     */
    private void activatePoint(AirLineViewModel snapshot, DirectPointPoi item, Location lastLocation) {
        // Nothing happens before attach or after release, since the layers are null then.
        if (markerLayer == null || lineLayer == null) return;

        final AbstractDao<Line, String> lineDao = DBController.getInstance().getEFBDaoSession().getLineDao();
        // Only the first line flagged active in the database is deactivated. It is written back as
        // inactive and its points are reloaded. Three line events follow: ACTIVE and VISIBLE with
        // false, then VISIBLE again with the line's own visibility flag and its negation.
        final Optional<Line> optional = DBUtil.loadLineFromDB().stream().filter(Line::getIsActive).findFirst();
        final Line bean = optional.orElse(null);
        if (bean != null) {
            bean.setActive(FlightItemLineFragment.ZERO);
            bean.setButtonState(LineButtonState.INACTIVE.getValue());
            lineDao.update(bean);
            bean.setPointBeanList(FlightLayerUtil.loadLinePointBeans(bean.getId()));
            FlightLayerUtil.postLineEventGlobal(bean, ListenerModel.ACTIVE, false, true);
            FlightLayerUtil.postLineEventGlobal(bean, ListenerModel.VISIBLE,false, true);
            FlightLayerUtil.postLineEventGlobal(bean, ListenerModel.VISIBLE, bean.getIsVisible(),!bean.getIsVisible());
        }
        // The line action becomes STOP before the fragment check, so if the fragment is gone the
        // old route is still stopped and deactivated, but nothing is drawn.
        snapshot.changeLineAction(LineActionBean.STOP);

        var fragment = getFragment();
        if (fragment == null) return;

        EfbLatLngPoint srcPoint = new EfbLatLngPoint(lastLocation.getLatitude(), lastLocation.getLongitude());
        EfbLatLngPoint dstPoint = item.getLatLng();

        // 航点类型对应定制Drawable
        Drawable pointIcon = getPointIcon(item);

        EfbMarker marker = new EfbMarker();
        marker.id = item.getPointId();
        marker.point = dstPoint;
        marker.title = item.getName();
        marker.icon = pointIcon;
        // Both layers are cleared before adding, so only one marker and one two-point line show at
        // a time.
        markerLayer.clear();
        markerLayer.add(marker);
        markerLayer.update();

        EfbLine line = new EfbLine();
        line.lineColor = Color.BLUE;
        line.lineWidth = 2f;
        line.points.add(srcPoint);
        line.points.add(dstPoint);
        lineLayer.clear();
        lineLayer.add(line);
        lineLayer.update();

        this.currentLine = line;
        this.activePoint = item;

        // The source bean gets a freshly generated id and is marked passed; the target bean keeps
        // the point's own id and coordinates.
        var pointBeanList = new ArrayList<PointBean>();
        var srcPointBean = createPointBean("起飞点", IdGenerator.generateId(), srcPoint.lat, srcPoint.lng);
        srcPointBean.setPassed(true);
        var dstPointBean = createPointBean(item.getName(), item.getPointId(), item.getLat(), item.getLng());
        pointBeanList.add(srcPointBean);
        pointBeanList.add(dstPointBean);

        // This route Line exists only in memory: it gets a new UUID but is never written through
        // lineDao.
        final Line directLine = new Line();
        directLine.setId(MapUtils.UUIDGenerator());
        directLine.setName("直飞航线");
        final List<LinePoint> linePoints = pointBeanList.stream().map(DirectFlightMapManager::toLinePoint).collect(Collectors.toList());
        directLine.setPointBeanList(pointBeanList);
        directLine.setLinePoints(linePoints);

        final AirLine airLine = new AirLine();
        airLine.setLineAction(LineActionBean.ACTIVE);
        airLine.setLine(directLine);
        airLine.setLineType(AirLineType.DIRECT);

        snapshot.setActiveLine(airLine);

        if(fragment.getFlightDataSource() !=null){
            fragment.getFlightDataSource().refresh();
        }
        
    }

    /**
     * Copies only id, name and coordinates; other LinePoint fields keep their defaults.
     */
    private static LinePoint toLinePoint(PointBean pointBean) {
        LinePoint linePoint = new LinePoint();
        linePoint.setId(pointBean.getId());
        linePoint.setName(pointBean.getName());
        linePoint.setLat(pointBean.getLatitude());
        linePoint.setLng(pointBean.getLongitude());
        return linePoint;
    }

    /**
     * Obstacles use the fixed gao mipmap; every other type looks up its resource in
     * AppConfig.POINT_ICONS by icon type.
     */
    private Drawable getPointIcon(DirectPointPoi point) {
        if (point.getPointType() == DirectPointType.OBSTACLE) {
            return ContextCompat.getDrawable(BaseApplication.getAppContext(), R.mipmap.gao);
        }
        // 其余类型按图标类型取资源
        int iconType = point.getIconType();
        int iconResId = MapSearch.safeGet(AppConfig.POINT_ICONS, iconType);
        return ContextCompat.getDrawable(BaseApplication.getAppContext(), iconResId);
    }

    private PointBean createPointBean(String name, String id, double srcPointLat, double srcPointLng) {
        var pointBean = new PointBean();
        pointBean.setId(id);
        pointBean.setName(name);
        pointBean.setLatitude(srcPointLat);
        pointBean.setLongitude(srcPointLng);
        return pointBean;
    }

    @Nullable
    public DirectPointPoi getActivePoint() {
        return activePoint;
    }

    /**
     * Copies id, title, coordinates and icon type from the marker; the point type is not copied.
     */
    public DirectPointPoi markerToPoint(EfbMarker marker) {
        final DirectPointPoi directPointPoi = new DirectPointPoi();
        directPointPoi.setPointId(marker.id);
        directPointPoi.setName(marker.title);
        directPointPoi.setLat(marker.point.lat);
        directPointPoi.setLng(marker.point.lng);
        directPointPoi.setIconType(marker.iconType);
        return directPointPoi;
    }

    public FlightFragment getFragment() {
        return fragmentRef != null ? fragmentRef.get() : null;
    }

    /**
     * A tapped marker goes through the same permission and activation path as a sheet selection.
     */
    public void onMarkerClick(EfbMarker marker) {
        var item = markerToPoint(marker);
        checkPermissionAndActivate(item);
    }

    /**
     * Clears the drawing and state first. Layers are removed and nulled only when a map is given;
     * with null they remain and ensureLayers reuses them. The fragment reference is dropped in
     * both cases.
     */
    public void release(@Nullable EfbMap map) {
        clearLayers();
        if (map != null) {
            if (lineLayer != null) map.removeLayer(lineLayer);
            lineLayer = null;
            if (markerLayer != null) map.removeLayer(markerLayer);
            markerLayer = null;
        }
        if (fragmentRef != null) {
            fragmentRef.clear();
            fragmentRef = null;
        }
    }

    /**
     * The reference must still hold a fragment, because its get() result is dereferenced directly.
     */
    public void attach(@NonNull WeakReference<FlightFragment> flightFragmentWeakReference) {
        this.fragmentRef = flightFragmentWeakReference;
        var map = flightFragmentWeakReference.get().getEfbMap();
        ensureLayers(map);
    }

    /**
     * 直飞弹窗
     */
    public void showDirectFlightSheet(CoordinatorLayout dim, @Nullable View.OnClickListener onMapItemClickListener) {
        var fragment = getFragment();
        // Needs a live fragment with an activity; otherwise no sheet is shown.
        if(fragment==null || fragment.getActivity()==null)return;

        // Sets the top margin of the dim container to the status bar height so it sits below the
        // bar; the cast requires it to be inside a CoordinatorLayout.
        ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) dim.getLayoutParams();
        int statusHeight = CommonUiHelper.getStatusBarHeight(fragment.requireActivity());
        params.topMargin = statusHeight;
        dim.setLayoutParams(params);

        // The title is the active point's name when that name is non-empty, else the default.
        String title = "直飞";
        DirectPointPoi activePoint = getActivePoint();
        if (activePoint != null && !TextUtils.isEmpty(activePoint.getName())) {
            title = activePoint.getName();
        }
        // Selections in the sheet are routed to checkPermissionAndActivate.
        new DirectFlightClient.Builder().setDialogTitle(title).setCloseListener(onMapItemClickListener).build()
                .showDialog(fragment.getChildFragmentManager(), fragment.getViewLifecycleOwner(), fragment.getEfbMap(), dim, this::checkPermissionAndActivate);
    }

}
