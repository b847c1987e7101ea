/*
 * Presents and edits a route line on the map and saves it. Taps in line mode, marker-menu picks
 * and the add-point dialog append `PointBean`s to the shared `points` list. Each change is pushed
 * through `refreshLinePoints`/`refreshPoints` into `RouteLineEditor`, `RoutePointEditor` and the
 * drawn markers. Saving checks the list, then writes `LinePoint` rows and a `Line` row through
 * greenDAO, uploads them through `FlightItemHolder`, resets the editor and posts an
 * `EventUpdateDb`. Marker details are looked up on the disk-IO executor and shown on the main
 * thread, either as a dialog or as an airport detail activity. The fragment is held weakly, so
 * most entry points return early once it is gone.
 */
package app.flight2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.util.CollectionUtils;

import com.brilator.app.BaseApplication;
import com.brilator.beans.DrawMode;
import com.brilator.beans.PointBean;
import com.brilator.beans.airport.ThAirport;
import com.brilator.beans.event.EventInput4AreaPoint;
import com.brilator.beans.event.EventUpdateDb;
import com.brilator.entities.Line;
import com.brilator.entities.LinePoint;
import com.brilator.entities.NaipAdHp;
import com.brilator.entities.NaipDesignatedPoint;
import com.brilator.entities.NaipNDB;
import com.brilator.entities.NaipVOR;
import com.brilator.entities.Point;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.NaipDesignatedPointDao;
import com.brilator.entities.dao.NaipNDBDao;
import com.brilator.entities.dao.NaipVORDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.entities.daoutil.DBUtil;
import com.brilator.module.common.ProgressHelper;
import com.brilator.module.di.persistence.AppDatabase;
import com.brilator.module.di.persistence.direct.DirectPointPoi;
import com.brilator.module.di.persistence.mapping.MapItem;
import com.brilator.module.di.persistence.mapping.MapPoint;
import com.brilator.module.di.repository.FlightItemRepository;
import com.brilator.module.ui.AppExecutors2;
import com.brilator.module.ui.account.AccountManager;
import com.brilator.module.ui.account.PlotDataSyncSwitch;
import com.brilator.module.ui.flight.FlightLayerUtil;
import com.brilator.module.ui.flight.direct.DirectFlightMapManager;
import com.brilator.module.ui.flight.plotting.RouteLineEditor;
import com.brilator.module.ui.meltano.FlightItemHolder;
import com.brilator.utils.AppConfig;
import com.brilator.utils.AppUtils;
import com.brilator.utils.IdGenerator;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.airport.civilAviation.CivilAviationAirportDetailActivity;
import com.brilator.views.activity.airport.navigable.NavigableAirportDetailActivity;
import com.brilator.views.diapopu.Add2LinePopu;
import com.brilator.views.diapopu.AddPointFragmentDialog;
import com.brilator.views.diapopu.InputPointFragmentDialog;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;
import com.google.android.material.textfield.TextInputLayout;
import com.garsarel.map.EfbGesture;
import com.garsarel.map.EfbGestureListener;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbLayer;
import com.garsarel.map.EfbMap;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbMarkerLayer;
import com.garsarel.map.EfbMotionEvent;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.map.vtm.VtmEfbMarkerLayer;

import app.addpoint.AddNewPointBasedPreviousPointDialog;
import app.addpoint.RoutePointEditor;

import app.mapsearch.MapSearch;

import app.flight.MapEventUtil;

import app.jalrenor.ElevationUtils;

import map.control.MapControl;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.IntStream;

import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.eventbus.EventBus;

import dimen.DimenUtil;

public class FlightLinePresenter {
    /**
     * `MessageFormat` pattern with nine labelled placeholders {0}..{8}; `fillDetailViews` passes
     * it as `template2` to `fillNavaidDetail`, so its text lands in the view passed as `navInfo`
     * (the right-hand detail view).
     */
    private String pointInfoTemplate = "\n点所在情报区:{0}\n呼号:{1}\n点名称:{2}\n频率:{3}\n经度:{4}\n服务机场:{5}\n用于标志:{6}\n是否强制报告:{7}\n是否管制移交点:{8}\n";
    /**
     * Companion nine-placeholder pattern passed as `template1`; its text lands in the view passed
     * as `pointInfo` (the left-hand detail view).
     */
    private String navInfoTemplate = "\n是否有航路经过:{0}\n波道呼号:{1}\n点类型:{2}\n磁差:{3}\n纬度:{4}\n标高单位:{5}\n是否是 PBN 点:{6}\n是否存在使用限制:{7}\n是否国境点:{8}\n";
    /**
     * Four-placeholder pattern for user map items (group, longitude, elevation, shared flag);
     * `fillMapPointDetail` writes it into the left-hand view.
     */
    private String groupTemplate = "\n分组:{0}\n经度:{1}\n高程:{2}\n是否共享飞行员:{3}\n";
    /**
     * Three-placeholder pattern for user map items (time, latitude, remark); `fillMapPointDetail`
     * writes it into the right-hand view.
     */
    private String timeTemplate = "\n时间:{0}\n纬度:{1}\n备注:{2}\n";

    /**
     * Weak reference, so this presenter does not by itself keep the fragment reachable; code reads
     * it through `getFragment()` or `get()` and must handle null.
     */
    private final WeakReference<FlightFragment> fragmentRef;

    /**
     * Taken once from the fragment in the constructor; it supplies the draw mode, the route title
     * and overlay handling, and is never null afterwards.
     */
    private final MapControl drawController;

    /**
     * Map captured at construction; gestures and the marker layer are attached to this instance.
     */
    private EfbMap map;
    /**
     * Replaced by a new dialog on every `showInputPointDialog` call.
     */
    private volatile InputPointFragmentDialog inputDialog;

    /**
     * Lazily created by `ensureMarkerLayer`; `clearMarkers` returns early while it is null, and
     * `toggleMarkerLayer`/`clearMarkerLayerOnEvent` wrap their use in try/catch.
     */
    private EfbMarkerLayer markerLayer = null;

    /**
     * Working route in route order; the same list instance is returned by `getPoints()` and passed
     * to dialogs, and on save each entry's index becomes its 1-based sort number.
     */
    private final List<PointBean> points = new ArrayList<>(30);
    /**
     * Set by `bindAddLineView`; until then this and both check boxes are null, and `saveLine`
     * skips the fields they would fill.
     */
    private AutoCompleteTextView groupInput;
    private CheckBox shareCheckBox;
    private CheckBox obstacleCheckBox;
    private boolean pending = false;
    /**
     * Created once by `initPointEditor`, dismissed and cleared by `resetLine`, and given the
     * current list on each `refreshPoints`.
     */
    private AddNewPointBasedPreviousPointDialog lineEditor;

    /**
     * Marker list handed to `ProgressHelper.refreshMarkers` on every refresh, so the markers drawn
     * for the route are tracked across refreshes.
     */
    private final ArrayList<EfbMarker> markers = new ArrayList<>();

    /**
     * Log tag used by the gesture and detail-dialog log calls.
     */
    private String tag = "FlightFragmentEditPresenter";

    /**
     * Needs a live fragment: it reads the point listener and map from it immediately.
     */
    public FlightLinePresenter(FlightFragment view) {
        fragmentRef = new WeakReference<>(view);
        this.drawController = view.asPointListener();
        this.map = view.getEfbMap();
    }

