/*
 * Loads map areas (Region rows) and routes (Line rows) from the local greenDAO database and pushes
 * them to the flight map, either straight to a FlightFragment or through the default EventBus when
 * no fragment is given. Bulk loads run on the disk IO executor: they first queue a clearing task
 * on the main thread, then read and filter the rows, build the area events or attach line points,
 * and finally queue the drawing task on the main thread. Activating or deactivating a route
 * rewrites the active, button state and visibility columns of Line rows, reloads their points,
 * posts the matching show events and informs the fragment's AirLineViewModel. The scale and alpha
 * helpers are static and keep no state.
 */
package com.brilator.module.ui.flight;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.jalrenor.ElevationUtils;
import app.airline.AirLine;
import app.airline.AirLineViewModel;
import app.flight2.FlightMapPresenter;
import app.flight2.MapAreaOverlay;

import com.brilator.beans.ListenerModel;
import com.brilator.beans.PointBean;
import com.brilator.beans.common.LineActionBean;
import com.brilator.beans.event.EventShowArea;
import com.brilator.beans.event.EventShowLine;
import com.brilator.entities.Line;
import com.brilator.entities.LinePoint;
import com.brilator.entities.Region;
import com.brilator.entities.RegionPoint;
import com.brilator.entities.dao.LinePointDao;
import com.brilator.entities.dao.RegionPointDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.entities.daoutil.DBUtil;
import com.brilator.module.ui.account.AccountManager;
import com.brilator.module.ui.meltano.line.FlightItemLineFragment;
import com.brilator.module.ui.meltano.line.popup.LineButtonState;
import com.brilator.utils.AppUtils;
import com.brilator.utils.DateUtils;
import com.brilator.utils.LogUtil2;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbMap;
import com.garsarel.map.EfbMarkerLayer;
import com.brilator.module.ui.AppExecutors2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.eventbus.EventBus;

public class FlightLayerUtil {
    /**
     * Holder-class idiom: INSTANCE is created once, when getInstance first touches the holder. The
     * instance has no fields of its own.
     */
    private static final class SingletonHolder {
        static final FlightLayerUtil INSTANCE = new FlightLayerUtil();
    }

    public static synchronized FlightLayerUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static float getAlphaRatio(Region region) {
        // Regions created before a fixed cutoff time always get 0.
        if (region.getCreateTime().getTime() < DateUtils.parseDateWith("2021-12-16 15:46:21", DateUtils.secondFormat).getTime()) {
            return 0;
        }
        // An alpha in (1000, 10000] is scaled to a fraction, so 5000 gives 0.5. Any other alpha,
        // such as 800 or 10001, is returned as stored.
        return region.getAlpha() > 1000 && region.getAlpha() <= 10000 ? region.getAlpha() / 10000f : region.getAlpha();
    }

    /**
     * 缩放转倍数
     */
    public static float normalizeScale(int scale) {
        // Each band divides by its own base. 300000 gives 3.0; 200000 falls in the second band and
        // gives 20.0; 5000 gives 0.5; 4000 gives 4.0; 500 gives 2.5; 100 gives 2.0; 30 gives 3.0;
        // 8 gives 1.6; 0 gives 1; and 3 gives 3. Negative values and anything from 1000000 up
        // return 0.
        if (scale < 1000000 && scale > 200000) {
            return scale / 100000f;
        } else if (scale <= 200000 && scale >= 5000) {
            return scale / 10000f;
        } else if (scale < 5000 && scale >= 1000) {
            return scale / 1000f;
        } else if (scale < 1000 && scale >= 200) {
            return scale / 200f;
        } else if (scale < 200 && scale >= 50) {
            return scale / 50f;
        } else if (scale < 50 && scale >= 10) {
            return scale / 10f;
        } else if (scale < 10 && scale > 5) {
            return scale / 5f;
        } else if (scale <= 5 && scale >= 0) {
            return scale == 0 ? 1 : scale;
        } else {
            return 0f;
        }
    }

