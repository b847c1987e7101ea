/*
 * Lets the user edit one stored airspace region on the map. Three shapes are handled: polygons
 * (their points are handed to PolygonEditPresenter), ellipses fixed by two opposite corner points,
 * and circles fixed by a centre and a radius endpoint. initLayers creates the marker, vector,
 * distance and label layers; most drawing methods use these layers without null checks, so
 * initLayers must run first. loadRegion reads a region row and its point rows, draws them, and
 * fills the shared point lists. After that, map taps from bindGestures, the drag icon, the input
 * dialogs and the EditText callbacks change those lists and shapes in place. The save button calls
 * saveRegion, which rewrites the Region row and replaces its RegionPoint rows; finishEditing then
 * clears all state, posts a sticky REGION update event and redraws the stored areas.
 */
package app.flight2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.brilator.app.BaseApplication;
import com.brilator.beans.DrawMode;
import com.brilator.beans.LocationType;
import com.brilator.beans.PointBean;
import com.brilator.beans.event.EventInput4AreaPoint;
import com.brilator.beans.event.EventUpdateDb;
import com.brilator.entities.Point;
import com.brilator.entities.Region;
import com.brilator.entities.RegionPoint;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.RegionDao;
import com.brilator.entities.dao.RegionPointDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.entities.daoutil.DBUtil;
import com.brilator.module.ui.account.AccountManager;
import com.brilator.module.ui.account.PlotDataSyncSwitch;
import com.brilator.module.ui.flight.FlightLayerUtil;
import com.brilator.module.ui.flight.plotting.PolygonEditPresenter;
import com.brilator.utils.AppConfig;
import com.brilator.utils.AppUtils;
import com.brilator.utils.DmsCoordUtil;
import com.brilator.utils.IdGenerator;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.diapopu.AddPointFragmentDialog;
import com.brilator.views.diapopu.InputPointFragmentDialog;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;
import com.google.android.material.textfield.TextInputLayout;
import com.garsarel.map.EfbCircle;
import com.garsarel.map.EfbEllipse;
import com.garsarel.map.EfbGesture;
import com.garsarel.map.EfbGestureListener;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbLayer;
import com.garsarel.map.EfbLine;
import com.garsarel.map.EfbMap;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbMarkerLayer;
import com.garsarel.map.EfbMotionEvent;
import com.garsarel.map.EfbRegion;
import com.garsarel.map.EfbVector;
import com.garsarel.map.EfbVectorLayer;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.map.vtm.VtmEfbMarkerLayer;
import com.garsarel.map.vtm.VtmEfbVectorLayer;
import com.garsarel.org.oscim.map.IDJMap;
import com.garsarel.utils.MapUtils;
import com.garsarel.utils.TopoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import map.control.MapControl;
import dimen.DimenUtil;
import org.greenrobot.eventbus.EventBus;

public class AreaEditPresenter {

    /**
     * Used only as the tag for the long-press debug log.
     */
    private String logTag = "FlightFragmentAreaEditPresenter";

    private FlightFragment flightFragment;
    private MapControl modeController;
    private EfbMap map;
    private Activity activity;

    /**
     * Only stores the collaborators. No layer exists until initLayers is called, and no listener
     * exists until bindGestures is called.
     */
    public AreaEditPresenter(FlightFragment flightFragment, MapControl modeController, EfbMap map, Activity activity) {
        this.flightFragment = flightFragment;
        this.modeController = modeController;
        this.map = map;
        this.activity = activity;
    }

    /**
     * Holds the ellipse, the circle, the radius line and the ellipse diagonal and rectangle lines.
     * It stays null until initLayers runs.
     */
    private EfbVectorLayer vectorLayer = null;
    private EfbMarkerLayer markerLayer = null;
    /**
     * Two-point line from the circle centre (index 0) to the radius endpoint (index 1). Its
     * indices match circlePoints and markers, so moveCirclePoint can update all three at
     * selectedPointIndex.
     */
    private EfbLine radiusLine = null;
    private EfbCircle circle = null;
    private EfbEllipse ellipse = null;
    /**
     * ellipseLine is the diagonal between the two ellipse corners. ellipseRectLine is the closed
     * five-point rectangle that has those corners as opposite vertices.
     */
    private EfbLine ellipseLine = null;
    private EfbLine ellipseRectLine = null;
    /**
     * Set by onItemSingleTapUp to the diagonal and the rectangle that contain the tapped marker's
     * point. moveEllipsePoint edits both in place, so it needs them to be non-null.
     */
    private EfbLine selectedLine = null;
    private EfbLine selectedRectLine = null;
    private TextInputLayout polygonGroupLayout;
    private TextInputLayout circleGroupLayout;
    private AutoCompleteTextView polygonGroupInput;
    private AutoCompleteTextView circleGroupInput;

    /**
     * Returns null while the fragment has no map view, so callers must check the result.
     */
    public IDJMap getIdjMap(){
        if (flightFragment.mapView == null) {
            return null;

        } else {
            return flightFragment.mapView.getDMap();
        }
    }

    /**
     * 区域类型名称
     */
    private final CharSequence[] typeNames ={"作业区","禁飞区"};


    /**
     * Tells DragTouchListener which move method to call. onItemSingleTapUp sets it, and
     * drawStoredCircle sets 2 for a loaded circle; with -1 or any other value a drag moves only
     * the icon.
     */
    private int selectedIndex =-1; // 1-椭圆 2-圆
    /**
     * 选中点索引
     */
    private int selectedPointIndex =-1;
    /**
     * 可编辑点
     */
    private ArrayList<EfbMarker> markers = new ArrayList<>();

    /**
     * bindEditViews binds either the circle pair or the polygon pair, depending on the region
     * shape, so the other pair can stay null. getAreaTypeCode, applyTypeText and
     * updateRegionRecord read these widgets.
     */
    private TextView circleTypeView;
    private TextView polygonTypeView;
    private CheckBox polygonShareBox;
    private CheckBox circleShareBox;

    /**
     * The marker now under the drag icon. Each move puts a new marker object here, so a stored
     * reference to an older marker goes stale.
     */
    private EfbMarker selectedMarker;
    /**
     * Created once in placeDragIconAt and reused. removeDragIcon detaches it from the layout but
     * keeps the object.
     */
    private ImageView dragIcon;

    public FlightFragment getFragment() { return flightFragment; }
    public MapControl getDrawController() { return modeController; }

    /**
     * Holds only the ellipse side and area labels. moveEllipsePoint clears it before redrawing the
     * labels.
     */
    private EfbMarkerLayer labelLayer;

    /**
     * While true, showAddPointDialog refuses to open. finishEditing sets it back to false.
     */
    private boolean isEditing = false;
    /**
     * 离散点列表 -- 编辑椭圆
     */
    private ArrayList<EfbLatLngPoint> ellipseVertices =new ArrayList<>();

    /**
     * Kept parallel to ellipseVertices: index 0 is the first corner's marker and index 1 the
     * second's.
     */
    private ArrayList<EfbMarker> ellipseMarkers = new ArrayList<>();

    /**
     * Index 0 is the centre and index 1 the radius endpoint. addCirclePoint stops adding once two
     * points are present.
     */
    private ArrayList<EfbLatLngPoint> circlePoints = new ArrayList<>();

    /**
     * The same list object is handed to PolygonEditPresenter. Taps, the add-point dialog and
     * removals change it in place, and saveRegion reads it.
     */
    private List<PointBean> polygonPoints =new ArrayList<>(30);

    /**
     * Named, formatted beans for the ellipse corners, in the same order as ellipseVertices.
     * addEllipsePoint refuses a third entry.
     */
    private List<PointBean> ellipsePoints =new ArrayList<>(30);
    /**
     * Set in bindGestures. placeDragIconAt and removeDragIcon both need it to attach or detach the
     * drag icon.
     */
    private RelativeLayout mapLayout;

    /**
     * 保存VECTOR的ID和实例对象映射
     */
    private HashMap<String, EfbVector> vectorsById = new HashMap<>(20);
    /**
     * The id of the tapped ellipse or circle marker. It is the first-choice key when
     * onItemSingleTapUp records the vector in vectorsById.
     */
    private String currentKey;
    /**
     * Red text label at the midpoint of the radius line, showing the radius distance. Created when
     * the second circle point is added.
     */
    private EfbMarker areaLabelMarker;
    /**
     * 当前编辑的区域ID
     */
    String pendingRegionId;

    /**
     * Created in initLayers and emptied in clearOverlays, together with the other layers.
     */
    private EfbMarkerLayer distanceLayer;
    /**
     * 区域类型
     */
    private final int typeAreaCode=0;
    private final int typeEllipseCode=1;
    private final int typeCircleCode =2;
    private TextView hintView;
    private TextView labelView;
    /**
     * radiusInput is read as a radius in kilometres by updateCircleFromBeans. applyRadiusInput
     * empties it when no circle exists yet. Both views are filled by setTextViews.
     */
    private EditText radiusInput;
    private EditText secondaryInput;

    /**
     * A new dialog is created and stored here every time one of the show methods runs.
     */
    private volatile InputPointFragmentDialog pointInputDialog;
    /**
     * Set by loadRegion once the region's points have been read. While it is false, removeDragIcon
     * does nothing. finishEditing resets it.
     */
    private boolean regionLoaded =false;
    /**
     * 点名称序号
     */
    private int pointNameSeq;