    /**
     * Tears down the current edit: it resets `RouteLineEditor`, updates `RoutePointEditor` through
     * `show(fragment, 8)` when the fragment is alive, clears the list and overlays, and closes the
     * previous-point dialog. Callers pass the field list, which this parameter shadows.
     */
    private void resetLine(List<PointBean> points, boolean refreshRoute) {
        RouteLineEditor.getInstance().reset();
        FlightFragment fragment = getFragment();
        if (fragment != null) {
            RoutePointEditor.obtain().show(fragment, 8);
        }

        // The list is emptied only while the draw controller is visible; otherwise the points are
        // kept. The previous size is captured before clearing, e.g. 5 points leads to
        // `setMaxPoints(5)`.
        if (drawController.isVisible()) {
            final int oldMaxPoints = points.size();
            points.clear();
            drawController.setMaxPoints(oldMaxPoints);
            drawController.clearOverlays();
        }
        // Dismissing and nulling makes the next `initPointEditor` build a fresh dialog with a
        // fresh save listener.
        if (lineEditor != null) {
            lineEditor.dismiss();
            lineEditor = null;
        }
    }

    /**
     * Empties the given list but reports its former size to the draw controller, e.g. a 4-point
     * list produces `setMaxPoints(4)`.
     */
    private void clearPointList(List<PointBean> points) {
        final int oldMaxPoints = points.size();
        points.clear();
        drawController.setMaxPoints(oldMaxPoints);
    }

    /**
     * Writes the current route to the database and returns the new line id, or null after showing
     * a toast when the name is rejected. Name resolution happens first, then sort order, then one
     * `LinePoint` row per point, then the `Line` row, and finally the upload hand-off.
     */
    private String saveLine() {
        String lineName;
        // A user-entered title is used as is and must not match an existing line name.
        if (!TextUtils.isEmpty(drawController.getTitle())) {
            lineName = drawController.getTitle();
            if (DBUtil.existLineName(lineName) != null) {
                ToastUtil.getDefault().showToast("已存在命名为(" + lineName + ")的航线,请重新命名!");
                return null;
            }
        } else {
            // With no title, a name is derived from the points; if that derived name already
            // exists, the user is asked to enter one.
            lineName = RouteLineEditor.getInstance().resolveRouteName(drawController.getTitle(), points);
            if (DBUtil.existLineName(lineName) != null) {
                ToastUtil.getDefault().showToast("请填写航线名称!");
                return null;
            }
        }

        AbstractDao<Line, String> lineDao = DBController.getInstance().getEFBDaoSession().getLineDao();
        AbstractDao<LinePoint, String> linePointDao = DBController.getInstance().getEFBDaoSession().getLinePointDao();

        // One id shared by the `Line` row and every point's line reference.
        final String lineId = IdGenerator.generateId();
        List<LinePoint> mLinePointList = new ArrayList<>();

        // Stamps every bean with `lineId` and sort number `i + 1` before the copy loop, so each
        // bean already carries them when it is passed to `swap` below.
        IntStream.range(0, points.size()).forEach(i -> {
            setPointOrder(lineId, i);
        });
        //保存航线点
        for (int i = 0; i < points.size(); i++) {
            // Each bean is classified by looking its id up first in the fixed-point table, then in
            // the stored line points; if neither matches, it is treated as a point tapped on the
            // map.
            PointBean lp = points.get(i);
            LinePoint linePoint = new LinePoint();
            // After the bean's fields are applied, the line point gets its own fresh id, so the
            // same source point can appear in several lines or twice in one line.
            linePoint.swap(lp);//对应属性赋值
            linePoint.setId(IdGenerator.generateId());//新id
            Point point = DBUtil.getPointById(lp.getId());
            LinePoint linePoint_temp = DBUtil.getLinePointById(lp.getId());
            // Only fixed points keep a link to their source; vector and map points store an empty
            // point id.
            linePoint.setPointId("");
            // Fixed point: creation data, coordinate strings, type and all flight settings are
            // copied from the stored `Point`.
            if (point != null) {
                //固定点
                linePoint.setPointId(lp.getId());
                linePoint.setCreateBy(point.getCreateBy());
                linePoint.setCreateTime(point.getCreateTime());
                linePoint.setLatString(point.getLatString());
                linePoint.setLngString(point.getLngString());
                linePoint.setRemark(point.getRemark());
                linePoint.setType(String.valueOf(point.getType()));
                linePoint.setSettingAdvanceTime(point.getSettingAdvanceTime());
                linePoint.setSettingElevation(point.getSettingElevation());
                linePoint.setSettingTurningSlope(point.getSettingTurningSlope());
                linePoint.setSettingTurningWay(point.getSettingTurningWay());
                linePoint.setSettingRealSpeed(point.getSettingRealSpeed());
                linePoint.setSettingObstacleHigh(point.getSettingObstacleHigh());
                linePoint.setSettingSecurityHeight(point.getSettingSecurityHeight());
                linePoint.setSettingAircraftAltitude(point.getSettingAircraftAltitude());
                // A missing elevation or safety height is filled from `ElevationUtils` at the
                // bean's coordinates and passed through `truncateToScale` with scale 1.
                if (TextUtils.isEmpty(linePoint.getSettingElevation())) {
                    linePoint.setSettingElevation(AppUtils.truncateToScale(ElevationUtils.getInstance().getElevation(new EfbLatLngPoint(lp.getLatitude(), lp.getLongitude())), 1));
                }
                if (TextUtils.isEmpty(linePoint.getSettingSecurityHeight())) {
                    linePoint.setSettingSecurityHeight(AppUtils.truncateToScale(ElevationUtils.getInstance().getSecurityHeight(new EfbLatLngPoint(lp.getLatitude(), lp.getLongitude())), 1));
                }
            } else if (linePoint_temp != null) {
                //矢量点
                linePoint.setCreateBy(linePoint_temp.getCreateBy());
                linePoint.setCreateTime(linePoint_temp.getCreateTime());
                linePoint.setLatString(linePoint_temp.getLatString());
                linePoint.setLngString(linePoint_temp.getLngString());
                linePoint.setRemark(linePoint_temp.getRemark());
                linePoint.setType(String.valueOf(linePoint_temp.getType()));
            } else {
                //地图点
                linePoint.setCreateBy(AppConfig.logTag);
                linePoint.setCreateTime(new Date());
            }
            // `insertOrReplace` writes each point row as it is built, so all point rows exist
            // before the `Line` row below is inserted.
            linePointDao.insertOrReplace(linePoint);
            mLinePointList.add(linePoint);
        }

        // New line with fixed defaults; its drawing style comes from the user's fill preferences.
        final Line line = new Line();
        line.setId(lineId);
        line.setType(0);
        line.setCreateUserIdText(AppConfig.logTag);
        line.setLastTime(new Date());
        line.setModifyTime(new Date());
        line.setUploadTime(new Date());
        line.setLength(0.0);
        line.setRemark("");
        line.setColor(AppUtils.colorToHex(UserPrefs.getPref("fillColor", Color.BLUE)));
        // Width and alpha are stored as the preference value times 10000 and cast to int, e.g. a
        // width of 0.1 is stored as 1000 and an alpha of 0.25 as 2500; `widthShow` keeps the raw
        // slider value.
        line.setWidth((int) (UserPrefs.getPref("fillWidth", 0.1F) * 10000));
        line.setWidthShow(UserPrefs.getPref("fillWidthProgress", 1F));
        line.setAlpha((int) (UserPrefs.getPref("fillAlpha", 0F) * 10000));
        line.setCreateBy(AppConfig.logTag);
        line.setDescription("");
        line.setIsVisible(true);
        line.setActive(0);
        line.setVisible(1);
        line.setDelete("0");
        line.setIsDelete(false);
        line.setIsUpload(false);
        line.setUploaded(false);
        line.setCreateTime(new Date());
        line.setName(lineName);
        // Group name, share status and obstacle flag are read only if `bindAddLineView` has bound
        // their views. A checked share box stores server status 2; an unchecked one stores 3.
        if (groupInput != null) line.setFileName(groupInput.getText().toString());
        if (shareCheckBox != null)
            line.setServerStatus(shareCheckBox.isChecked() ? 2 : 3);
        if (obstacleCheckBox != null)
            line.setObstacleLine(obstacleCheckBox.isChecked());
        lineDao.insert(line);

        // Upload is handed the in-memory line and the point rows built above, after both are
        // inserted locally.
        FlightItemHolder.getInstance().uploadLine(line, mLinePointList);
        return lineId;
    }