    /**
     * Builds the draw event for one region from its RegionPoint rows. It copies the region's id,
     * line colour, line width, shape type and alpha ratio, and every point bean also carries the
     * region's length.
     */
    private EventShowArea createShowArea(Region areaDb) {
        try {
            float alpha = getAlphaRatio(areaDb);
            Integer type = areaDb.getType();
            List<RegionPoint> points = DBController.getInstance().getEFBDaoSession().getRegionPointDao().queryBuilder().
                    where(RegionPointDao.Properties.RegionId.eq(areaDb.getId())).list();

            List<PointBean> pointBeans = new ArrayList<>(10);
            // Shape type 2 is drawn from a single point: the first row, or the second row when the
            // first row's sortNo is not 1. All other types copy every row in query order.
            if (type == 2) {
                // 如果是圆,就取第一个点即可
                RegionPoint regionPoint = points.get(0);
                if (regionPoint.getSortNo() != 1) {
                    regionPoint = points.get(1);
                }
                PointBean bean = new PointBean();
                bean.setName(regionPoint.getName());
                bean.setRemake(regionPoint.getRemark());
                bean.setId(regionPoint.getId());
                bean.setType(regionPoint.getType());
                bean.setLength(areaDb.getLength());
                bean.setLatitude(regionPoint.getLat().floatValue());
                bean.setLongitude(regionPoint.getLng().floatValue());
                pointBeans.add(bean);
            } else {
                for (int i = 0; i < points.size(); i++) {
                    RegionPoint regionPoint = points.get(i);
                    PointBean bean = new PointBean();
                    bean.setName(regionPoint.getName());
                    bean.setRemake(regionPoint.getRemark());
                    bean.setId(regionPoint.getId());
                    bean.setType(regionPoint.getType());
                    bean.setLength(areaDb.getLength());
                    bean.setLatitude(regionPoint.getLat().floatValue());
                    bean.setLongitude(regionPoint.getLng().floatValue());
                    pointBeans.add(bean);
                }
            }
            EventShowArea areaEvent = new EventShowArea(pointBeans);
            areaEvent.setRegion(areaDb);
            areaEvent.setId(areaDb.getId());
            areaEvent.setColor(areaDb.getLineColor());
            areaEvent.setAlpha(alpha);
            areaEvent.setShapeType(type);
            areaEvent.setLineWidth(areaDb.getLineWidth());
            return areaEvent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs on the disk IO executor via refreshAreas. Regions come from DBUtil.loadRegions when the
     * account has a company name, and from DBUtil.loadMyRegions otherwise.
     */
    private void loadAndShowAreas(FlightFragment fragment, boolean position) {
        boolean displayCompanyArea = AccountManager.INSTANCE.hasCompanyName();

        //remove all area
        AppExecutors2.getInstance().getMainThread().execute(() -> hideProgress(fragment));

        List<Region> areaList = displayCompanyArea ? DBUtil.loadRegions() : DBUtil.loadMyRegions();

        if (areaList == null || areaList.isEmpty()) return;

        List<EventShowArea> areas = areaList.stream().filter(Region::isVisible)
                .map(this::createShowArea)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        if (areas.isEmpty()) return;

        AppExecutors2.getInstance().getMainThread().execute(() -> showAreas(areas, position, fragment));
    }

    /**
     * Empties the fragment's area overlay; with a null fragment or overlay there is nothing to do.
     */
    private static void hideProgress(FlightFragment fragment) {
        MapAreaOverlay overlay = null;
        if (fragment != null) {
          overlay = fragment.getAreaOverlay();
        }
        if (overlay != null) overlay.clear();
    }

    /**
     * Every area gets the same position flag. Without a fragment, each one goes through EventBus.getDefault().post
     * instead.
     */
    private static void showAreas(List<EventShowArea> areas, boolean position, FlightFragment fragment) {
        for (EventShowArea area : areas) {
            area.setPosition(position);
            if (fragment != null) fragment.eventAreaShow(area);
            else EventBus.getDefault().post(area);
        }
    }

    /**
     * The delete flag also sets deletePoints, and active is true only for ListenerModel.ACTIVE. A
     * null fragment or one that is not a FlightFragment routes the event through EventBus.getDefault().post.
     */
    public static void postLineEvent(Fragment fragment, Line line, ListenerModel listenerModel, boolean move, boolean delete) {
        EventShowLine eventLine = new EventShowLine(line);
        eventLine.setDelete(delete);
        eventLine.setDeletePoints(delete);
        eventLine.setMove(move);
        eventLine.setActive(listenerModel == ListenerModel.ACTIVE);
        if (fragment instanceof FlightFragment) ((FlightFragment) fragment).eventLineShow(eventLine);
        else EventBus.getDefault().post(eventLine);
    }

    /**
     * Passes no fragment, so the event always goes through EventBus.
     */
    public static void postLineEventGlobal(Line line, ListenerModel listenerModel, boolean move, boolean delete) {
        postLineEvent(null, line, listenerModel, move, delete);
    }

    /**
     * Averages only the first and last points, not all of them. First (10, 100) and last (20, 110)
     * give (15, 105); a single point gives itself, and a null or empty list gives null.
     */
    public static EfbLatLngPoint getCenterPoint(List<PointBean> points) {
        if (points == null || points.isEmpty()) return null;
        PointBean first = points.get(0);
        PointBean end = points.get(points.size() - 1);
        double latCenter = (first.getLatitude() + end.getLatitude()) / 2;
        double lonCenter = (first.getLongitude() + end.getLongitude()) / 2;
        return new EfbLatLngPoint(latCenter, lonCenter);
    }

    /**
     * Same as the two-argument form with position false.
     */
    public void refreshAreas(FlightFragment fragment) {
        refreshAreas(fragment, false);
    }

    public void refreshAreas(FlightFragment fragment, boolean position) {
        // Hands the whole load to the disk IO executor and returns at once; the drawing happens
        // later on the main thread.
        AppExecutors2.getInstance().getDiskIO().execute(() -> loadAndShowAreas(fragment, position));
    }

    public void showArea(FlightFragment fragment, Region areaDb) {
        showAreaOnMap(fragment, areaDb, true);
    }

    /**
     * Unlike refreshAreas, this works on the caller's thread and draws straight into the fragment.
     * A hidden region is instead removed from the overlay by its id.
     */
    public void showAreaOnMap(FlightFragment fragment, Region areaDb, boolean moveToCenter) {
        try {
            if (!areaDb.isVisible()) {
                removeArea(fragment, areaDb.getId());
                return;
            }

            EventShowArea event = createShowArea(areaDb);
            if (event == null) return;
            event.setPosition(false);
            fragment.eventAreaShow(event);
            if (!moveToCenter) return;
            EfbMap mapView = fragment.getEfbMap();
            List<PointBean> showPoints = event.getShowPoints();
            if (mapView != null && showPoints.size() > 0) {
                // Centres the map on the mean of all points. For example, (10, 100), (20, 110) and
                // (30, 120) give (20, 110); a type 2 region has one point, so the map centres on
                // it.
                double latSum = showPoints.stream().mapToDouble(PointBean::getLatitude).sum();
                double lonSum = showPoints.stream().mapToDouble(PointBean::getLongitude).sum();
                mapView.setPosition(new EfbLatLngPoint((latSum / showPoints.size()), (lonSum / showPoints.size())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public static List<PointBean> loadLinePointBeans(String lineId) {
        try {
            List<LinePoint> linePointsDb = DBController.getInstance().getEFBDaoSession().getLinePointDao().queryBuilder()
                    .where(LinePointDao.Properties.LineId.eq(lineId)).list();
            List<PointBean> pointBeans = new ArrayList<>(10);
            if (linePointsDb == null || linePointsDb.size() <= 0) {
                return pointBeans;
            }
            for (int i = 0; i < linePointsDb.size(); i++) {
                try {
                    LinePoint area = linePointsDb.get(i);
                    PointBean bean = new PointBean();
                    bean.setLineId(area.getLineId());
                    bean.setId(area.getId());
                    bean.setName(area.getName());
                    bean.setLongitude(area.getLng());
                    bean.setLatitude(area.getLat());
                    bean.setLength(area.getLength());
                    bean.setAngle(area.getAngle());
                    bean.setSortNo(area.getSortNo() == null ? 0 : area.getSortNo());
                    bean.setRemake(area.getRemark());
                    bean.setSettingAdvanceTime(area.getSettingAdvanceTime());
                    bean.setSettingElevation(area.getSettingElevation());
                    bean.setSettingTurningSlope(area.getSettingTurningSlope());
                    bean.setSettingTurningWay(area.getSettingTurningWay());
                    bean.setSettingRealSpeed(area.getSettingRealSpeed());
                    bean.setSettingObstacleHigh(area.getSettingObstacleHigh());
                    bean.setSettingSecurityHeight(area.getSettingSecurityHeight());
                    bean.setSettingAircraftAltitude(area.getSettingAircraftAltitude());
                    // A missing elevation or security height is computed by ElevationUtils from
                    // the point's position and truncated with scale 1, overriding the empty value
                    // copied above.
                    if (TextUtils.isEmpty(area.getSettingElevation())) {
                        bean.setSettingElevation(AppUtils.truncateToScale(ElevationUtils
                                .getInstance()
                                .getElevation(new EfbLatLngPoint(area.getLat(), area.getLng())), 1));
                    }
                    if (TextUtils.isEmpty(area.getSettingSecurityHeight())) {
                        bean.setSettingSecurityHeight(AppUtils.truncateToScale(ElevationUtils
                                .getInstance()
                                .getSecurityHeight(new EfbLatLngPoint(area.getLat(), area.getLng())), 1));
                    }
                    pointBeans.add(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return pointBeans;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>(10);
        }
    }

    public void reloadLines(FlightFragment fragment) {
        if (fragment == null) return;
        // The company flag is read on the calling thread before the load is handed to the disk IO
        // executor.
        boolean displayCompanyLine = AccountManager.INSTANCE.hasCompanyName();
        AppExecutors2.getInstance().getDiskIO().execute(() -> loadLines(fragment, displayCompanyLine));
    }

    private static boolean isLineActiveAndVisible(@NonNull Line line) {
        return line.getIsActive() && line.getIsVisible();
    }

    /**
     * Runs on the caller's thread, database read and update included. Only the first line that is
     * both active and visible is touched.
     */
    public void deactivateActiveLine(FlightFragment fragment) {
        if (fragment == null) return;
        FlightMapPresenter presenter = fragment.getMapPresenter();
        if (presenter == null) return;
        List<Line> lineList = DBUtil.loadLineFromDB();
        if (lineList.isEmpty()) {
            return;
        }
        Line activeLine = lineList.stream()
                .filter(FlightLayerUtil::isLineActiveAndVisible)
                .findFirst()
                .orElse(null);

        if (activeLine == null) {
            return;
        }
        // The presenter's current line is cleared before the row is marked inactive and saved.
        presenter.updateLine(null, true, null);
        activeLine.setActive(0);
        LineButtonState enumByValue = LineButtonState.findEnumByValue(activeLine.getButtonState());
        // Only an ACTIVE button state is changed to INACTIVE; any other state is kept as it is.
        if (enumByValue == LineButtonState.ACTIVE) {
            activeLine.setButtonState(LineButtonState.INACTIVE.getValue());
        }
        DBController.getInstance().getEFBDaoSession().getLineDao().update(activeLine);
        // Points are reloaded so the posted event carries the line's geometry and the line stays
        // shown with active false; refreshLineState then updates the fragment.
        activeLine.setPointBeanList(loadLinePointBeans(activeLine.getId()));
        activeLine.setLinePoints(DBUtil.getLinePointsById(activeLine.getId()));
        postLineEvent(fragment, activeLine, ListenerModel.VISIBLE, false, false);
        fragment.refreshLineState();
    }

    public void stopLineAction(FlightFragment fragment) {
        // The fragment must be non-null; when it has no view model, nothing is stopped.
        AirLineViewModel airLineViewModel = fragment.getAirLineViewModel();
        if (airLineViewModel != null) {
            airLineViewModel.changeLineAction(LineActionBean.STOP);
        }
    }

    public void removeArea(FlightFragment fragment, String areaId) {
        if (fragment == null || fragment.getAreaOverlay() == null) return;
        fragment.getAreaOverlay().remove(areaId);
    }

    /**
     * Runs on the disk IO executor. Lines come from loadLineFromDB when the account has a company
     * name, and from loadMyLineFromDB otherwise.
     */
    private static void loadLines(FlightFragment fragment, boolean displayCompanyLine) {
        FlightMapPresenter presenter = fragment.getMapPresenter();
        // Queued first, so an empty or all-hidden list still leaves the track, route and pilot
        // marker layers cleared.
        AppExecutors2.getInstance().getMainThread().execute(() -> clearMarkerLayer(presenter));

        List<Line> lineList = displayCompanyLine ? DBUtil.loadLineFromDB() : DBUtil.loadMyLineFromDB();
        if (lineList == null || lineList.isEmpty()) return;

        List<Line> visibleLines = lineList.stream()
                .filter(Line::getIsVisible)
                .collect(Collectors.toList());
        if (visibleLines.isEmpty()) return;

        List<LinePoint> waypoints = new ArrayList<>();

        // Each visible line gets its point beans and LinePoint rows attached here, and all the
        // LinePoints are gathered into one list for a single waypoint redraw.
        for (Line line : visibleLines) {
            line.setPointBeanList(loadLinePointBeans(line.getId()));
            List<LinePoint> linePoints = DBUtil.getLinePointsById(line.getId());
            line.setLinePoints(linePoints);
            if (linePoints != null && !linePoints.isEmpty()) {
                waypoints.addAll(linePoints);
            }
        }
        AppExecutors2.getInstance().getMainThread().execute(() -> showLines(visibleLines, fragment, presenter, waypoints));
    }

    /**
     * Clears the track and route layers, then clears the pilot marker layer and calls update on
     * it.
     */
    private static void clearMarkerLayer(FlightMapPresenter presenter) {
        if (presenter == null) return;
        presenter.clearTrackLayer();
        presenter.clearRouteLayers();
        EfbMarkerLayer markerLayer = presenter.getPilotMarkerLayer();
        if (markerLayer != null) {
            markerLayer.clear();
            markerLayer.update();
        }
    }

    /**
     * Runs on the main thread. An active line is posted with move true and also handed to the view
     * model as an AirLine in INIT state; other lines are posted as VISIBLE without move. All
     * waypoints are redrawn once at the end.
     */
    private static void showLines(List<Line> lineList, FlightFragment fragment, FlightMapPresenter presenter, List<LinePoint> waypoints) {
        for (Line line : lineList) {
            if (line.getIsActive()) {
                postLineEvent(fragment, line, ListenerModel.ACTIVE, true, false);
                AirLineViewModel viewModel = fragment.getAirLineViewModel();
                if (viewModel != null) {
                    AirLine element = new AirLine();
                    element.setLineAction(LineActionBean.INIT);
                    element.setLine(line);
                    viewModel.setActiveLine(element);
                } else {
                    LogUtil2.errorTagged("FlightLayerUtil", "loadLine airLineViewModel == null");
                }
            } else {
                postLineEvent(fragment, line, ListenerModel.VISIBLE, false, false);
            }
        }
        if (presenter != null) {
            presenter.redrawWaypoints(waypoints);
        }
    }

    public void activateLineAsync(FlightFragment fragment, String lineId) {
        // activateLine, including its database reads and writes, is queued on the main-thread
        // executor.
        AppExecutors2.getInstance().getMainThread().execute(() -> activateLine(lineId, fragment));
    }

    private static boolean isSameLineId(String lineId, Line activeLine) {
        // Objects.equals lets a null id match a null lineId instead of throwing.
        return Objects.equals(activeLine.getId(), lineId);
    }

    /**
     * Makes lineId the active line. The previous active line, taken as the first row with isActive
     * set, is switched off and saved before the target is switched on; if the target was already
     * active, it is turned off and then back on.
     */
    private static void activateLine(String lineId, FlightFragment fragment) {
        try {
            List<Line> lineList = DBUtil.loadLineFromDB();
            if (lineList.isEmpty()) return;

            Line activeLine = lineList.stream()
                    .filter(line -> isSameLineId(lineId, line))
                    .findFirst()
                    .orElse(null);

            if (activeLine == null) {
                return;
            }

            AbstractDao lineDao = DBController.getInstance().getEFBDaoSession().getLineDao();

            Line currentActiveLine = lineList.stream()
                    .filter(Line::getIsActive)
                    .findFirst()
                    .orElse(null);

            if (currentActiveLine != null) {
                currentActiveLine.setActive(FlightItemLineFragment.ZERO);
                currentActiveLine.setButtonState(LineButtonState.INACTIVE.getValue());
                lineDao.update(currentActiveLine);
                currentActiveLine.setPointBeanList(loadLinePointBeans(currentActiveLine.getId()));
                // The first two events remove the old line's active and visible drawings. The
                // third posts it again with move equal to its visibility and delete equal to the
                // inverse, so a visible line is shown inactive and a hidden one stays removed.
                postLineEvent(fragment, currentActiveLine, ListenerModel.ACTIVE, false, true);
                postLineEvent(fragment, currentActiveLine, ListenerModel.VISIBLE, false, true);
                postLineEvent(fragment, currentActiveLine, ListenerModel.VISIBLE, currentActiveLine.getIsVisible(), !currentActiveLine.getIsVisible());
                AirLineViewModel airLineViewModel = fragment.getAirLineViewModel();
                if (airLineViewModel != null) {
                    airLineViewModel.changeLineAction(LineActionBean.STOP);
                }
            }
            // Activation also forces the line visible, through both the visible column and the
            // isVisible flag, so the saved row matches what is drawn.
            activeLine.setActive(FlightItemLineFragment.ONE);
            activeLine.setButtonState(LineButtonState.ACTIVE.getValue());
            activeLine.setVisible(FlightItemLineFragment.ONE);
            activeLine.setIsVisible(true);
            lineDao.update(activeLine);
            activeLine.setPointBeanList(loadLinePointBeans(activeLine.getId()));
            activeLine.setLinePoints(DBUtil.getLinePointsById(activeLine.getId()));
            // move is true here, and the view model receives an AirLine in INIT state for the
            // newly active line.
            postLineEvent(fragment, activeLine, ListenerModel.ACTIVE, true, false);
            AirLineViewModel airLineViewModel = fragment.getAirLineViewModel();
            if (airLineViewModel != null) {
                AirLine element = new AirLine();
                element.setLineAction(LineActionBean.INIT);
                element.setLine(activeLine);
                airLineViewModel.setActiveLine(element);
            } else {
                LogUtil2.errorTagged("FlightLayerUtil", "loadLine airLineViewModel == null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