    /**
     * Moves the selected ellipse corner to the given point and brings every parallel structure
     * along with it: vertex list, ellipse, diagonal, rectangle, marker and bean. The ellipse,
     * selectedLine, selectedRectLine and selectedPointIndex must already be set by
     * onItemSingleTapUp, or the calls below fail.
     */
    public void moveEllipsePoint(EfbLatLngPoint screenItemPosition) {

        ellipseVertices.set(selectedPointIndex,screenItemPosition);
        vectorLayer.remove(ellipse);

        ellipse.points.set(selectedPointIndex, screenItemPosition);
        vectorLayer.update(ellipse);

        vectorLayer.update();
        // updateEllipseLabels only adds markers, so the old labels must be cleared first or each
        // move would stack a new set on top.
        labelLayer.clear();
        updateEllipseLabels();

        // The diagonal is taken off the layer, edited, and added back, so the layer draws the
        // moved endpoint.
        vectorLayer.remove(selectedLine);
        selectedLine.points.set(selectedPointIndex, screenItemPosition);
        vectorLayer.add(selectedLine);
        vectorLayer.update();

        List<EfbLatLngPoint> ps = selectedLine.points;
        vectorLayer.remove(selectedRectLine);
        selectedRectLine.lineWidth = 0.6f;
        selectedRectLine.lineColor = Color.DKGRAY;
        // The rectangle is rebuilt from the new diagonal as corner, mixed corner, corner, mixed
        // corner, then back to the start to close it. For example, corners (30,110) and (31,112)
        // give (30,110), (30,112), (31,112), (31,110), (30,110).
        selectedRectLine.points.set(0,ps.get(0));
        selectedRectLine.points.set(1,new EfbLatLngPoint(ps.get(0).lat, ps.get(1).lng));
        selectedRectLine.points.set(2,ps.get(1));
        selectedRectLine.points.set(3,new EfbLatLngPoint(ps.get(1).lat, ps.get(0).lng));
        selectedRectLine.points.set(4, ps.get(0));
        vectorLayer.add(selectedRectLine);
        vectorLayer.update();

        // The old marker is removed and a new one is added at the new position. ellipseMarkers
        // gets the new object so later lookups by index find it.
        markerLayer.remove(selectedMarker);
        selectedMarker = new EfbMarker();
        selectedMarker.point = screenItemPosition;
        markerLayer.add(selectedMarker);
        markerLayer.update();
        ellipseMarkers.set(selectedPointIndex,selectedMarker);

        PointBean pointBean = ellipsePoints.get(selectedPointIndex);
        pointBean.setLatitude(screenItemPosition.lat);
        pointBean.setLongitude(screenItemPosition.lng);
        // The location text follows AppConfig.locationUnit: degrees-minutes-seconds,
        // degrees-minutes, or otherwise the raw "lat,lng" decimals. addEllipsePoint and loadRegion
        // build the text the same way.
        if (AppConfig.locationUnit == LocationType.DEGRESS_AND_SECONDS) {
            pointBean.setLocation(DmsCoordUtil.formatDms(screenItemPosition.lat)+","+DmsCoordUtil.formatDms(screenItemPosition.lng));

        } else  if (AppConfig.locationUnit == LocationType.DEGRESS) {
            pointBean.setLocation(DmsCoordUtil.formatDegMin(screenItemPosition.lat)+","+DmsCoordUtil.formatDegMin(screenItemPosition.lng));

        } else  {
            pointBean.setLocation(screenItemPosition.lat+","+screenItemPosition.lng);
        }
        ellipsePoints.set(selectedPointIndex,pointBean);
        modeController.resume();


    }