    /**
     * Null-safe id comparison between a map marker and a route point.
     */
    private static boolean matchesMarker(EfbMarker marker, PointBean point) {
        return Objects.equals(point.getId(), marker.id);
    }

    /**
     * Runs the action picked in a marker's popup menu; every branch works on the tapped marker and
     * most change the route or open a detail view.
     */
    private void handleMenuItem(
            EfbMarker marker,
            DrawMode drawMode,
            EfbLayer layer,
            Context ctx,
            FlightFragment view,
            Add2LinePopu.ClickItem item) {
        switch (item) {
            case ADD:
                // ADD: the copy keeps the route point's name when the route already holds a point
                // with this marker's id and that name is non-empty; otherwise it uses the marker
                // title.
                String originalName = points.stream()
                        .filter(p -> matchesMarker(marker, p))
                        .findFirst()
                        .map(PointBean::getName)
                        .filter(name -> !TextUtils.isEmpty(name))
                        .orElse(marker.title);

                // Id and name are made unique against the current list, so adding the same marker
                // twice does not give two route points the same id.
                String uniqueId = CollectionUtils.generateUniqueId(points, marker.id);
                String uniqueName = CollectionUtils.generateUniqueName(points, originalName);

                EfbMarker newMarker = new EfbMarker();
                newMarker.id = uniqueId;
                newMarker.title = uniqueName;
                newMarker.point = marker.point;
                newMarker.icon = marker.icon;
                newMarker.iconType = marker.iconType;

                addMarkerAsPoint(newMarker);
                break;
            case DELETE:
                // DELETE: removes only the first route point whose id matches the marker; if none
                // matches (index -1), nothing happens.
                if (drawController != null) {
                    int deleteIndex = IntStream.range(0, points.size())
                            .filter(i -> matchesMarker(marker, points.get(i)))
                            .findFirst()
                            .orElse(-1);
                    if (deleteIndex >= 0) {
                        removePointAt(deleteIndex, points);
                    }
                }
                break;
            // MODIFY: restarts drawing on this marker's id in the mode the popup was opened with.
            case MODIFY:
                if (drawController != null) {
                    drawController.startDrawing(marker.id, drawMode);
                }
                break;
            case FLIGHT:
                DirectFlightMapManager.getInstance().onMarkerClick(marker);
                break;
            case AIRPORT_DETAIL:
                // Airport details need a marker layer; for any other layer the choice is logged
                // and ignored.
                if (!(layer instanceof EfbMarkerLayer)) {
                    LogUtil2.error("机场详情读取错误！");
                    return;
                }
                // Type 2 opens the civil-airport screen with `naipId`, and type 1 opens the
                // navigable-airport screen with `airid`. For both, an id containing the `##&&`
                // delimiter is cut to its second segment, e.g. "a##&&b" becomes "b". Any other
                // type falls back to the generic detail dialog.
                if (marker.type == 2) {
                    boolean hasDelimiter = marker.id.contains("##&&");
                    String airportId = hasDelimiter ? marker.id.split("##&&")[1] : marker.id;
                    Intent intent = new Intent(ctx, CivilAviationAirportDetailActivity.class);
                    intent.putExtra("naipId", airportId);
                    ctx.startActivity(intent);
                } else if (marker.type == 1) {
                    boolean hasDelimiter = marker.id.contains("##&&");
                    String airId = hasDelimiter ? marker.id.split("##&&")[1] : marker.id;
                    Intent intent = new Intent(ctx, NavigableAirportDetailActivity.class);
                    intent.putExtra("airid", airId);
                    ctx.startActivity(intent);
                } else {
                    showPointDetailDialog(ctx, marker);
                }
                break;
            case DETAIL:
                showPointDetailDialog(ctx, marker);
                break;
            case Join_DirectFlight:
                DirectPointPoi activePoint = DirectFlightMapManager.getInstance().getActivePoint();
                // Tells `addTempLine` whether this marker is the direct-flight point that is
                // currently active.
                boolean isActive = (activePoint != null && Objects.equals(activePoint.getPointId(), marker.id));
                if (isActive) {
                    MapEventUtil.getInstance().addTempLine(view, marker, true);
                } else {
                    MapEventUtil.getInstance().addTempLine(view, marker, false);
                }
                break;
            // Both delete choices go to the same repository dialog; the item itself is passed
            // along so that dialog can tell them apart.
            case DELETE_PLOT_POINT:
            case DELETE_PLOT_OBSTACLE_POINT:
                new FlightItemRepository(new WeakReference<>(view))
                        .showDeleteFromMapDialog(marker.id, item);
                break;
            default:
                break;
        }
    }

    /**
     * Save callback of the previous-point dialog: it inserts the bean at `specIndex` through
     * `RouteLineEditor`, not into `points`. The insert happens even if the fragment is gone; only
     * the marker focus needs the fragment.
     */
    private void addMarkerForPoint(PointBean pb, int specIndex) {
        RouteLineEditor.getInstance().insertPoint(specIndex, pb);
        FlightFragment view = fragmentRef.get();
        if (view == null) return;
        // A throwaway marker is built from the bean purely so the editor can focus the map on it.
        final EfbMarker marker = new EfbMarker();
        marker.id = pb.getId();
        marker.title = pb.getName();
        marker.point = new EfbLatLngPoint(pb.getLatitude(), pb.getLongitude());
        RouteLineEditor.getInstance()
                .focusMarker(view.getContext(), view.bottomLayout, marker);
    }

    /**
     * Sort numbers are 1-based: index 0 gets 1 and index 2 gets 3. The index must be within
     * `points`.
     */
    private void setPointOrder(String lineId, int index) {
        final int seq = index + 1;
        points.get(index).setSortNo(seq);
        points.get(index).setLineId(lineId);
    }

    /**
     * Matches a navigable airport by exact id, or by a name that contains the marker title as a
     * substring (the title "AB" matches the name "XABY").
     */
    private static boolean isNavigableAirportMatch(String targetId, String title, ThAirport airport) {
        return Objects.equals(airport.getId(), targetId)
                || (!TextUtils.isEmpty(airport.getName()) && airport.getName().contains(title));
    }

    /**
     * Opens the navigable-airport screen with the airport's own id as `airid`.
     */
    private static void openNavigableAirportDetailFromList(Context ctx, ThAirport airport) {
        Intent i = new Intent(ctx, NavigableAirportDetailActivity.class);
        i.putExtra("airid", airport.getId());
        ctx.startActivity(i);
    }

    /**
     * Matches an AD/HP record when its name contains the title, or when either its `id` or its
     * `ad_hp_id` equals the target.
     */
    private static boolean isAdHpMatch(String title, String targetId, NaipAdHp hp) {
        return (!TextUtils.isEmpty(hp.getTxt_name()) && hp.getTxt_name().contains(title))
                || Objects.equals(hp.getId(), targetId)
                || Objects.equals(hp.getAd_hp_id(), targetId);
    }