    /**
     * With no groups, the drop-down icon is removed and the drop-down height is set to 0, so only
     * free text can be typed. Otherwise the names are shown in a drop-down 245dp tall, 1dp below
     * the field, using the plotting_group_item row layout.
     */
    private void setupGroupInput(TextInputLayout inputLayout,AutoCompleteTextView groupInput,List<String> groups) {
        groupInput.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(groupInput.getContext(), R.color.computer_top_bg_selector)));
        if (groups == null || groups.isEmpty()) {
            inputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
            groupInput.setHint("请输入分组名称");
            groupInput.setDropDownHeight(0);
        } else {
            String[] groupsArr = new String[groups.size()];
            groups.toArray(groupsArr);
            ArrayAdapter<String> groupsAdapter4EditText = new ArrayAdapter<>(flightFragment.getContext(),
                    R.layout.plotting_group_item, R.id.itemTVGroup, groupsArr);
            groupInput.setAdapter(groupsAdapter4EditText);
            inputLayout.setEndIconMode(TextInputLayout.END_ICON_DROPDOWN_MENU);
            groupInput.setHint("新建或选择分组");
            groupInput.setDropDownVerticalOffset(DimenUtil.dpToPx(1.0F));
            groupInput.setDropDownHeight(DimenUtil.dpToPx(245.0F));
        }

    }



    /**
     * Adds one ellipse corner. The first call creates the ellipse and starts the diagonal. The
     * second call completes the diagonal, adds the bounding rectangle and draws the labels. Any
     * further call returns at once, because ellipsePoints already has two entries.
     */
    private void addEllipsePoint(EfbLatLngPoint gesturePoint) {

        if (ellipsePoints.size()>=2) return;

        // -1 is set by reloadEllipse and removeEllipsePoint to ask for a fresh start from the
        // database row id. With row id 7 the corners are named A7 and A8. The field starts at 0,
        // which gives A0 and A1.
        if(pointNameSeq == -1) {
            pointNameSeq = DBUtil.getRegionPointDataBaseRowId();
        }

        // 点Bean
        PointBean pointBean = new PointBean();
        pointBean.setName("A" + pointNameSeq++);

        // 1. 添加点标记
        EfbMarker marker = new EfbMarker();
        marker.point = gesturePoint;

        markerLayer.add(marker);
        markerLayer.update(marker);

        if (ellipse == null) {
            // The controller receives the live ellipsePoints list. The bean for this point is
            // appended to it at the end of this method.
            modeController.setSelection(ellipsePoints);
            ellipse = new EfbEllipse();
            // The style comes from the preferences that loadRegion writes. The outline reuses the
            // fill color preference.
            ellipse.fillAlpha = UserPrefs.getPref("fillAlpha", 0f);
            ellipse.lineWidth = UserPrefs.getPref("fillWidth", 0.1f);
            ellipse.fillColor = UserPrefs.getPref("fillColor", Color.BLUE);
            ellipse.lineColor = UserPrefs.getPref("fillColor", Color.BLUE);
            ellipse.points.add(gesturePoint);

            // 更新图层
            vectorLayer.add(ellipse);
            vectorLayer.update();

            // Inserting at index 0 here and at index 1 below keeps the first corner first in both
            // parallel lists.
            ellipseVertices.add(0, gesturePoint);
            ellipseMarkers.add(0, marker);

            ellipseLine = new EfbLine();
            ellipseLine.lineWidth = 0.8f;
            ellipseLine.lineColor = Color.BLUE;
            ellipseLine.points.add(gesturePoint);
        } else {
            ellipse.points.add(gesturePoint);
            vectorLayer.update(ellipse);
            vectorLayer.update();

            // The labels are drawn only after the second corner is in ellipse.points, because
            // updateEllipseLabels reads indices 0 and 1.
            updateEllipseLabels();

            ellipseVertices.add(1, gesturePoint);
            ellipseMarkers.add(1, marker);

            ellipseLine.points.add(gesturePoint);
            vectorLayer.update();

            List<EfbLatLngPoint> ps = ellipseLine.points;
            // The diagonal joins the layer only once it has both endpoints. The rectangle below is
            // built from those same two points, in the same order as in moveEllipsePoint.
            vectorLayer.add(ellipseLine);

            ellipseRectLine = new EfbLine();
            ellipseRectLine.lineWidth = 0.6f;
            ellipseRectLine.lineColor = Color.DKGRAY;
            ellipseRectLine.points.add(ps.get(0));
            ellipseRectLine.points.add(new EfbLatLngPoint(ps.get(0).lat, ps.get(1).lng));
            ellipseRectLine.points.add(ps.get(1));
            ellipseRectLine.points.add(new EfbLatLngPoint(ps.get(1).lat, ps.get(0).lng));
            ellipseRectLine.points.add(ps.get(0));
            vectorLayer.add(ellipseRectLine);
            vectorLayer.update();
        }
        pointBean.setLatitude(gesturePoint.lat);
        pointBean.setLongitude(gesturePoint.lng);
        if (AppConfig.locationUnit == LocationType.DEGRESS_AND_SECONDS) {
            pointBean.setLocation(DmsCoordUtil.formatDms(gesturePoint.lat)+","+DmsCoordUtil.formatDms(gesturePoint.lng));
        } else  if (AppConfig.locationUnit == LocationType.DEGRESS) {
            pointBean.setLocation(DmsCoordUtil.formatDegMin(gesturePoint.lat)+","+DmsCoordUtil.formatDegMin(gesturePoint.lng));

        } else  {
            pointBean.setLocation(gesturePoint.lat+","+gesturePoint.lng);
        }
        ellipsePoints.add(pointBean);

        modeController.resume();

    }


    /**
     * 更新区域记录
     */
    private Region updateRegionRecord(String regionId, RegionDao regionDao) {
        // Loads the non-deleted region with this id. It returns null, leaving the row untouched,
        // when the region is missing, when a circle lacks its endpoint, or when the chosen name
        // belongs to another region. Otherwise it overwrites the name, style, area type, share
        // status and group, and saves the row.
        List<Region> regionList = regionDao.queryBuilder().where(RegionDao.Properties.Delete.notEq("1"))
                .where(RegionDao.Properties.Id.eq(regionId))
                .list();
        // A null result makes saveRegion stop before it deletes any point rows.
        if (regionList == null || regionList.isEmpty()) return null;
        Region region = regionList.get(0);
        String fileName = region.getName();
        Integer shape = region.getShape();

        // For circles, the stored length is map.distance from the centre to the endpoint.
        // getTotalLengthKm divides this same value by 1000.
        if (shape == 2) {//圆形
            if(circlePoints == null || circlePoints.size()<2){
                ToastUtil.getDefault().showToast("圆形空域数据不完整，请删除重新编辑");
                return null;
            }
            region.setLength((float) map.distance(circlePoints.get(0),circlePoints.get(1)));
        }

        // The new name comes from the controller, chosen by region type: 2 uses getLabel, 1 uses
        // getFileName, and 0 or 3 use getSelectedId.
        if (region.getType() == 2) {
            fileName = modeController.getLabel();

        } else {
            if (region.getType() == 1) {
                fileName = modeController.getFileName();

            } else  if (region.getType() == 0 || region.getType() == 3) {
                fileName = modeController.getSelectedId();
            }
        }

        // A name counts as taken only when a different region id already holds it, so re-saving a
        // region under its own name passes.
        Region existRegion = DBUtil.existRegionName(fileName);
        if (existRegion != null && !existRegion.getId().equals(regionId)) {
            ToastUtil.getDefault().showToast("该命名已存在,请重新命名!");
            return null;
        }
        // An empty new name keeps the stored name, but that stored name is still checked against
        // other regions.
        if(TextUtils.isEmpty(fileName)) {
            Region existRegionOld = DBUtil.existRegionName(region.getName());
            if (existRegionOld != null && !existRegionOld.getId().equals(regionId)) {
                ToastUtil.getDefault().showToast("该命名已存在,请重新命名!");
                return null;
            }
        }else{
            region.setName(fileName);
        }
        region.setColor(UserPrefs.getPref("fillColor", Color.BLUE));
        // Alpha and line width are stored as the float times 10000, cut to an int. For example,
        // 0.35 is stored as 3500 and 0.1 as 1000. loadRegion reverses this by range.
        region.setAlpha((int) (UserPrefs.getPref("fillAlpha", 0f) * 10000));
        region.setLineColor(UserPrefs.getPref("fillColor", Color.BLUE));
        region.setLineWidth((int) (UserPrefs.getPref("fillWidth", 0.1f) * 10000));
        region.setWidthShow((float) UserPrefs.getPref("fillWidthProgress", 1f));
        region.setUpdateBy(AppConfig.logTag);
        region.setUpdateTime(new Date());
        region.setAreaType(getAreaTypeCode());
        region.setCoordinate("WGS84");

        // 共享勾选为2，否则为3
        if (!region.getShape().equals(0) && !region.getShape().equals(3)) {
            // Shapes other than 0 and 3 read the circle checkbox and group field; 0 and 3 read the
            // polygon ones. bindEditViews uses the same test, so the widgets read here are the
            // ones it bound. A checked box stores status 2, an unchecked one 3.
            region.setServerStatus(circleShareBox.isChecked() ? 2 : 3);
            region.setFileName(circleGroupInput.getText().toString());
        } else {
            region.setServerStatus(polygonShareBox.isChecked() ? 2 : 3);
            region.setFileName(polygonGroupInput.getText().toString());
        }
        region.setUpload(false);

        regionDao.update(region);
        return region;
    }


    /**
     * Finds the region by id, puts its stored style into the preferences, then rebuilds the shape
     * by type. Types 0 and 3 become polygon beans handed to PolygonEditPresenter, with the map
     * centred on their centroid. Type 1 draws the ellipse and fills ellipsePoints. Type 2 draws
     * the circle and puts the drag icon on its centre.
     */
    public void loadRegion(String regionId,boolean drawLoad) {
        // Stored before the lookup. It serves as the fallback key in vectorsById and as the id
        // that circle saves write to.
        pendingRegionId = regionId;
        DaoSession daoSession = DBController.getDaoSession();
        RegionDao regionDao = daoSession.getRegionDao();
        RegionPointDao regionPointDao = daoSession.getRegionPointDao();
        // Every region row is read and matched by id in the loop. Unlike updateRegionRecord, this
        // query does not filter out deleted rows.
        ArrayList<Region> regions = (ArrayList<Region>) regionDao.queryBuilder().list();
        if (regions == null) return;

        for (Region region : regions) {
            if (!TextUtils.equals(regionId, region.getId())) continue;
            List<RegionPoint> points = regionPointDao.queryBuilder().where(RegionPointDao.Properties.RegionId.eq(region.getId())).list();
            if (points == null) continue;
            regionLoaded = true;
            int alpha = region.getAlpha();
            // A null or zero line color falls back to blue. The chosen color is also written to
            // the fill color preference below.
            int color = region.getLineColor()!=null&&region.getLineColor()!=0 ? region.getLineColor() : Color.BLUE;


            // ===== 线宽转换 =====
            int lw = region.getLineWidth();
            float scale = FlightLayerUtil.normalizeScale(lw);

            UserPrefs.putPref("fillColor", color);
            float alphaFloat = 0f;
            // Reads alpha at whatever scale it was stored with: 3500 gives 0.35, 500 gives 0.5, 50
            // gives 0.5, and 0 or 1 are used as they are. Negative values and values above 10000
            // leave 0.
            if (alpha>1000&&alpha<=10000) {
                alphaFloat = alpha/10000f;

            } else if (alpha>100&&alpha<=1000) {
                alphaFloat = alpha/1000f;

            } else if (alpha>1&&alpha<=100) {
                alphaFloat = alpha/100f;

            } else if (alpha>=0&&alpha<=1) {
                alphaFloat = alpha;

            }

            // Writing these preferences means addEllipsePoint, addCirclePoint, applyDefaultStyle
            // and updateRegionRecord all reuse the stored style.
            UserPrefs.putPref("fillWidth", scale);
            UserPrefs.putPref("fillAlpha", alphaFloat);

            if (region.getType() == 0|| region.getType() == 3) {

                // The list is cleared so that loading again replaces the polygon instead of adding
                // to it.
                polygonPoints.clear();
                for (int i = 0; i < points.size(); i++) {
                    RegionPoint pl = points.get(i);
                    PointBean pointBean = new PointBean();
                    pointBean.setName(pl.getName());
                    pointBean.setId(pl.getId());
                    pointBean.setSortNo(pl.getSortNo());
                    pointBean.setRemake(pl.getRemark());
                    // Coordinates are narrowed to float before they go into the bean.
                    pointBean.setLatitude(pl.getLat().floatValue());
                    pointBean.setLongitude(pl.getLng().floatValue());

                    if (AppConfig.locationUnit == LocationType.DEGRESS_AND_SECONDS) {
                        pointBean.setLocation(DmsCoordUtil.formatDms(pl.getLat().floatValue())+","+DmsCoordUtil.formatDms(pl.getLng().floatValue()));
                    } else  if (AppConfig.locationUnit == LocationType.DEGRESS) {
                        pointBean.setLocation(DmsCoordUtil.formatDegMin(pl.getLat().floatValue())+","+DmsCoordUtil.formatDegMin(pl.getLng().floatValue()));

                    } else  {
                        pointBean.setLocation(pl.getLat()+","+pl.getLng());
                    }



                    polygonPoints.add(pointBean);
                }
                // The same list object is handed over along with the region id, so later changes
                // through getPolygonPointList are seen there too.
                PolygonEditPresenter.getInstance().setPolygonPoints(polygonPoints,pendingRegionId);

                List<EfbLatLngPoint> polygonEfbPoints = polygonPoints
                        .stream().map(bean ->beanToLatLngPoint(bean))
                        .collect(Collectors.toList());
                // The map is centred only when there are points and a centroid can be computed.
                if(!polygonEfbPoints.isEmpty()) {
                    EfbLatLngPoint centroid = DmsCoordUtil.centroid(polygonEfbPoints);
                    if (centroid!=null) {
                        map.setPosition(centroid);
                    }
                }
            } else if (region.getType() == 1) {
                for (int a = 0; a < points.size(); a++) {
                    RegionPoint rp = points.get(a);
                    // Points are drawn in query order. The first call to drawStoredEllipse creates
                    // the ellipse and the second completes the diagonal and rectangle.
                    drawStoredEllipse(region.getId(), new EfbLatLngPoint(rp.getLat().floatValue(), rp.getLng().floatValue()), color, alphaFloat, scale);

                    // 同步外部 bean
                    PointBean pb = new PointBean();
                    pb.setName(rp.getName());
                    pb.setId(rp.getId());
                    pb.setSortNo(rp.getSortNo());
                    pb.setRemake(rp.getRemark());
                    pb.setLatitude(rp.getLat().floatValue());
                    pb.setLongitude(rp.getLng().floatValue());
                    if (AppConfig.locationUnit == LocationType.DEGRESS_AND_SECONDS) {
                        pb.setLocation(DmsCoordUtil.formatDms(rp.getLat().floatValue())+","+DmsCoordUtil.formatDms(rp.getLng().floatValue()));
                    } else  if (AppConfig.locationUnit == LocationType.DEGRESS) {
                        pb.setLocation(DmsCoordUtil.formatDegMin(rp.getLat().floatValue())+","+DmsCoordUtil.formatDegMin(rp.getLng().floatValue()));

                    } else  {
                        pb.setLocation(rp.getLat()+","+rp.getLng());
                    }

                    ellipsePoints.add(pb);
                }

                // The controller gets the filled bean list, then resume is called, matching the
                // end of addEllipsePoint.
                modeController.setSelection(ellipsePoints);
                modeController.resume();

            } else

            if (region.getType() == 2) { // 圆
                circlePoints.clear();
                for (int a = 0; a < points.size(); a++) {
                    RegionPoint rp = points.get(a);
                    EfbLatLngPoint p = new EfbLatLngPoint(rp.getLat().floatValue(),rp.getLng().floatValue());
                    // In query order, the first point becomes the centre and the second the radius
                    // endpoint. drawStoredCircle tells them apart by whether circle already
                    // exists.
                    drawStoredCircle(region,p,alphaFloat,scale);

                }
                // Selects the centre and puts the drag icon on it. With no points, markers.get(0)
                // throws and the catch skips the icon. placeDragIconAt also needs mapLayout, which
                // bindGestures sets.
                try {
                    selectedPointIndex = 0;
                    selectedMarker = markers.get(0);
                    placeDragIconAt(markers.get(0), getFragment().getContext(), mapLayout);
                    if (selectedMarker != null && selectedMarker.point != null) {
                        map.setPosition(selectedMarker.point);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }


    }

    /**
     * Returns, as a string, the position of the current type text in typeNames. Polygon editing
     * reads polygonTypeView; otherwise circleTypeView is read when the vector layer holds a
     * circle. In every other case the result is "0". Text that is not one of the type names gives
     * "-1".
     */
    public String getAreaTypeCode() {
        if (modeController.getDrawMode()==DrawMode.EDIT_REGION && polygonTypeView!=null) {
            return String.valueOf(Arrays.asList(typeNames).indexOf(polygonTypeView.getText()));

        }
        if (vectorLayer==null) return String.valueOf(0);
        List<EfbVector> vectors = vectorLayer.getItemList();
        if (vectors==null || vectors.isEmpty()) return String.valueOf(0);

        for (EfbVector vector : vectors) {
            if (vector instanceof EfbCircle && circleTypeView!=null) {
                return String.valueOf(Arrays.asList(typeNames).indexOf(circleTypeView.getText()));
            }
        }
        return String.valueOf(0);
    }

    /**
     * Each layer is created and added to the map at most once, so repeat calls do nothing.
     */
    public void initLayers() {
        if (markerLayer == null) {
            markerLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
            map.addLayer(markerLayer);
        }

        if (vectorLayer == null) {
            vectorLayer = new VtmEfbVectorLayer((VtmEfbMap)map);
            map.addLayer(vectorLayer);
        }

        if (distanceLayer == null) {
            distanceLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
            map.addLayer(distanceLayer);
        }

        if (labelLayer == null) {
            labelLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
            map.addLayer(labelLayer);
        }

    }


    /**
     * Needs a circle centre. The dialog gets a single bean holding the centre at position 0, which
     * matches updateCircleFromBeans reading only element 0.
     */
    public void showCircleInputDialog() {
        if (circle == null || circle.center == null) {
            ToastUtil.getDefault().showToast("请先设置圆心");
            return;
        }
        // The Android fragment manager is null while the fragment is not attached, and then no
        // dialog is shown.
        if (flightFragment == null || flightFragment.getFragmentManager() == null) return;

        List<PointBean> dataInput =new ArrayList<>();
        PointBean pointBean = new PointBean();
        pointBean.setLatitude(circle.center.lat);
        pointBean.setLongitude(circle.center.lng);
        dataInput.add(pointBean);
        pointInputDialog = new InputPointFragmentDialog();
        pointInputDialog.setPointData(0, dataInput, EventInput4AreaPoint.PointAreaType.EditCircle);
        pointInputDialog.show(flightFragment.getFragmentManager(), null);
    }

    /**
     * Does nothing until an ellipse exists. The caller's list goes to the dialog unchanged, marked
     * as ellipse edit data.
     */
    public void showEllipseInputDialog(int position, List<PointBean> ellipsePolygonPoints, FragmentManager supportFragmentManager) {
        if (ellipse == null) return;
        pointInputDialog = new InputPointFragmentDialog();
        pointInputDialog.setPointData(position, ellipsePolygonPoints, EventInput4AreaPoint.PointAreaType.EditEllipse);
        pointInputDialog.show(supportFragmentManager, null);
    }


    /**
     * Unlike the ellipse and circle versions, this opens the dialog without checking for an
     * existing shape.
     */
    public void showAreaInputDialog(int position, List<PointBean> points, FragmentManager supportFragmentManager) {

        pointInputDialog = new InputPointFragmentDialog();
        pointInputDialog.setPointData(position, points, EventInput4AreaPoint.PointAreaType.EditArea);
        pointInputDialog.show(supportFragmentManager, null);
    }

    /**
     * 两点间距离（千米），不是两个点时返回0
     */
    private double getTotalLengthKm(List<EfbLatLngPoint> points) {
        if (points.size() != 2) return 0.0;
        // map.distance is divided by 1000, so 2500 becomes 2.5.
        return  map.distance(points.get(0), points.get(1)) / 1000;
    }

    /**
     * Plain average of latitudes and longitudes, or null for an empty list. For the two
     * radius-line points (30,110) and (32,112) this gives the midpoint (31,111), where the radius
     * label goes.
     */
    private EfbLatLngPoint centroidOf(List<EfbLatLngPoint> pts) {
        if (pts.isEmpty()) return null;
        double lat = 0, lng = 0;
        for (int i = 0; i < pts.size(); i++) {
            lat += pts.get(i).lat;
            lng += pts.get(i).lng;
        }
        return new EfbLatLngPoint(lat / pts.size(), lng / pts.size());
    }

    /**
     * Applies coordinates typed into the circle dialog. The centre moves to bean 0. If the radius
     * field holds a value and the endpoint exists, the endpoint is recomputed along the old
     * bearing at that radius. Otherwise the endpoint stays where it is and the radius follows from
     * the new centre.
     */
    public void updateCircleFromBeans(List<PointBean> points) {
        if (circle == null || circle.center == null) {
            return;
        }
        if (points == null || points.isEmpty()) {
            return;
        }
        try {
            PointBean bean = points.get(0);
            double lat = bean.getLatitude();
            double lng = bean.getLongitude();
            EfbLatLngPoint p0 = new EfbLatLngPoint(lat, lng);
            circle.center = p0;
            if (modeController != null) modeController.moveTo(p0);

            // The bearing is taken from circlePoints[0], which still holds the previous centre at
            // this point, to the endpoint. With only a centre it stays 0.
            double angle = 0;
            if (circlePoints.size() == 2) {
                // 第一个点为圆心
                angle = TopoUtils.angleOfNorth(circlePoints.get(0), circlePoints.get(1));
            }
            this.selectedPointIndex = 0;
            if (!markers.isEmpty()) this.selectedMarker = markers.get(selectedPointIndex);
            try {
                // markers.size() > 1 means the endpoint exists. Text that is not a number throws
                // here and falls through to the keep-endpoint path below.
                if (radiusInput != null && !TextUtils.isEmpty(radiusInput.getText().toString()) && markers.size() > 1) {
                    double distance = Double.parseDouble(radiusInput.getText().toString());
                    // 按原方位角和输入半径重新计算半径端点
                    p0 = TopoUtils.destinationPoint(circle.center, distance * 1000, (float) angle);
                    circlePoints.set(1, p0);

                    radiusLine.points.set(0, circle.center);
                    radiusLine.points.set(1, p0);

                    EfbMarker radiusMarker = markers.get(1);
                    radiusMarker.point = p0;
                    markerLayer.update(radiusMarker);

                    markers.set(1, radiusMarker);

                    // With selectedPointIndex 0 and refresh false, this puts the new centre into
                    // circlePoints, recomputes the radius to the new endpoint, and removes the
                    // drag icon.
                    moveCirclePoint(circle.center, false);
                    map.setPosition(circle.center);
                    if (this.flightFragment != null) {
                        flightFragment.scheduleRefresh();
                    }

                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The height is set from the two circle points as they stand before moveCirclePoint
            // replaces the centre entry.
            double totalKm = getTotalLengthKm(circlePoints);
            modeController.setHeight(totalKm);
            moveCirclePoint(circle.center, false);
            if (this.flightFragment != null) {
                flightFragment.scheduleRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both helpers build a map point from a bean's latitude and longitude. loadRegion uses this
     * one and the save path uses beanToLatLng.
     */
    private static EfbLatLngPoint beanToLatLngPoint(PointBean b) {
        return new EfbLatLngPoint(b.getLatitude(), b.getLongitude());
    }
    private static EfbLatLngPoint beanToLatLng(PointBean b) {
        return new EfbLatLngPoint(b.getLatitude(), b.getLongitude());
    }


    /**
     * Moves the circle centre (index 0) or the radius endpoint (index 1). It recomputes the
     * radius, updates the radius line at the same index, moves the label, and swaps in a new
     * marker. refresh is true only for drags, which also move the controller and update its
     * height.
     */
    public void moveCirclePoint(EfbLatLngPoint position,boolean refresh) {

        try {
            // Programmatic moves pass false and remove the drag icon. Drags keep it, because
            // DragTouchListener positions it itself.
            if (!refresh ) removeDragIcon();
            if (selectedPointIndex == 0) {
                circle.center = position;//圆心
                if (refresh) modeController.moveTo(position);
                circlePoints.set(0, position);
                // With only the centre placed, the centre moves alone.
                if (circlePoints.size() > 1) circle.radius = map.distance(position,circlePoints.get(1));

            } else{
                // Moving the endpoint measures the radius from the unchanged centre.
                circlePoints.set(1, position);
                circle.radius = map.distance(circlePoints.get(0),position);

            }
            vectorLayer.update(circle);
            vectorLayer.update();

            // Updating radiusLine at the selected index keeps it joining the two circle points. If
            // the line has only the centre, index 1 throws and the catch logs it.
            radiusLine.points.set(selectedPointIndex, position);
            vectorLayer.update(radiusLine);
            vectorLayer.update();

            if (refresh) { modeController.setHeight(circle.radius); }

            if (areaLabelMarker != null) {
                // The label follows the midpoint of the radius line. A radius of 2500 is shown as
                // formatDistance(2.5).
                areaLabelMarker.point = centroidOf(radiusLine.points);
                areaLabelMarker.title = DmsCoordUtil.formatDistance(circle.radius / 1000.0);
            }
            // A new marker replaces the old one, which is removed by index when present. Its slot
            // in markers is then overwritten, so the lists stay aligned.
            selectedMarker = new EfbMarker();
            selectedMarker.point = position;
            if(markers.size()>selectedPointIndex){
                markerLayer.remove(markers.get(selectedPointIndex));
                markerLayer.update();
            }
            markerLayer.add(selectedMarker);
            markerLayer.update(areaLabelMarker);
            markerLayer.update();
            markers.set(selectedPointIndex, selectedMarker);

        } catch (Exception e) {
            LogUtil2.error(Log.getStackTraceString(e));
        }
    }


    /**
     * 椭圆两边长度和面积标注
     */
    private void updateEllipseLabels() {

        // C and D are the two ellipse corners. B = (C.lat, D.lng) is the rectangle corner that
        // shares C's latitude, so C–B runs east–west and D–B north–south. Needs two points in the
        // ellipse.
        EfbLatLngPoint pC = ellipse.points.get(0);
        EfbLatLngPoint pD = ellipse.points.get(1);
        double latA = pC.lat;
        double lngA = pD.lng;

        EfbLatLngPoint pB = new EfbLatLngPoint(latA, lngA);
        double abDist = map.distance(pC, pB);
        double bdDist = map.distance(pD, pB);

        // The unit suffix comes from preferences. Each distance is multiplied by
        // AppConfig.scaleTwo before it is printed.
        String unit = UserPrefs.getPref("distanceunit", " 米");

        // A 点标注
        {
            EfbMarker labelMarker = new EfbMarker();
            labelMarker.symbolColor = Color.TRANSPARENT;
            labelMarker.textColor = Color.RED;

            double midLat = (pC.lat + pB.lat) / 2;
            double midLng = (pC.lng + pB.lng) / 2;
            labelMarker.point = new EfbLatLngPoint(midLat, midLng);//中点
            // Locale.US keeps the decimal separator a dot, whatever the device locale. The label
            // sits at the middle of its side.
            labelMarker.title = String.format(Locale.US, "%.1f", abDist * AppConfig.scaleTwo) + unit;

            labelLayer.add(labelMarker);
        }

        // B 点标注
        {
            EfbMarker labelMarker = new EfbMarker();
            labelMarker.symbolColor = Color.TRANSPARENT;
            labelMarker.textColor = Color.RED;

            double midLat = (pD.lat + pB.lat) / 2;
            double midLng = (pD.lng + pB.lng) / 2;
            labelMarker.point = new EfbLatLngPoint(midLat, midLng);
            labelMarker.title = String.format(Locale.US, "%.1f", bdDist * AppConfig.scaleTwo) + unit;

            labelLayer.add(labelMarker);
        }

        // 面积标注，在两端点连线中点
        {
            EfbMarker labelMarker = new EfbMarker();
            labelMarker.symbolColor = Color.TRANSPARENT;
            labelMarker.textColor = Color.RED;

            double midLat = (pD.lat + pC.lat) / 2;
            double midLng = (pD.lng + pC.lng) / 2;
            labelMarker.point = new EfbLatLngPoint(midLat, midLng);
            // Treats half of each side, divided by 1000, as the two semi-axes and applies π·a·b.
            // For example, sides of 4000 and 2000 give 2 × 1 × π ≈ 6.28, shown as 6.3 when
            // scaleOne is 1.
            double area = abDist / 2000 * bdDist / 2000 * Math.PI;
            String areaUnit = UserPrefs.getPref("areaunit", " 平方千米");
            labelMarker.title = String.format(Locale.US, "%.1f ", area * AppConfig.scaleOne) + areaUnit;

            labelLayer.add(labelMarker);
        }
    }

    /**
     * Places one reusable ImageView over the marker's screen position. Removing it first avoids
     * adding the same view twice, which Android refuses for a view that already has a parent. The
     * 90px icon is offset 50px up and left of the point. The touch listener is set again because
     * removeDragIcon clears it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void placeDragIconAt(EfbMarker m, Context context, RelativeLayout mapLayout) {
        if (dragIcon != null) {
            mapLayout.removeView(dragIcon); // 避免重复添加
        } else {
            dragIcon = new ImageView(context);
        }

        PointF p = this.map.toScreenPoint(m.point);

        ViewGroup.MarginLayoutParams dragIconLp = new RelativeLayout.LayoutParams(90, 90);
        dragIconLp.setMargins((int) p.x - 50, (int) p.y - 50, 0, 0);

        dragIcon.setLayoutParams(dragIconLp);
        dragIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        dragIcon.setImageResource(R.mipmap.tuodong);

        mapLayout.addView(dragIcon);
        dragIcon.setOnTouchListener(new DragTouchListener());
    }

    /**
     * Every touch event (down, move or up) moves the selected point to the raw touch position
     * shifted 100px up, using the move method that selectedIndex picks. The icon's top-left then
     * goes to (x-50, y-150), so its 90px box spans y-150 to y-60 around that point. Returning true
     * consumes every event.
     */
    private class DragTouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (selectedIndex){
                case 1:
                    moveEllipsePoint(map.fromScreenPoint(new PointF(event.getRawX(), event.getRawY() - 100)));
                    break;
                case 2:
                    moveCirclePoint(map.fromScreenPoint(new PointF(event.getRawX(), event.getRawY() - 100)),true);
                    break;
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragIcon.getLayoutParams();
            params.setMargins((int) event.getRawX() - 50, (int) event.getRawY() - 150, 0, 0);
            dragIcon.setLayoutParams(params);
            return true;
        }
    }

    /**
     * 根据输入的半径（千米）更新圆
     */
    private void applyRadiusInput(CharSequence input) {
        // Sets the circle radius from text in kilometres. Without a circle, it shows a toast and
        // empties the field. With a centre and an endpoint, it moves the endpoint to the new
        // distance along the current bearing. Any exception, such as from text that is not a
        // number, is swallowed and the text ignored.
        try {
            if (input != null && !input.toString().isEmpty()) {
                String text = input.toString().trim();
                if (circle==null) {
                    ToastUtil.getDefault().showToast("请先设置圆心");
                    if (this.radiusInput!=null) {
                        this.radiusInput.setText("");
                    }
                } else {
                    if (circle!=null && circle.center!=null && circlePoints.size()>1) {
                        double radiusKm = Double.parseDouble(text);
                        float angle = 0;
                        if (circlePoints.size()==2) {
                            // 第一个点为圆心
                            angle = (float) map.angleOfNorth(circlePoints.get(0), circlePoints.get(1));
                        }
                        // 1.5 km is passed on as 1500.
                        EfbLatLngPoint p1 = map.destinationPoint(circle.center, radiusKm * 1000.0, angle);
                        if (circlePoints.size()==1) {
                            selectedPointIndex = 0;
                            addCirclePoint(p1,false);
                        } else if (circlePoints.size()==2) {
                            selectedPointIndex = 1;
                            moveCirclePoint(p1, false);
                        } else if (circlePoints.size() == 0) {
                            ToastUtil.getDefault().showToast("请先设置圆心");
                            return;
                        }
                        // moveCirclePoint and addCirclePoint put new marker objects into markers,
                        // so selectedMarker is read again afterwards.
                        selectedMarker = markers.get(selectedPointIndex);
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Changes to the latitude or longitude field open the circle coordinate dialog, and changes to
     * the radius field apply the new radius. Any other field id is ignored.
     */
    public void onEditTextChanged(CharSequence val, int editTextId) {
        switch (editTextId) {
            case R.id.et_edit_circle_area_lat:
            case R.id.et_edit_circle_area_lng: {
                try {
                    showCircleInputDialog();
                } catch (Exception e) {
                    LogUtil2.error(e.getMessage());
                }
                break;
            }
            case R.id.et_edit_circle_area_radius: {
                try {
                    applyRadiusInput(val);
                } catch (Exception e) {
                    LogUtil2.error(e.getMessage());
                }
                break;
            }
            default: {
                break;
            }
        }
    }


    /**
     * 地图点击事件
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindGestures(Context context, RelativeLayout mapLayout) {
        // This point is shared by both callbacks below: onGesture records every gesture's screen
        // position, and onItemSingleTapUp uses it to place the polygon point popup. Each call
        // registers one more listener on the map.
        PointF lastClickPointOnScreen = new PointF();
        this.mapLayout = mapLayout;
        this.map.addGestureListener(new EfbGestureListener() {

            @Override
            public boolean onGesture(EfbLayer layer, EfbGesture gesture, EfbMotionEvent e) {
                lastClickPointOnScreen.set(e.screenPoint);
                // 清除选中图标状态
                removeDragIcon();
                // While editing an ellipse, gestures that are neither press nor tap dismiss the
                // polygon drag handle.
                if (modeController.getDrawMode()== DrawMode.EDIT_ELLIPSE && !(gesture instanceof EfbGesture.Press)
                        && !(gesture instanceof EfbGesture.Tap)) {
                    PolygonEditPresenter.getInstance().clearDragHandle();
                }
                // Only taps add points. Returning false leaves every gesture unmarked as handled.
                if (!(gesture instanceof EfbGesture.Tap)) return false;
                switch (modeController.getDrawMode()) {
                    case EDIT_ELLIPSE:
                        // Taps after the second corner are ignored inside addEllipsePoint.
                        addEllipsePoint(e.latLngPoint);
                        break;
                    case EDIT_REGION:
                        // If a polygon drag handle was open, the tap only closes it and no point
                        // is added.
                        if (PolygonEditPresenter.getInstance().clearDragHandle()) return true;

                        // A new polygon point gets a UUID and no name, and the whole list is sent
                        // on again.
                        PointBean pb = new PointBean();
                        pb.setId(MapUtils.UUIDGenerator());
                        pb.setLatitude(e.latLngPoint.lat);
                        pb.setLongitude(e.latLngPoint.lng);
                        polygonPoints.add(pb);
                        persistAreaPoints(polygonPoints);
                        break;
                    case EDIT_ROUND:
                        // The first tap sets the centre and the second the endpoint. Later taps
                        // only ask the layer to redraw the circle.
                        addCirclePoint(e.latLngPoint,true);
                        break;
                }

                return false;
            }


            @Override
            public boolean onItemLongPress(EfbLayer layer, EfbMarker item) {
                // Long presses are only logged, but returning true marks them as handled.
                LogUtil2.debugTagged(logTag, "onItemLongPress" + item.title);
                return true;
            }


            @Override
            public boolean onItemSingleTapUp(EfbLayer layer, EfbMarker marker) {
                // In polygon mode, a marker that PolygonEditPresenter recognises opens its popup,
                // and nothing else happens.
                if (modeController.getDrawMode() == DrawMode.EDIT_REGION &&
                        PolygonEditPresenter.getInstance().showEditPopupForId(context, mapLayout, marker.id, lastClickPointOnScreen)) {
                    return true;
                }

                // For a marker from this presenter's layer, the current shape is forgotten, then
                // every vector is scanned to find which shape owns the tapped point. The last
                // match in the layer order wins.
                if (markerLayer.getItemList() != null && markerLayer.getItemList().contains(marker)) {
                    ellipse = null;
                    circle = null;
                    List<EfbVector> vectors = vectorLayer.getItemList();
                    for (EfbVector vector : vectors) {
                        if (vector instanceof EfbLine) {
                            EfbLine efbLine = ((EfbLine) vector);
                            List<EfbLatLngPoint> points = efbLine.points;
                            // A two-point line containing the point is the ellipse diagonal or the
                            // circle radius line, and the point's position in it becomes the
                            // selected index. A longer line containing the point is the ellipse
                            // rectangle.
                            if (points.size() == 2 && points.indexOf(marker.point) != -1) {
                                selectedPointIndex = points.indexOf(marker.point);
                                selectedLine = (EfbLine) vector;
                            } else if (points.size() > 2 && points.indexOf(marker.point) != -1) {
                                selectedRectLine = (EfbLine) vector;
                            }

                        }

                        // Ellipse ownership is checked against the ellipse's own points, and
                        // circle ownership against circlePoints, since the circle object stores
                        // only a centre and a radius.
                        if (vector instanceof EfbEllipse) {
                            List<EfbLatLngPoint> points = ((EfbEllipse) vector).points;
                            if (points.indexOf(marker.point) != -1) {
                                selectedPointIndex = points.indexOf(marker.point);
                                currentKey = marker.id;
                                ellipse = (EfbEllipse) vector;
                            }
                        } else if (vector instanceof EfbCircle) {
                            if (circlePoints.indexOf(marker.point) != -1) {
                                selectedPointIndex = circlePoints.indexOf(marker.point);
                                currentKey = marker.id;
                                circle = (EfbCircle) vector;
                            }
                        }


                    }

                    // No owning shape was found, so the tap is logged with a stack trace and left
                    // unhandled.
                    if (ellipse == null && circle == null) {
                        LogUtil2.error("空域编辑异常"+ Log.getStackTraceString(new Throwable()));
                        return false;
                    }

                    // The found shape is recorded under the marker id, or else under
                    // pendingRegionId. selectedIndex is set to 1 for an ellipse or 2 for a circle
                    // so drags call the right move method; an ellipse wins when both were found.
                    if(ellipse != null){
                        if (currentKey != null) {
                            vectorsById.put(currentKey,ellipse);

                        } else if (pendingRegionId != null) {
                            vectorsById.put(pendingRegionId, ellipse);

                        }
                        selectedIndex =1;

                    }else {

                        if (currentKey != null) {
                            vectorsById.put(currentKey, circle);

                        } else if (pendingRegionId != null) {
                            vectorsById.put(pendingRegionId, circle);

                        }

                        selectedIndex =2;
                    }
                    selectedMarker = marker;

                    AreaEditPresenter.this.mapLayout = mapLayout;

                    placeDragIconAt(marker, context, mapLayout);

                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Detaches the icon and clears its listener only after a region has been loaded and the layout
     * is known. The ImageView itself is kept for placeDragIconAt to reuse.
     */
    public void removeDragIcon() {
        // 移除拖动图标
        if (regionLoaded && mapLayout != null && dragIcon != null) {
            mapLayout.removeView(dragIcon);
            dragIcon.setOnTouchListener(null);
        }
    }

    /**
     * Restyles the current circle and ellipse from the preferences as they are now, then asks
     * PolygonEditPresenter to restyle the polygon.
     */
    public void applyDefaultStyle() {

        if (circle != null) {
            circle.fillAlpha = UserPrefs.getPref("fillAlpha", 0f);
            circle.lineWidth = UserPrefs.getPref("fillWidth", 0.1f);
            circle.fillColor = UserPrefs.getPref("fillColor", Color.BLUE);
            circle.lineColor = UserPrefs.getPref("fillColor", Color.BLUE);
            vectorLayer.update(circle);
            vectorLayer.update();
        }
        if (ellipse != null) {
            ellipse.fillAlpha = UserPrefs.getPref("fillAlpha", 0f);
            ellipse.lineWidth = UserPrefs.getPref("fillWidth", 0.1f);
            ellipse.fillColor = UserPrefs.getPref("fillColor", Color.BLUE);
            ellipse.lineColor = UserPrefs.getPref("fillColor", Color.BLUE);
            vectorLayer.update(ellipse);
            vectorLayer.update();
        }

        PolygonEditPresenter.getInstance().restyleForFragment();

    }

    /**
     * 添加圆点
     */
    public void addCirclePoint(EfbLatLngPoint eventPoint,boolean refresh) {
        // Works in three steps by point count: with none, the first call creates the circle at the
        // given centre; with one, the next call adds the endpoint and the radius; with two,
        // further calls only redraw.
        try {
            if (circlePoints.size() >= 2) {
                if (circle == null) return;
                vectorLayer.update(circle);
                return;
            }

            EfbMarker marker = new EfbMarker();
            marker.point = eventPoint;
            if (circle == null) {
                // Starting a new circle clears every marker in the layer, so markers from earlier
                // shapes do not remain.
                markerLayer.clear();
                markerLayer.add(marker);
                markerLayer.update(marker);
                circlePoints.add(0, eventPoint);
                markers.add(0, marker);

                circle = new EfbCircle();
                circle.center = eventPoint;
                circle.fillAlpha = UserPrefs.getPref("fillAlpha", 0f);
                circle.fillColor = UserPrefs.getPref("fillColor", Color.BLUE);
                circle.lineColor = UserPrefs.getPref("fillColor", Color.BLUE);
                circle.lineWidth = UserPrefs.getPref("fillWidth", 0.1f);
                circle.quadrantSegments = 64;
                radiusLine = new EfbLine();
                radiusLine.lineWidth = 1f;
                radiusLine.lineColor = Color.BLACK;
                radiusLine.points.add(0, eventPoint);
                radiusLine.showDistance = true;
                vectorLayer.add(radiusLine);
                vectorLayer.add(circle);
                // The controller is moved to the new centre. The radius is 0 until the endpoint is
                // added.
                modeController.moveTo(circle.center);

            } else {
                markerLayer.add(marker);
                markerLayer.update(marker);
                circlePoints.add(1, eventPoint);
                markers.add(1, marker);
                radiusLine.points.add(1, eventPoint);

                // The radius line now has both points, so this gives kilometres: 2500 becomes 2.5.
                // The controller height is set only for taps, where refresh is true.
                double totalKm = getTotalLengthKm(radiusLine.points);
                if (refresh) modeController.setHeight(totalKm);

                areaLabelMarker =  new EfbMarker();
                areaLabelMarker.symbolColor = Color.TRANSPARENT;
                areaLabelMarker.point = centroidOf(radiusLine.points);
                areaLabelMarker.title = DmsCoordUtil.formatDistance(totalKm);
                areaLabelMarker.textColor = Color.RED;
                markerLayer.add(areaLabelMarker);

                // The radius is map.distance from the new endpoint to the centre.
                circle.radius = map.distance(eventPoint,circle.center);
                vectorLayer.update(radiusLine);
                vectorLayer.update(circle);
                markerLayer.update(areaLabelMarker);
                vectorLayer.update();
                markerLayer.update();

            }
        }catch (Exception e){
            LogUtil2.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Rebuilds the ellipse from scratch using the given beans. All layers and lists are cleared,
     * the naming sequence restarts from the database row id, and each point goes through
     * addEllipsePoint again. New beans are appended to ellipsePoints, with A-names, and remarks
     * from the old beans are not carried over. Only the first two points are used.
     */
    public void reloadEllipse(List<PointBean> polygonPoints) {
        try {
            if (ellipse == null) return;
            vectorLayer.remove(ellipse);
            ellipse = null;
            ellipseVertices.clear();
            ellipseMarkers.clear();
            removeDragIcon();
            clearAllLayers();
            // 每次都从外部点构建全新的椭圆与点标记/连线
            List<PointBean> orgPoli = new ArrayList<>();
            // The beans are copied before the caller's list is cleared, because that list may be
            // ellipsePoints, which addEllipsePoint appends to.
            orgPoli.addAll(polygonPoints);
            polygonPoints.clear();
            pointNameSeq = -1;
            for (int i = 0; i < orgPoli.size(); i++) {
                addEllipsePoint(new EfbLatLngPoint(orgPoli.get(i).getLatitude(), orgPoli.get(i).getLongitude()));
            }
        } catch (Exception e) {

        }



    }
    /**
     * Same rebuild as reloadEllipse, but skipping the bean at position. A position outside the
     * list skips nothing.
     */
    public void removeEllipsePoint(int position,List<PointBean> points) {
        if (ellipse == null) return;
        vectorLayer.remove(ellipse);
        ellipse = null;
        clearAllLayers();
        ellipseVertices.clear();
        ellipseMarkers.clear();
        removeDragIcon();
        // 从外部点重建椭圆，跳过被删除的点
        List<PointBean> orgPoli = new ArrayList<>();
        orgPoli.addAll(points);
        points.clear();
        pointNameSeq = -1;
        for (int i = 0; i < orgPoli.size(); i++) {
            if(i != position){
                addEllipsePoint(new EfbLatLngPoint(orgPoli.get(i).getLatitude(), orgPoli.get(i).getLongitude()));

            }
        }
        modeController.resume();

    }

    /**
     * 从area列表中删除index坐标
     */
    public void removePolygonPointAt(int index) {
        // Removes the point in place and sends the list on again. An index at or past the end is
        // ignored.
        if (getPolygonPointList().isEmpty()) return;
        if (getPolygonPointList().size() > index) {
            getPolygonPointList().remove(index);
            PolygonEditPresenter.getInstance().setPoints(getPolygonPointList());

        }
    }

    /**
     * Each layer is checked for null, so this may run before initLayers.
     */
    public void clearOverlays() {
        if (vectorLayer != null) {
            vectorLayer.clear();
            vectorLayer.update();
        }
        if (markerLayer != null) {
            markerLayer.clear();
            markerLayer.update();
        }
        if (distanceLayer != null) {
            distanceLayer.clear();
            distanceLayer.update();
        }
        if (labelLayer != null) {
            labelLayer.clear();
            labelLayer.update();
        }
    }

    private void onPolygonTypeClick(View view) {
        // Shows the type names as a list. The chosen entry's text goes into the type view, which
        // getAreaTypeCode later turns back into an index.
        new AlertDialog.Builder(activity).setItems(typeNames, this::onPolygonTypeChosen).show();
    }

    private void onPolygonTypeChosen(DialogInterface dialog, int which) {
        polygonTypeView.setText(typeNames[which]);
    }

    /**
     * 设置共享 切换
     */
    private void onPolygonShareChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the share box is undone when the company name check fails or plot data sync is
        // off. If sync is on, the message is the share permission tip; if sync is off, it is the
        // sync settings tip. The isChecked test keeps unchecking from running these checks.
        if (isChecked && (!AccountManager.INSTANCE.ensureCompanyName(flightFragment.requireContext()) || !PlotDataSyncSwitch.INSTANCE.isEnabled())) {
            String msg = PlotDataSyncSwitch.INSTANCE.isEnabled()? BaseApplication.getAppContext().getResources().getString(R.string.plot_share_permission_tips) : BaseApplication.getAppContext().getResources().getString(R.string.settings_plot_data_sync_tips);
            ToastUtil.getDefault().showToast(msg);
            // setChecked(false) fires this listener again with false, which passes straight
            // through.
            polygonShareBox.setChecked(false);
        }
    }

    private void onCircleTypeClick(View view) {
        // Same type picker as onPolygonTypeClick, writing into the circle type view.
        new AlertDialog.Builder(activity).setItems(typeNames, this::onCircleTypeChosen).show();
    }


    private void onCircleTypeChosen(DialogInterface dialog, int which) {
        circleTypeView.setText(typeNames[which]);
    }

    private void onCircleShareChanged(CompoundButton buttonView, boolean isChecked) {
        // Same share rule as onPolygonShareChanged, applied to the circle checkbox.
        if (isChecked && (!AccountManager.INSTANCE.ensureCompanyName(flightFragment.requireContext()) || !PlotDataSyncSwitch.INSTANCE.isEnabled())) {
            String msg = PlotDataSyncSwitch.INSTANCE.isEnabled()? BaseApplication.getAppContext().getResources().getString(R.string.plot_share_permission_tips) : BaseApplication.getAppContext().getResources().getString(R.string.settings_plot_data_sync_tips);
            ToastUtil.getDefault().showToast(msg);
            circleShareBox.setChecked(false);
        }
    }

    /**
     * Binds the edit panel's widgets for this region. It uses the same shape split as
     * updateRegionRecord, so later saves read the widgets bound here. The area type string is
     * parsed to pick the type name, falling back to 0 if parsing fails. The group list is filled
     * before the stored group and share flag are shown.
     */
    public void bindEditViews(View polygonEditView, Region region) {
        PolygonEditPresenter.getInstance().setupEditLayer(AreaEditPresenter.this);
        int type = 0;
        try {
            type = Integer.parseInt(region.getAreaType());
        }catch (Exception e){
            e.printStackTrace();
        }
        View polygonTypeRootView;
        View circleTypeRootView;

        Integer shape = region.getShape();
        if (!shape.equals(0) && !shape.equals(3)) {
            circleTypeRootView = polygonEditView.findViewById(R.id.circleTypeRootViewEdit);
            circleTypeView = polygonEditView.findViewById(R.id.circleTypeEdit);
            circleTypeRootView.setOnClickListener(this::onCircleTypeClick);
            circleTypeView.setText(typeNames[type]);

            circleGroupLayout = polygonEditView.findViewById(R.id.editCircleGroupInputLayout);
            circleGroupInput = polygonEditView.findViewById(R.id.editCircleGroupAutoTV);
            circleShareBox = polygonEditView.findViewById(R.id.editCircleCheckBoxShare);
            circleShareBox.setVisibility(View.VISIBLE);

            circleShareBox.setOnCheckedChangeListener(this::onCircleShareChanged);

            List<String> groups = DBUtil.getRegionGroupNames();
            setupGroupInput(circleGroupLayout, circleGroupInput,groups);

            circleGroupInput.setText(region.getFileName());
            circleShareBox.setChecked(region.isShared());
        } else {
            polygonTypeRootView = polygonEditView.findViewById(R.id.addAreaTypeRootViewEdit);
            polygonTypeView = polygonEditView.findViewById(R.id.addAreaTypeEdit);
            polygonTypeRootView.setOnClickListener(this::onPolygonTypeClick);
            polygonTypeView.setText(typeNames[type]);

            polygonGroupLayout = polygonEditView.findViewById(R.id.editPolygonGroupInputLayout);
            polygonGroupInput = polygonEditView.findViewById(R.id.editPolygonGroupAutoTV);
            polygonShareBox = polygonEditView.findViewById(R.id.editPolygonCheckBoxShare);
            polygonShareBox.setVisibility(View.VISIBLE);

            polygonShareBox.setOnCheckedChangeListener(this::onPolygonShareChanged);

            List<String> groups = DBUtil.getRegionGroupNames();
            setupGroupInput(polygonGroupLayout, polygonGroupInput,groups);

            polygonGroupInput.setText(region.getFileName());
            polygonShareBox.setChecked(region.isShared());
        }
    }

    /**
     * Blocked while isEditing is true. A point chosen in the dialog becomes a new polygon bean
     * with a UUID and the dialog's name, type and coordinates. The list is sent on, the edit popup
     * opens at the new point, and the dialog closes.
     */
    private void showAddPointDialog(FragmentManager fragmentManager,int position) {
        if (isEditing) {
            ToastUtil.getDefault().showToast("请先停止编辑，再做新增操作。");
            return;
        }

        AddPointFragmentDialog addPointFragmentDialog = new AddPointFragmentDialog();
        addPointFragmentDialog.setOnPointAddedListener(new AddPointFragmentDialog.OnPointAddedListener() {
            @Override
            public void onPointAdded(Point point) {
                PointBean pb = new PointBean();
                pb.setId(MapUtils.UUIDGenerator());
                pb.setName(point.getName());
                pb.setType(String.valueOf(point.getType()));
                pb.setLatitude(point.getLat().floatValue());
                pb.setLongitude(point.getLng().floatValue());
                polygonPoints.add(pb);
                persistAreaPoints(polygonPoints);
                PolygonEditPresenter.getInstance().showEditPopupAt(flightFragment.getContext(), flightFragment.bottomLayout,
                        pb.getId(),
                        new EfbLatLngPoint(pb.getLatitude(), pb.getLongitude()));
                addPointFragmentDialog.dismiss();


            }
        });
        addPointFragmentDialog.show(fragmentManager, null);
    }
    /**
     * Passes the list object itself, not a copy, so later changes to it remain visible to
     * PolygonEditPresenter.
     */
    public void persistAreaPoints(List<PointBean> pointList) {
        PolygonEditPresenter.getInstance().setPoints(pointList);
    }

    /**
     * Positions outside the list are ignored.
     */
    public void removePointFromList(int position, List<PointBean> pointList) {
        if (position < 0 || position >= pointList.size()) return;
        pointList.remove(position);
        PolygonEditPresenter.getInstance().setPoints(pointList);
    }

    /**
     * Clears only the vector, label and marker layers, with no null checks, so it needs initLayers
     * first. distanceLayer is left alone.
     */
    private void clearAllLayers() {
        // 清空已绘制的图形
        vectorLayer.clear();
        vectorLayer.update();

        labelLayer.clear();
        labelLayer.update();

        markerLayer.clear();
        markerLayer.update();
    }

    /**
     * 从已绘制数据刷新 存储
     */
    private Region saveRegion(String regionId,EfbVector selectedVector) {
        // Order matters: the region row is updated first, and a null result stops everything
        // before any point row is touched. Only then are all point rows for the region deleted and
        // written again, with sortNo counting up from 1.
        DaoSession daoSession = DBController.getDaoSession();
        RegionDao regionDao = daoSession.getRegionDao();
        RegionPointDao regionPointDao = daoSession.getRegionPointDao();

        Region region = updateRegionRecord(regionId, regionDao);
        if (region==null) {
            return null;
        }
        List<RegionPoint> regionPoints = regionPointDao.queryBuilder()
                .where(RegionPointDao.Properties.RegionId.eq(regionId)).list();
        for (RegionPoint regionPoint : regionPoints) {
            regionPointDao.delete(regionPoint);
        }

        // Polygon points keep their bean ids, so a later load gives PolygonEditPresenter the same
        // ids.
        if (modeController.getDrawMode()== DrawMode.EDIT_REGION) {
            int k = 1;
            for (PointBean pb : getPolygonPointList()) {

                insertRegionPointRecord(regionId, regionPointDao, new EfbLatLngPoint(pb.getLatitude(), pb.getLongitude()), k, 0, pb.getId());
                k++;
            }
            PolygonEditPresenter.getInstance().onRegionSelected(region);
            return region;
        }

        if (selectedVector==null) return null;
        if (selectedVector instanceof EfbEllipse) {
            int k = 1;
            // Ellipse rows come from the ellipse's own points. Circle rows come from circlePoints:
            // the centre with sortNo 1 and the endpoint with sortNo 2.
            for (EfbLatLngPoint v : ((EfbEllipse) selectedVector).points) {
                saveRegionPoint(regionId, regionPointDao, v, k, 1);
                k++;
            }
        } else if (selectedVector instanceof EfbCircle) {
            int k = 1;
            for (EfbLatLngPoint v : circlePoints) {
                saveRegionPoint(regionId, regionPointDao, v, k, 2);
                k++;
            }
        }
        PolygonEditPresenter.getInstance().onRegionSelected(region);
        return region;

    }

    /**
     * Passes no id, so insertRegionPointRecord generates a new one.
     */
    private void saveRegionPoint(String regionId, RegionPointDao regionPointDao, EfbLatLngPoint v, int k, int type) {
        insertRegionPointRecord(regionId, regionPointDao, v, k, type, null);
    }

    /**
     * Builds and inserts one point row. The id comes from the given value, or is generated when
     * that is null or empty. Coordinates are narrowed to float and also stored as DMS text. The
     * length depends on type: for ellipses, the distance from the first corner; for circles, the
     * radius; for polygons, an edge length. The first point always gets 0.
     */
    private void insertRegionPointRecord(String regionId, RegionPointDao regionPointDao, EfbLatLngPoint v, int k, int type, String id) {
        RegionPoint pointBean = new RegionPoint();
        String pointId = TextUtils.isEmpty(id) ? IdGenerator.generateId() : id;
        pointBean.setId(pointId);
        pointBean.setLat((float) v.lat);
        pointBean.setLng((float) v.lng);
        pointBean.setCreateBy(AppConfig.logTag);
        pointBean.setCreateTime(new Date());
        pointBean.setRegionId(regionId);
        pointBean.setSortNo(k);
        pointBean.setLatString(DmsCoordUtil.formatDms(v.lat));
        pointBean.setLngString(DmsCoordUtil.formatDms(v.lng));
        if (type == 1) {//椭圆
            if (k > 1) {
                pointBean.setLength( map.distance(ellipse.points.get(0), v) );
            } else {
                pointBean.setLength(0.0);
            }
            pointBean.setType("1");
            // Name and remark are copied from the bean with exactly equal coordinates; the last
            // match wins, and with no match the name is left unset and the remark empty.
            if(ellipsePoints!=null&&ellipsePoints.size()>0){
                for (PointBean pb1 :ellipsePoints) {
                    if(pb1.getLongitude() == v.lng&&pb1.getLatitude() == v.lat){
                        pointBean.setName(pb1.getName());
                        pointBean.setRemark(pb1.getRemake());
                    }
                }
            }
        } else if (type == 2) {//圆
            if (k > 1) {
                pointBean.setLength(circle.radius); //圆的半径
            } else {
                pointBean.setLength(0.0);
            }
            pointBean.setType("2");
            pointBean.setName("");
        } else {//地图点存储
            // For a polygon, a point in the middle stores the edge arriving at it, and the point
            // equal to the list size stores the closing edge. With 4 points: k=2 gives p1–p2, k=3
            // gives p2–p3, and k=4 gives p1–p4.
            if (k > 1 && getPolygonPointList().size() > k) {
                EfbLatLngPoint p1 = new EfbLatLngPoint(getPolygonPointList().get(k - 2).getLatitude(), getPolygonPointList().get(k - 2).getLongitude());
                EfbLatLngPoint p2 = new EfbLatLngPoint(getPolygonPointList().get(k - 1).getLatitude(), getPolygonPointList().get(k - 1).getLongitude());
                pointBean.setLength( map.distance(p1, p2));

            } else if (k == 1) {//首个地图点，长度为0
                pointBean.setLength(0.0);
            } else {
                pointBean.setLength( map.distance(new EfbLatLngPoint(getPolygonPointList().get(0).getLatitude(), getPolygonPointList().get(0).getLongitude()), new EfbLatLngPoint(getPolygonPointList().get(getPolygonPointList()
                        .size() - 1).getLatitude(), getPolygonPointList().get(getPolygonPointList().size() - 1).getLongitude())));
            }
            pointBean.setType("0");
            // The name and remark are copied from the bean with exactly equal coordinates, and the
            // last match wins.
            if(polygonPoints !=null&&polygonPoints.size()>0){
                for (PointBean pb1 :polygonPoints) {
                    if(pb1.getLongitude() == v.lng&&pb1.getLatitude() == v.lat){
                        pointBean.setName(pb1.getName());
                        pointBean.setRemark(pb1.getRemake());
                    }
                }
            }
        }
        // The remark is never stored as null; an empty string is used instead.
        if (pointBean.getRemark() == null) pointBean.setRemark("");
        pointBean.setAreaType(getAreaTypeCode());
        regionPointDao.insert(pointBean);
    }

    private static boolean isCircleVector(EfbVector v) {
        return v != null && v instanceof EfbCircle;
    }
    /**
     * The polygon layer is cleared and the fragment leaves area editing in every case. Everything
     * after that runs only when the controller is locked: overlays and all lists are cleared, the
     * shapes are forgotten, and the areas are redrawn.
     */
    public void finishEditing(EfbLatLngPoint centroid) {
        PolygonEditPresenter.getInstance().clearLayer();
        flightFragment.endAreaEdit();
        if (!modeController.isLocked()) return;

        removeDragIcon();
        clearOverlays();
        regionLoaded = false;
        isEditing = false;
        circlePoints.clear();
        polygonPoints.clear();
        ellipseVertices.clear();
        ellipsePoints.clear();
        markers.clear();
        ellipseMarkers.clear();
        ellipse = null;
        circle = null;

        // 收尾
        EventUpdateDb event = new EventUpdateDb(EventUpdateDb.DataBaseType.REGION);
        // Because the event is sticky, EventBus also delivers it to subscribers that register
        // after it is posted.
        EventBus.getDefault().postSticky(event);

        // 刷新图层
        FlightLayerUtil.getInstance().refreshAreas(flightFragment,false);

        vectorsById.clear();
    }
    /**
     * Handles the edit toolbar: add point, reset, undo, cancel and save. Saving stops early, and
     * editing stays open, when a polygon has fewer than three points or the region save returns
     * null.
     */
    public void onToolbarClick(FragmentManager fragmentManager,View v) {
        EfbLatLngPoint mapCenter = null;

        switch (v.getId()) {
            case R.id.bt_edit_region_add: {
                showAddPointDialog(fragmentManager,0);
                break;
            }
            case R.id.im_edit_region_distance: {
                modeController.reset();
                break;
            }
            case R.id.im_edit_ellipse_area_distance: {
                modeController.undo();
                break;
            }
            case R.id.tv_edit_area_cancel: {
                finishEditing(null);
                AppUtils.hideSoftInputActivity(getFragment().requireActivity());
                break;
            }
            case R.id.tv_edit_area_save: {
                if (modeController.getDrawMode() == DrawMode.EDIT_REGION) {
                    if (getPolygonPointList().size() < 3) {
                        ToastUtil.getDefault().showToast("请至少选择三个点来确定空域");
                        return;
                    }
                    // The polygon branch of saveRegion never reads the vector, so null is passed.
                    // The id comes from PolygonEditPresenter, not pendingRegionId.
                    EfbVector efbVector = null;
                    Region region = saveRegion(PolygonEditPresenter.getInstance().getPolygonId(), efbVector);
                    if (region == null) return;
                    AppUtils.hideSoftInputActivity(getFragment().requireActivity());
                    mapCenter = DmsCoordUtil.centroid(getPolygonPointList().stream()
                            .map(bean -> beanToLatLng(bean))
                            .collect(Collectors.toList())
                    ); // 地图中心

                    finishEditing(mapCenter);
                    break;
                }
                // Outside polygon mode, the first circle in the vector layer, if any, is saved
                // under pendingRegionId and its centre copied. finishEditing then runs whether or
                // not a circle was found.
                if (vectorLayer == null || vectorLayer.getItemList().isEmpty()) return;

                EfbVector efbVector = vectorLayer.getItemList().stream()
                        .filter(vector -> isCircleVector(vector))
                        .findFirst()
                        .orElse(null);
                if (efbVector != null && efbVector instanceof EfbCircle) {
                    if (saveRegion(pendingRegionId, efbVector) == null) return;
                    EfbLatLngPoint point = ((EfbCircle) efbVector).center;
                    mapCenter = new EfbLatLngPoint(point.lat,point.lng);
                }



                finishEditing(mapCenter);
                AppUtils.hideSoftInputActivity(getFragment().requireActivity());
                break;


            }
        }

    }

    /**
     * Returns the live list. Callers that remove or add items change the polygon being edited.
     */
    public List<PointBean> getPolygonPointList() {
        return polygonPoints;
    }


    /**
     * Draws a stored circle point by point, like addCirclePoint but with the stored style. The
     * first call sets the centre; the second adds the endpoint, radius, controller height and a
     * new distance label, removing the old label first. On the first call, the circle is recorded
     * in vectorsById and selectedIndex is set to 2, so the drag icon can move it without a tap.
     */
    private void drawStoredCircle(Region region, EfbLatLngPoint center, float alpha, float width) {
        try {
            EfbMarker m = new EfbMarker();
            m.point = center;

            if (circle == null) {
                circlePoints.add(0, center);
                markers.add(0, m);

                circle = new EfbCircle();
                circle.center = center;
                circle.fillAlpha = alpha;
                // The fill color comes from the region row. The line color comes from the
                // preference that loadRegion has just written.
                circle.fillColor = region.getColor();
                circle.lineColor = UserPrefs.getPref("fillColor", Color.BLUE);
                circle.lineWidth = width;
                vectorLayer.add(circle);

                radiusLine = new EfbLine();
                radiusLine.lineWidth = 1f;
                radiusLine.lineColor = Color.BLACK;
                radiusLine.points.add(0, center);
                radiusLine.showDistance = true;
                vectorLayer.add(radiusLine);

                modeController.moveTo(circle.center);
            } else {
                circlePoints.add(1, center);
                markers.add(1, m);

                radiusLine.points.add(1, center);
                circle.radius = map.distance(center,circle.center);
                vectorLayer.update(circle);

                vectorLayer.update(radiusLine);
                vectorLayer.update();

                modeController.setHeight(circle.radius);

                if (areaLabelMarker != null) {
                    markerLayer.remove(areaLabelMarker);
                    markerLayer.update();
                }
                areaLabelMarker = new EfbMarker();
                areaLabelMarker.symbolColor = Color.TRANSPARENT;
                areaLabelMarker.point = centroidOf(radiusLine.points);
                areaLabelMarker.title = DmsCoordUtil.formatDistance(circle.radius / 1000);
                areaLabelMarker.textColor = Color.RED;
                markerLayer.add(areaLabelMarker);

                markerLayer.update();

            }
            markerLayer.add(m);
            markerLayer.update();

            if (vectorsById.isEmpty()) {
                vectorsById.put(currentKey, circle);
                selectedIndex = 2;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 绘制已存储的椭圆点
    private void drawStoredEllipse(String regionId,EfbLatLngPoint p, int color, float alpha, float width) {
        // Draws a stored ellipse corner, like addEllipsePoint but with the stored style. It
        // creates no beans or labels; loadRegion builds the beans itself. Exceptions are
        // swallowed.
        try {
            // 参考点
            EfbMarker m = new EfbMarker();
            m.point = p;
            // Tagging the marker with the region id means a later tap makes currentKey the region
            // id in onItemSingleTapUp.
            m.id = regionId;
            markerLayer.add(m);
            markerLayer.update();
            if (ellipse == null) {
                ellipse = new EfbEllipse();
                ellipse.fillAlpha = alpha;
                ellipse.fillColor = color;
                ellipse.lineColor = color;
                ellipse.lineWidth = width;
                ellipse.points.add(p);
                vectorLayer.add(ellipse);
                vectorLayer.update();

                ellipseVertices.add(0, p);
                ellipseMarkers.add(0, m);

                ellipseLine = new EfbLine();
                ellipseLine.lineWidth = 0.8f;
                ellipseLine.lineColor = Color.BLUE;
                ellipseLine.points.add(p);
            } else {
                ellipse.points.add(p);

                vectorLayer.update(ellipse);

                vectorLayer.update();

                ellipseVertices.add(1, p);
                ellipseMarkers.add(1, m);

                ellipseLine.points.add(p);
                vectorLayer.add(ellipseLine);
                vectorLayer.update();

                List<EfbLatLngPoint> ps = ellipseLine.points;

                ellipseRectLine = new EfbLine();
                ellipseRectLine.lineWidth = 0.6f;
                ellipseRectLine.lineColor = Color.DKGRAY;
                ellipseRectLine.points.add(ps.get(0));
                ellipseRectLine.points.add(new EfbLatLngPoint(ps.get(0).lat, ps.get(1).lng));
                ellipseRectLine.points.add(ps.get(1));
                ellipseRectLine.points.add(new EfbLatLngPoint(ps.get(1).lat, ps.get(0).lng));
                ellipseRectLine.points.add(ps.get(0));

                vectorLayer.add(ellipseRectLine);
                vectorLayer.update();

            }
        } catch (Exception e) {
        }

    }


    /**
     * Sets the type view text from a numeric code: an empty string means 0, and "1" selects
     * typeNames[1]. A circle in the layer updates the circle view and a region vector the polygon
     * view. Non-numeric or out-of-range codes are caught and printed.
     */
    public void applyTypeText(String txt) {
        try {
            if (this.vectorLayer == null) return;

            int value = 0;
            if (!TextUtils.isEmpty(txt)) {
                value = Integer.parseInt(txt);
            }

            List<EfbVector> vectors = vectorLayer.getItemList();
            if (vectors == null || vectors.isEmpty()) return;

            for (EfbVector v : vectors) {
                if (v instanceof EfbCircle) {
                    if (circleTypeView != null) {
                        circleTypeView.setText(typeNames[value]);
                    }
                } else if (v instanceof EfbRegion) {
                    if (polygonTypeView != null) {
                        polygonTypeView.setText(typeNames[value]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Order matters: the third argument becomes radiusInput, the field that updateCircleFromBeans
     * reads as the radius in kilometres.
     */
    public void setTextViews(TextView mEtCircleDesc4areaTypeEdit, TextView mEtCircleDesc4areaNameLabel, EditText mLabelText, EditText mRadiusText) {
        hintView = mEtCircleDesc4areaTypeEdit;
        labelView = mEtCircleDesc4areaNameLabel;
        radiusInput = mLabelText;
        secondaryInput = mRadiusText;
    }

}