    /**
     * Opens the civil-airport screen with `ad_hp_id`, not the record's `id`, even when the match
     * was made on `id`.
     */
    private static void openCivilAirportDetail(Context ctx, NaipAdHp hp) {
        Intent i = new Intent(ctx, CivilAviationAirportDetailActivity.class);
        i.putExtra("naipId", hp.getAd_hp_id());
        ctx.startActivity(i);
    }

    /**
     * Region and point items are both matched on exact fly-element id.
     */
    private static boolean isFlyElementMatch(String targetId, MapItem item) {
        return Objects.equals(targetId, item.getFlyElementId());
    }

    private static boolean isFlyElementMatchAlt(String targetId, MapItem item) {
        return Objects.equals(targetId, item.getFlyElementId());
    }

    /**
     * Same rule as `isNavigableAirportMatch`; used by the `iconType == 0` branch of the lookup.
     */
    private static boolean isAirportMatch(String targetId, String title, ThAirport airport) {
        return Objects.equals(airport.getId(), targetId)
                || (!TextUtils.isEmpty(airport.getName()) && airport.getName().contains(title));
    }

    private static void openNavigableAirportDetail(Context ctx, ThAirport airport) {
        Intent i = new Intent(ctx, NavigableAirportDetailActivity.class);
        i.putExtra("airid", airport.getId());
        ctx.startActivity(i);
    }

    /**
     * Same rule as `isAdHpMatch`; used by the `iconType == 0` branch of the lookup.
     */
    private static boolean isAdHpMatchAlt(String title, String targetId, NaipAdHp hp) {
        return (!TextUtils.isEmpty(hp.getTxt_name()) && hp.getTxt_name().contains(title))
                || Objects.equals(hp.getId(), targetId)
                || Objects.equals(hp.getAd_hp_id(), targetId);
    }

    /**
     * Opens the civil-airport screen with `ad_hp_id`, as `openCivilAirportDetail` does.
     */
    private static void openCivilAirportDetailFromHp(Context ctx, NaipAdHp hp) {
        Intent i = new Intent(ctx, CivilAviationAirportDetailActivity.class);
        i.putExtra("naipId", hp.getAd_hp_id());
        ctx.startActivity(i);
    }

    /**
     * Gatekeeper for the share box: it runs only when the box is checked and unchecks it again if
     * sharing is not allowed.
     */
    private void onShareToggled(FlightFragment fragment, CompoundButton buttonView, boolean isChecked) {
        // Unchecking, including the `setChecked(false)` below, comes back through this listener
        // and stops here, so it cannot loop.
        if (!isChecked) {
            return;
        }
        // Both the company-name check and the sync switch must pass; `ensureCompanyName` is called
        // first, even when sync is off.
        boolean allowed = AccountManager.INSTANCE.ensureCompanyName(fragment.requireContext())
                && PlotDataSyncSwitch.INSTANCE.isEnabled();

        if (!allowed) {
            // If sync is on, the failure came from the company check, so the permission tip is
            // shown; otherwise the sync-settings tip is shown.
            String message = PlotDataSyncSwitch.INSTANCE.isEnabled()
                    ? BaseApplication.getAppContext().getResources()
                    .getString(R.string.plot_share_permission_tips)
                    : BaseApplication.getAppContext().getResources().getString(R.string.settings_plot_data_sync_tips);
            ToastUtil.getDefault().showToast(message);
            shareCheckBox.setChecked(false);
        }
    }

    /**
     * Main-thread target used by `showDetailOnMainThread`; it delegates straight to
     * `fillDetailViews`.
     */
    private void applyDetailDelayed(Context ctx, TextView title, TextView pointInfo, TextView navInfo, AlertDialog.Builder builder, Object obj) {
        fillDetailViews(ctx, title, pointInfo, navInfo, builder, obj);
    }

    /**
     * Background entry used by `showPointDetailDialog`; it delegates straight to
     * `queryAndShowDetail`.
     */
    private void lookupDetailDelayed(Context ctx, AlertDialog.Builder builder, EfbMarker efbMarker, String targetId, TextView title, TextView pointInfo, TextView navInfo) {
        queryAndShowDetail(ctx, builder, efbMarker, targetId, title, pointInfo, navInfo);
    }

    /**
     * Runs on the disk-IO executor and tries sources in a fixed order until one matches, returning
     * at the first hit: VOR, NDB and designated points by id or significant-point id, then region
     * items and point items by fly-element id, then icon-specific lookups. Airport hits open an
     * activity; other hits fill the dialog. If nothing matches, no dialog is shown.
     */
    private void queryAndShowDetail(
            Context ctx, AlertDialog.Builder builder, EfbMarker marker,
            String targetId, TextView title,
            TextView left, TextView right) {
        // `markerTitle` is read once so the lambdas below can capture it as an effectively final
        // value.
        try {
            String markerTitle = marker.title;
            DaoSession session = DBController.getInstance().getEFBDaoSession();
            // `whereOr` accepts either the record id or its significant-point id, so a marker id
            // stripped of its `##&&` prefix can match either column.
            List<NaipVOR> vors = session.getNaipVORDao().queryBuilder()
                    .whereOr(NaipVORDao.Properties.Id.eq(targetId), NaipVORDao.Properties.Significant_point_id.eq(targetId)).list();
            if (vors != null && !vors.isEmpty()) {
                NaipVOR vor = vors.get(0);
                showDetailOnMainThread(ctx, title, left, right, builder, vor);
                return;
            }
            List<NaipNDB> ndbs = session.getNaipNDBDao().queryBuilder()
                    .whereOr(NaipNDBDao.Properties.Id.eq(targetId), NaipNDBDao.Properties.Significant_point_id.eq(targetId)).list();
            if (ndbs != null && !ndbs.isEmpty()) {
                NaipNDB ndb = ndbs.get(0);
                showDetailOnMainThread(ctx, title, left, right, builder, ndb);
                return;
            }
            List<NaipDesignatedPoint> points = session.getNaipDesignatedPointDao().queryBuilder()
                    .whereOr(NaipDesignatedPointDao.Properties.Id.eq(targetId), NaipDesignatedPointDao.Properties.Significant_point_id.eq(targetId)).list();
            if (points != null && !points.isEmpty()) {
                NaipDesignatedPoint point = points.get(0);
                showDetailOnMainThread(ctx, title, left, right, builder, point);
                return;
            }
            // User map items are searched only after all navaid tables miss, so a navaid with the
            // same id always wins.
            MapItem flyItem = FlightItemHolder.getInstance().getRegionItems().stream()
                    .filter(item -> isFlyElementMatch(targetId, item))
                    .findFirst()
                    .orElse(null);
            if (flyItem != null) {
                showDetailOnMainThread(ctx, title, left, right, builder, flyItem);
                return;
            }
            MapItem pointItem = FlightItemHolder.getInstance().getPointItems().stream()
                    .filter(item -> isFlyElementMatchAlt(targetId, item))
                    .findFirst()
                    .orElse(null);
            if (pointItem != null) {
                showDetailOnMainThread(ctx, title, left, right, builder, pointItem);
                return;
            }
            // Icon-based fallbacks: `marker.iconType` is compared with the position of a drawable
            // inside `AppConfig.pointIcons`.
            try {
                // `iconType` 0 tries navigable airports, then AD/HP records, and returns either
                // way, so the icon checks below never run for it.
                if (marker.iconType == 0) {
                    List<ThAirport> airports = AppDatabase.Companion.getInstance(BaseApplication.getAppContext()).thAirportDao().getThAirports();
                    if (airports != null && !airports.isEmpty()) {
                        ThAirport match = airports.stream()
                                .filter(a -> isAirportMatch(targetId, markerTitle, a))
                                .findFirst()
                                .orElse(null);
                        if (match != null) {
                            AppExecutors2.getInstance().getMainThread().execute(() -> {
                                openNavigableAirportDetail(ctx, match);
                            });
                            return;
                        }
                    }
                    // Reached when no navigable airport matched; a matching AD/HP record opens the
                    // civil screen.
                    List<NaipAdHp> adHps = session.getNaipAdHpDao().loadAll();
                    if (adHps != null && !adHps.isEmpty()) {
                        NaipAdHp hp = adHps.stream()
                                .filter(a -> isAdHpMatchAlt(markerTitle, targetId, a))
                                .findFirst()
                                .orElse(null);
                        if (hp != null) {
                            AppExecutors2.getInstance().getMainThread().execute(() -> {
                                openCivilAirportDetailFromHp(ctx, hp);
                            });
                        }
                    }
                    return;
                }
                int[] icons = AppConfig.pointIcons;
                // Each `findIndexInArray` call locates one drawable in the icon array; a marker
                // whose `iconType` equals that position gets that lookup.
                if (marker.iconType == MapSearch.findIndexInArray(R.drawable.airport_navigation, icons)) {
                    List<ThAirport> airports = AppDatabase.Companion.getInstance(BaseApplication.getAppContext()).thAirportDao().getThAirports();
                    if (airports != null && !airports.isEmpty()) {
                        ThAirport match = airports.stream()
                                .filter(a -> isNavigableAirportMatch(targetId, markerTitle, a))
                                .findFirst()
                                .orElse(null);
                        if (match != null) {
                            AppExecutors2.getInstance().getMainThread().execute(() -> {
                                openNavigableAirportDetailFromList(ctx, match);
                            });
                            return;
                        }
                    }
                }
                if (marker.iconType == MapSearch.findIndexInArray(R.drawable.airport_civil, icons)) {
                    List<NaipAdHp> adHps = session.getNaipAdHpDao().loadAll();
                    if (adHps != null && !adHps.isEmpty()) {
                        NaipAdHp hp = adHps.stream()
                                .filter(a -> isAdHpMatch(markerTitle, targetId, a))
                                .findFirst()
                                .orElse(null);
                        if (hp != null) {
                            AppExecutors2.getInstance().getMainThread().execute(() -> {
                                openCivilAirportDetail(ctx, hp);
                            });
                            return;
                        }
                    }
                }
                // VOR and NDB fallbacks match on an exact name equal to the marker title, unlike
                // the substring rules used for airports.
                if (marker.iconType == MapSearch.findIndexInArray(R.mipmap.vor4, icons)) {
                    List<NaipVOR> list = session.getNaipVORDao().queryBuilder()
                            .where(NaipVORDao.Properties.Txt_name.eq(markerTitle)).list();
                    if (list != null && !list.isEmpty()) {
                        NaipVOR vor2 = list.get(0);
                        showDetailOnMainThread(ctx, title, left, right, builder, vor2);
                        return;
                    }
                }
                if (marker.iconType == MapSearch.findIndexInArray(R.mipmap.ndb, icons)) {
                    List<NaipNDB> list = session.getNaipNDBDao().queryBuilder()
                            .where(NaipNDBDao.Properties.Txt_name.eq(markerTitle)).list();
                    if (list != null && !list.isEmpty()) {
                        NaipNDB ndb2 = list.get(0);
                        showDetailOnMainThread(ctx, title, left, right, builder, ndb2);
                        return;
                    }
                }
                // Designated-point fallback; as the last source, it needs no return after showing.
                if (MapSearch.isHangludianIcon(marker.iconType)) {
                    List<NaipDesignatedPoint> list = session.getNaipDesignatedPointDao().queryBuilder()
                            .where(NaipDesignatedPointDao.Properties.Txt_name.eq(markerTitle)).list();
                    if (list != null && list.size() > 0) {
                        NaipDesignatedPoint point2 = list.get(0);
                        showDetailOnMainThread(ctx, title, left, right, builder, point2);
                    }
                }
            } catch (Exception e) {
                // Errors from the icon-based lookups are printed and swallowed, so the dialog is
                // simply not shown.
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Errors from the id lookups are printed and swallowed as well.
            e.printStackTrace();
        }
    }

    /**
     * Writes the nine values of `template2` into `info` and the nine values of `template1` into
     * `title`, each string replaced by `valueOrNone`. The view named `title` here receives the
     * left-hand text, not the dialog heading.
     */
    private void fillNavaidDetail(
            TextView title, TextView info,
            String template2, String template1,
            String codeFir, String codeId,
            String txtName, String frequency,
            String geoLng, String airport,
            String purpose, String atcReport,
            String transfer, String airway,
            String channel, String type,
            float varMag, String geoLat,
            String uom, String pbnPoint,
            String routeRestrict, String isBorder) {
        // Placeholders are filled by position: FIR, code, name, frequency, longitude, airport,
        // purpose, ATC-report flag, transfer flag.
        info.setText(MessageFormat.format(template2,
                AppUtils.valueOrNone(codeFir),
                AppUtils.valueOrNone(codeId),
                AppUtils.valueOrNone(txtName),
                AppUtils.valueOrNone(frequency),
                AppUtils.valueOrNone(geoLng),
                AppUtils.valueOrNone(airport),
                AppUtils.valueOrNone(purpose),
                AppUtils.valueOrNone(atcReport),
                AppUtils.valueOrNone(transfer)));
        // `varMag` is passed as a float, so `MessageFormat` formats it with the default-locale
        // number format, e.g. -6.25 becomes "-6.25".
        title.setText(MessageFormat.format(template1,
                AppUtils.valueOrNone(airway),
                AppUtils.valueOrNone(channel),
                AppUtils.valueOrNone(type),
                varMag,
                AppUtils.valueOrNone(geoLat),
                AppUtils.valueOrNone(uom),
                AppUtils.valueOrNone(pbnPoint),
                AppUtils.valueOrNone(routeRestrict),
                AppUtils.valueOrNone(isBorder)));
    }

    /**
     * `key` receives the four-value group pattern and `value` the three-value time pattern;
     * `sharedFlag` is inserted as given, without `valueOrNone`.
     */
    private void fillMapPointDetail(
            TextView key, TextView value, String template1, String template2,
            String fileName, String lng, String elevation,
            String sharedFlag, String time, String lat, String remark) {
        key.setText(MessageFormat.format(template1,
                AppUtils.valueOrNone(fileName),
                AppUtils.valueOrNone(lng),
                AppUtils.valueOrNone(elevation),
                sharedFlag));
        value.setText(MessageFormat.format(template2,
                AppUtils.valueOrNone(time),
                AppUtils.valueOrNone(lat),
                AppUtils.valueOrNone(remark)));
    }

    /**
     * Replaces the route with `set`, optionally reversed, and pushes the new order to both
     * editors, the map markers and the open previous-point dialog.
     */
    private void refreshPoints(List<PointBean> set, Boolean reverse) {
        // Copying first matters because callers often pass the field list itself, which
        // `clearPointList` empties a few lines later.
        List<PointBean> linePoints = new ArrayList<>(set);
        // Reversing the copy, e.g. A,B,C becomes C,B,A.
        if (reverse) {
            Collections.reverse(linePoints);
        }
        // The field list is emptied here; from now on the copy `linePoints` is what goes to the
        // editors and to the marker refresh.
        clearPointList(points);
        RoutePointEditor.obtain().replacePoints(linePoints);
        RouteLineEditor.getInstance().setPoints(linePoints);

        // Markers are redrawn only while the fragment is alive; they get another copy, so later
        // changes to `linePoints` do not affect them.
        FlightFragment view = getFragment();
        if (view != null)
            ProgressHelper.instance.refreshMarkers(view, new ArrayList<>(linePoints), markers);

        // The dialog receives the field list as it stands after both editors were updated.
        if (lineEditor != null) {
            lineEditor.updatePoints(points);
        }
    }

    /**
     * Opens the add-point dialog. `index` is used only for the neighbour check; the accepted point
     * is appended through `addMarkerAsPoint`.
     */
    private void showAddPointDialog(int index) {
        FlightFragment view = getFragment();
        if (view == null) return;
        final AddPointFragmentDialog dialog = new AddPointFragmentDialog();
        // Builds a marker from the chosen stored point, with its coordinates narrowed to float and
        // its type used as the icon type.
        dialog.setOnPointAddedListener(new AddPointFragmentDialog.OnPointAddedListener() {
            @Override
            public void onPointAdded(Point po) {
                EfbMarker mark = new EfbMarker();
                mark.id = po.getId();
                mark.title = po.getName();
                mark.point = new EfbLatLngPoint(po.getLat().floatValue(), po.getLng().floatValue());
                mark.iconType = po.getType();

                // Rejected points show a toast and keep the dialog open; only an accepted point
                // dismisses it.
                if (!CollectionUtils.canInsertMarker(points, mark, index)) {
                    ToastUtil.getDefault().showToast("相邻点存在重复点击");
                    return;
                }
                // Uniqueness runs after the neighbour check, so the check sees the original id and
                // name.
                String uniqueId = CollectionUtils.generateUniqueId(points, po.getId());
                String uniqueName = CollectionUtils.generateUniqueName(points, po.getName());

                mark.id = uniqueId;
                mark.title = uniqueName;

                addMarkerAsPoint(mark);
                RouteLineEditor.getInstance().focusMarker(view.getContext(), view.bottomLayout, mark);
                dialog.dismiss();
            }
        });

        // Shown with `getFragmentManager()` of the fragment captured at entry.
        dialog.show(view.getFragmentManager(), null);
    }

    /**
     * Lets the lookup hand a result over from any thread; UI work runs inline on the main looper
     * and is posted to the main executor otherwise.
     */
    private void showDetailOnMainThread(Context ctx, TextView title, TextView pointInfo, TextView navInfo, AlertDialog.Builder builder, Object eModel) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppExecutors2.getInstance().getMainThread().execute(() -> {
                applyDetailDelayed(ctx, title, pointInfo, navInfo, builder, eModel);
            });
        } else {
            fillDetailViews(ctx, title, pointInfo, navInfo, builder, eModel);
        }
    }

    /**
     * Fills the heading and both detail views according to the model type, then shows the dialog.
     * Unknown types still reach `builder.show()` with the views unchanged.
     */
    private void fillDetailViews(Context ctx, TextView title, TextView pointInfo, TextView navInfo, AlertDialog.Builder builder, Object eModel) {
        // VOR, NDB and designated points share the same template path; only the heading text
        // differs.
        if (eModel instanceof NaipVOR) {
            title.setText("航路点详情");
            title.setTextColor(ContextCompat.getColor(ctx, R.color.title));
            NaipVOR vor = (NaipVOR) eModel;
            fillNavaidDetail(pointInfo, navInfo, pointInfoTemplate, navInfoTemplate,
                    vor.getCode_fir(), vor.getCode_id(), vor.getTxt_name(), vor.getVal_freq(), vor.getGeo_long(),
                    vor.getServiced_airport(), vor.getPurpose(), vor.getIs_rep_atc(), vor.getIs_trans_point(),
                    vor.getCode_in_airway(), vor.getCode_channel(), vor.getCode_type(), vor.getVal_mag_var(), vor.getGeo_lat(), vor.getUom_dist_ver(),
                    vor.getIs_pbn(), vor.getRoute_restrict(), vor.getIS_BORDER_POINT()
            );
        } else if (eModel instanceof NaipNDB) {
            title.setText("NDB详情");
            title.setTextColor(ContextCompat.getColor(ctx, R.color.title));
            NaipNDB ndb = (NaipNDB) eModel;
            fillNavaidDetail(pointInfo, navInfo, pointInfoTemplate, navInfoTemplate,
                    ndb.getCode_fir(), ndb.getCode_id(), ndb.getTxt_name(), ndb.getVal_freq(), ndb.getGeo_long(),
                    ndb.getServiced_airport(), ndb.getPurpose(), ndb.getIs_rep_atc(), ndb.getIs_trans_point(),
                    ndb.getCode_in_airway(), ndb.getCode_channel(), ndb.getCode_type(), ndb.getVal_mag_var(), ndb.getGeo_lat(), ndb.getUom_dist_ver(),
                    ndb.getIs_pbn(), ndb.getRoute_restrict(), ndb.getIS_BORDER_POINT()
            );
        } else if (eModel instanceof NaipDesignatedPoint) {
            title.setText("航路点详情");
            title.setTextColor(ContextCompat.getColor(ctx, R.color.title));
            NaipDesignatedPoint point = (NaipDesignatedPoint) eModel;
            fillNavaidDetail(pointInfo, navInfo, pointInfoTemplate, navInfoTemplate,
                    point.getCode_fir(), point.getCode_id(), point.getTxt_name(), point.getVal_freq(), point.getGeo_long(),
                    point.getServiced_airport(), point.getPurpose(), point.getIs_rep_atc(), point.getIs_trans_point(),
                    point.getCode_in_airway(), point.getCode_channel(), point.getCode_type(), point.getVal_mag_var(), point.getGeo_lat(), point.getUom_dist_ver(),
                    point.getIs_pbn(), point.getRoute_restrict(), point.getIS_BORDER_POINT()
            );
        } else if (eModel instanceof MapItem) {
            // Only the first `MapPoint` is shown. An item with no points leaves the views as
            // inflated but still shows the dialog.
            MapItem item = (MapItem) eModel;
            if (item.getPoints() != null && item.getPoints().size() > 0) {
                MapPoint mapPoint = item.getPoints().get(0);
                title.setText(mapPoint.getName());
                title.setTextColor(ContextCompat.getColor(ctx, R.color.title));
                // An elevation equal to the string "null" and an empty remark are both replaced by
                // a placeholder before formatting.
                fillMapPointDetail(pointInfo, navInfo, groupTemplate, timeTemplate,
                        item.getFileName(), mapPoint.formatLngString(),
                        Objects.equals(mapPoint.getElevation(), "null") ? "无" : mapPoint.getElevation(),
                        item.isShared() ? "是" : "否",
                        mapPoint.getTime(), mapPoint.formatLatString(), TextUtils.isEmpty(mapPoint.getRemark()) ? "无" : mapPoint.getRemark()
                );
            }
        }
        // Each call shows a new dialog built from the same builder and view.
        builder.show();
    }

    /**
     * Entry point for detail dialogs: it strips the `##&&` prefix from the id, inflates the view
     * on the calling thread and runs the lookup on the disk-IO executor.
     */
    private void showPointDetailDialog(Context ctx, EfbMarker efbMarker) {
        // Nothing happens for a null marker or an empty id.
        if (efbMarker == null || TextUtils.isEmpty(efbMarker.id)) return;
        LogUtil2.errorTagged(tag, "showPointDetail: efbMarker title:" + efbMarker.title + " , id:" + efbMarker.id + " , iconType:" + efbMarker.iconType);
        String extractedId = efbMarker.id;
        // Only the second segment of a delimited id is looked up, matching the airport branches in
        // `handleMenuItem`.
        if (extractedId.contains("##&&")) {
            extractedId = extractedId.split("##&&")[1];
        }
        final String targetId = extractedId;
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        View dialog = LayoutInflater.from(ctx).inflate(R.layout.dialog_detail, null);
        TextView title = dialog.findViewById(R.id.dialog_detail_title);
        TextView perform = dialog.findViewById(R.id.tv_dialog_detail_left);
        TextView logInfo = dialog.findViewById(R.id.tv_dialog_detail_right);
        builder.setView(dialog);
        // Views are inflated here but filled later on the main thread; database queries stay off
        // the caller's thread.
        AppExecutors2.getInstance().getDiskIO().execute(() -> {
            lookupDetailDelayed(ctx, builder, efbMarker, targetId, title, perform, logInfo);
        });
    }

    /**
     * Public cancel path; resets with the field list.
     */
    public void clearAndReset() {
        resetLine(points, true);
    }

    /**
     * No-op until `ensureMarkerLayer` has run; `update()` after `clear()` makes the map redraw
     * without the markers.
     */
    public void clearMarkers() {
        if (markerLayer == null) return;
        markerLayer.clear();
        markerLayer.update();
    }

    /**
     * Removes one point and refreshes. An empty list returns quietly, while an index out of range
     * throws `IndexOutOfBoundsException`.
     */
    public void removePointAt(int index, List<PointBean> pointBeanList) {
        if (pointBeanList.isEmpty()) return;
        pointBeanList.remove(index);
        // The list is changed in place, and `removeAdjacentDuplicates` runs before the refresh so
        // the editors get the cleaned order.
        RouteLineEditor.removeAdjacentDuplicates(pointBeanList);
        refreshPoints(pointBeanList, false);
    }

    public EfbMap getMap() {
        return map;
    }

    /**
     * Returns null once the fragment has been collected.
     */
    public FlightFragment getFragment() {
        return fragmentRef != null ? fragmentRef.get() : null;
    }

    public MapControl getDrawController() {
        return drawController;
    }

    /**
     * Returns the live list, not a copy; changes made by callers alter the route directly.
     */
    public List<PointBean> getPoints() {
        return points;
    }

    /**
     * Creates the layer once; the map must be a `VtmEfbMap`, otherwise the cast throws
     * `ClassCastException`.
     */
    public void ensureMarkerLayer() {
        if (markerLayer == null) {
            markerLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
        }
    }

    /**
     * Does nothing for a null or empty list; otherwise opens a new input dialog for the point at
     * `index` in line mode.
     */
    public void showInputPointDialog(final int index, List<PointBean> points, FragmentManager manager) {
        if (points == null || points.isEmpty()) return;
        inputDialog = new InputPointFragmentDialog();

        inputDialog.setPointData(index, points, EventInput4AreaPoint.PointAreaType.Line);
        inputDialog.show(manager, null);
    }

    /**
     * Type 1 attaches the marker layer, and any other value detaches it; failures are printed and
     * swallowed.
     */
    public void toggleMarkerLayer(int type) {
        try {
            if (type == 1) {
                map.addLayer(markerLayer);
            } else {
                map.removeLayer(markerLayer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the layer only when `defaults` is 0. Unlike `clearMarkers`, it does not call
     * `update()`, and a null layer ends up in the logged exception.
     */
    public void clearMarkerLayerOnEvent(int defaults) {
        if (defaults == 0) {
            try {
                markerLayer.clear();
            } catch (Exception e) {
                LogUtil2.error("异常" + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Validates, saves, then cleans up and notifies. It stops early with a toast for fewer than
     * two points, or for exactly two points at identical coordinates; three or more identical
     * points are not checked.
     */
    public void saveLineAndClose() {
        FlightFragment view = getFragment();
        if (view == null) return;

        RoutePointEditor.obtain().show(view, 8);
        if (points.size() < 2) {
            ToastUtil.getDefault().showToast("至少需要两个点");
            return;
        }
        // Coordinates are compared with exact `==`, so two points that differ in any digit pass.
        if (points.size() == 2
                && points.get(0).getLatitude() == points.get(1).getLatitude()
                && points.get(0).getLongitude() == points.get(1).getLongitude()) {
            ToastUtil.getDefault().showToast("起点和终点在同一位置");
            return;
        }
        // Null or empty means `saveLine` rejected the name and already showed a toast, so the edit
        // stays open.
        String lineId = saveLine();
        if (TextUtils.isEmpty(lineId)) {
            return;
        }
        // After a successful save the route is reset, other screens are told through an
        // `EventUpdateDb` that lines changed, and the markers are cleared and lines reloaded.
        resetLine(points, false);
        // `setMove(false)` is set on the event before it is posted.
        EventUpdateDb eventUpdateDb = new EventUpdateDb(EventUpdateDb.DataBaseType.LINE);
        eventUpdateDb.setMove(false);
        EventBus.getDefault().post(eventUpdateDb);

        clearMarkers();
        FlightLayerUtil.getInstance().reloadLines(view);
    }

    /**
     * Only asks `RouteLineEditor` to redraw the route line; the list is not changed.
     */
    public void stopPlotting() {
        RouteLineEditor.getInstance().refreshRouteLine();
    }

    /**
     * Binds the group, share and obstacle controls of the add-line panel and registers this
     * presenter with `RouteLineEditor`. End-icon modes 0 and 3 are `TextInputLayout`'s
     * `END_ICON_NONE` and `END_ICON_DROPDOWN_MENU`.
     */
    @SuppressLint("WrongConstant")
    public void bindAddLineView(View view) {
        FlightFragment fragment = (fragmentRef != null) ? fragmentRef.get() : null;
        if (fragment == null) return;
        RouteLineEditor.getInstance().bindFlightHost(this);
        obstacleCheckBox = view.findViewById(R.id.addLineObstacleLineType);
        TextInputLayout groupLayout = view.findViewById(R.id.addLineGroupInputLayout);
        groupInput = view.findViewById(R.id.addLineGroupAutoTV);
        shareCheckBox = view.findViewById(R.id.addLineCheckBoxShare);
        shareCheckBox.setVisibility(View.VISIBLE);
        // The listener captures the fragment from bind time.
        shareCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onShareToggled(fragment, buttonView, isChecked));
        List<String> groupNames = DBUtil.getLineGroupNames();
        groupInput.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(groupInput.getContext(), R.color.computer_top_bg_selector)));
        // With no stored group names, the drop-down height is 0, so no list opens and the field
        // acts as plain input.
        if (groupNames == null || groupNames.isEmpty()) {
            groupLayout.setEndIconMode(0);
            groupInput.setHint("请输入分组名称");
            groupInput.setDropDownHeight(0);
        } else {
            // Existing group names become the suggestion list; a name not in the list creates a
            // new group on save.
            String[] data = groupNames.toArray(new String[0]);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.requireContext(),
                    R.layout.plotting_group_item, R.id.itemTVGroup, data);
            groupInput.setAdapter(adapter);
            groupLayout.setEndIconMode(3);
            groupInput.setHint("新建或选择分组");
            // Offset and height are given in dp and converted to pixels, e.g. 245 dp becomes 245
            // times the density.
            groupInput.setDropDownVerticalOffset(DimenUtil.dpToPx(1.0F));
            groupInput.setDropDownHeight(DimenUtil.dpToPx(245.0F));
        }
    }

    /**
     * Refreshes with `points` as given, without reversing, then renames the route from the new
     * points when a title is already set.
     */
    public void refreshLinePoints(List<PointBean> points) {
        refreshPoints(points, false);
        if (!TextUtils.isEmpty(drawController.getTitle())) {
            String routeName = RouteLineEditor.getInstance().resolveRouteName(drawController.getTitle(), points);
            drawController.setKey(routeName);
        }
    }

    /**
     * Returns null when the fragment is gone; otherwise the popup's item clicks go to
     * `handleMenuItem` with the mode and layer given here.
     */
    public Add2LinePopu createMarkerPopup(Context ctx, EfbLayer layer, EfbMarker marker, DrawMode drawMode) {
        FlightFragment view = getFragment();
        if (view == null) return null;

        Add2LinePopu popup = new Add2LinePopu(view, marker);
        popup.setOnClickItemListener(item -> handleMenuItem(marker, drawMode, layer, ctx, view, item));
        return popup;
    }

    /**
     * Click router for the add-line panel; every click first removes the drag handle.
     */
    public void onAddLineClick(View v) {
        RouteLineEditor.getInstance().removeDragHandle();
        switch (v.getId()) {
            case R.id.im_add_line_distance_root:
                drawController.stop();
                break;
            case R.id.tv_add_line_cancel:
                resetLine(points, true);
                // Cancel and save both hide the keyboard through the fragment's activity, so the
                // fragment must still be attached.
                AppUtils.hideSoftInputActivity(getFragment().requireActivity());
                break;
            case R.id.tv_add_line_save:
                saveLineAndClose();
                AppUtils.hideSoftInputActivity(getFragment().requireActivity());
                break;
            // Reverses the route in place through `refreshPoints`.
            case R.id.add_line_reverse:
                refreshPoints(points, true);
                break;
            case R.id.add_line_closedring:
                RouteLineEditor.getInstance().setupRouteTitle(v, points);
                break;
            // Opens the add dialog at the current end of the list, so a new point is checked
            // against the last point.
            case R.id.bt_add_line_add:
                showAddPointDialog(getPoints().size());
                break;
        }
    }

    /**
     * Wires map gestures to route editing. `tapPoint` is shared: `onGesture` stores the screen
     * point of every gesture, and `onItemSingleTapUp` then uses it as the popup anchor.
     */
    public void addGestureHandler(Context context, RelativeLayout container) {
        PointF tapPoint = new PointF();
        map.addGestureListener(new EfbGestureListener() {
            @Override
            public boolean onGesture(EfbLayer layer, EfbGesture g, EfbMotionEvent event) {
                // Recorded before any other check, so the popup position reflects the most recent
                // gesture.
                tapPoint.set(event.screenPoint);
                LogUtil2.errorTagged(tag, "onGesture" + " getDrawMode:" + drawController.getDrawMode() + " g:" + g);
                // In line mode, any gesture other than a press or a tap drops the drag handle.
                if (drawController.getDrawMode() == DrawMode.LINE && !(g instanceof EfbGesture.Press)) {
                    if (!(g instanceof EfbGesture.Tap)) {
                        RouteLineEditor.getInstance().removeDragHandle();
                    }
                }
                // While the point sheet is open, map taps add no points; a move gesture with a
                // drag handle present moves the edited point to the finger's position.
                if (RoutePointEditor.obtain().isSheetVisible()) {
                    FlightFragment fragment = getFragment();
                    if (fragment != null && g instanceof EfbGesture.ActionMove && RouteLineEditor.getInstance().hasDragHandle()) {
                        RoutePointEditor.obtain().updateLatLng(event.latLngPoint, fragment, true);
                    }
                    return false;
                }
                // Taps only: point and obstacle modes hand the event to the draw controller, after
                // re-setting the same draw mode.
                if (g instanceof EfbGesture.Tap) {
                    switch (drawController.getDrawMode()) {
                        case POINT:
                        case Obstacle:
                            drawController.setDrawMode(drawController.getDrawMode());
                            drawController.onMotion(event);
                            break;
                        // Line mode appends a new point with a generated id at the tapped position
                        // and refreshes the route.
                        case LINE:
                            PointBean pointBean = new PointBean();
                            pointBean.setId(IdGenerator.generateId());
                            pointBean.setLatitude(event.latLngPoint.lat);
                            pointBean.setLongitude(event.latLngPoint.lng);
                            points.add(pointBean);
                            refreshLinePoints(points);
                            break;
                    }
                }
                // Returns false so gestures are not consumed here.
                return false;
            }

            // Long presses on markers are logged and left unhandled.
            @Override
            public boolean onItemLongPress(EfbLayer layer, EfbMarker marker) {
                LogUtil2.errorTagged(tag, "onItemLongPress" + marker.title);
                return false;
            }

            // Marker taps: the return value says whether the tap was consumed.
            @Override
            public boolean onItemSingleTapUp(EfbLayer layer, EfbMarker marker) {
                LogUtil2.infoTagged(tag, "onItemSingleTapUp item:" + marker.id + " type:" + marker.type + " title:" + marker.title);
                // Type 1714 is consumed with no action. Markers with an empty id, or of type 9998,
                // are passed on unhandled.
                if (marker.type == 1714) {
                    return true;
                }
                boolean handled = TextUtils.isEmpty(marker.id);
                if (handled) {
                    return false;
                }
                if (marker.type == 9998) {
                    return false;
                }

                // In NONE mode, `MapEventUtil` gets the first chance to show a popup, and the menu
                // popup is used only if it declines. In LINE mode, `RouteLineEditor` gets the
                // first chance instead. Other modes leave the tap unhandled.
                switch (drawController.getDrawMode()) {
                    case NONE:
                        FlightFragment fragment = getFragment();
                        if (fragment == null) return false;
                        if (!MapEventUtil.getInstance().showMarkerPopup(fragment, marker)) {
                            // The popup is used without a null check; the fragment was checked
                            // just above.
                            PopupWindow popupWindow = createMarkerPopup(context, layer, marker, DrawMode.NONE);
                            popupWindow.showAtLocation(container, 0, (int) tapPoint.x, (int) tapPoint.y);
                        }
                        break;
                    case LINE:
                        if (RouteLineEditor.getInstance().onMarkerTap(context, marker, container, tapPoint, map)) {
                            return true;
                        }
                        PopupWindow popupWindow = createMarkerPopup(context, layer, marker, DrawMode.LINE);
                        popupWindow.showAtLocation(container, 0, (int) tapPoint.x, (int) tapPoint.y);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    /**
     * Appends a marker as a route point and refreshes.
     */
    public void addMarkerAsPoint(EfbMarker marker) {
        PointBean pointBean = new PointBean();
        pointBean.setId(marker.id);
        pointBean.setName(marker.title);
        // The marker's icon type is stored as a string in the bean's type, e.g. 3 becomes "3";
        // `saveLine` later copies type from stored rows only.
        pointBean.setType(String.valueOf(marker.iconType));
        pointBean.setLatitude(marker.point.lat);
        pointBean.setLongitude(marker.point.lng);
        // Appending is the only change here; renaming and editor updates happen in
        // `refreshLinePoints`.
        points.add(pointBean);
        refreshLinePoints(points);
    }

    /**
     * Opens the previous-point dialog for `index`; it does nothing once the fragment is gone.
     */
    public void initPointEditor(List<PointBean> prePointBean, int index) {
        FlightFragment fragment = fragmentRef.get();
        if (fragment == null) return;
        // The dialog and its save listener are created once and reused until `resetLine` clears
        // them.
        if (lineEditor == null) {
            lineEditor = new AddNewPointBasedPreviousPointDialog(fragment);
            lineEditor.setSaveListener((pb, spec) -> addMarkerForPoint(pb, spec));
        }
        lineEditor.show(prePointBean, index);
    }
}
