/*
 * Lets the user draw circle, ellipse and polygon areas on the flight map by tapping, picking
 * points in dialogs or dragging handles, and saves each one as a Region with its ordered
 * RegionPoint rows. Map taps from registerGestureListener go through the current DrawMode into
 * addCirclePoint, addEllipsePoint or the shared polygonPoints list. Each shape keeps parallel
 * lists of coordinates, markers and PointBeans that must stay index-aligned: slot 0 is the circle
 * center or the first ellipse corner, and slot 1 is the circle edge or the second corner.
 * adjustIndex and dragMode pick which slot a drag moves. initLayers must run before any drawing,
 * and initAreaViews must bind the type, group and share views before a save reads them. A save
 * checks the name, writes through the DAO session, resets the drawing state and posts a sticky
 * REGION update event.
 */
package app.flight2;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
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
import androidx.fragment.app.Fragment;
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
import com.brilator.utils.StringUtils;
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
import com.garsarel.map.EfbVectorLayer;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.map.vtm.VtmEfbMapView;
import com.garsarel.map.vtm.VtmEfbMarkerLayer;
import com.garsarel.map.vtm.VtmEfbVectorLayer;
import com.garsarel.org.oscim.map.IDJMap;
import com.garsarel.utils.MapUtils;
import com.garsarel.utils.TopoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import map.control.MapControl;
import dimen.DimenUtil;
import org.greenrobot.eventbus.EventBus;

/**
 * Draws circle, ellipse and polygon areas on the flight map and stores them as regions.
 */
public class TorneTiaPresenter {

    /**
     * Shared by both type pickers; getAreaType stores the index of the shown label in this array,
     * so the order of entries is the stored value.
     */
    private static final CharSequence[] AREA_TYPES = {"作业区", "禁飞区"};
    /**
     * Static, so every presenter instance shares one default type; it seeds the type label each
     * time initAreaViews runs.
     */
    private static int selectedAreaType = 0;
    private volatile InputPointFragmentDialog inputPointDialog;
    private EfbMarker radiusLabel;
    private EditText radiusInput;
    private EditText extraInput;
    private TextView latView;
    private TextView lngView;
    private TextView circleTypeView;
    private TextView areaTypeView;
    private TextInputLayout polygonGroupLayout;
    private TextInputLayout circleGroupLayout;
    private AutoCompleteTextView polygonGroupInput;
    private AutoCompleteTextView circleGroupInput;
    private CheckBox polygonShareBox;
    private CheckBox circleShareBox;
    private ImageView iv_drag;
    private RelativeLayout dragLayout;
    /**
     * Marker that is currently being dragged; moveCirclePoint and moveEllipsePoint replace it with
     * a new marker on each move.
     */
    private EfbMarker selectedMarker;
    private String tag = "FlightFragmentAreaCreatePresenter";
    /**
     * The marker layer holds the circle and ellipse point markers and the circle radius label, so
     * clearing it for one shape also clears the other shape's markers.
     */
    private EfbMarkerLayer markerLayer = null;
    private EfbMarkerLayer labelLayer = null;
    private EfbVectorLayer polygonLayer = null;
    private EfbVectorLayer zfEllipseLayer = null;
    private VtmEfbVectorLayer zfCircleLayer = null;
    private EfbVectorLayer lineLayer = null;
    private EfbMarkerLayer polygonMarkerLayer = null;
    private EfbLine radiusLine = null;
    private EfbCircle circle = null;
    private EfbEllipse ellipse = null;
    /**
     * Slot in the circle or ellipse lists (0 or 1) that a drag or a radius edit changes; -1 until
     * a marker is tapped.
     */
    private int adjustIndex = -1;
    /**
     * 1 means an ellipse corner is being dragged and 2 means a circle point; DragTouchListener
     * ignores any other value.
     */
    private int dragMode = -1;
    /**
     * Polygon vertices in drawing order; savePolygon writes them with sortNo 1..n, and
     * PolygonEditPresenter gets this same list through syncPointList.
     */
    private List<PointBean> polygonPoints = new ArrayList<>(30);
    private ArrayList<EfbLatLngPoint> polygonLatLngs = new ArrayList<>();
    private ArrayList<EfbMarker> polygonMarkers = new ArrayList<>();
    /**
     * Running counter for default point names such as "A17"; -1 means it is seeded again from the
     * next region-point row id on the next added point.
     */
    private int pointIndex = -1;
    /**
     * showAddPointDialog refuses to add a point while this is true.
     */
    private boolean editing = false;
    private List<PointBean> ellipsePoints = new ArrayList<>(30);
    /**
     * Holds at most two entries, the center and the edge point, kept at the same index as
     * circleLatLngs and circleMarkers.
     */
    private ArrayList<PointBean> circlePoints = new ArrayList<>(30);
    private EfbLine ellipseDiagonal = null;
    private EfbLine ellipseFrame = null;
    private ArrayList<EfbLatLngPoint> ellipseLatLngs = new ArrayList<>();
    private ArrayList<EfbMarker> ellipseMarkers = new ArrayList<>();
    private ArrayList<EfbLatLngPoint> circleLatLngs = new ArrayList<>();
    private ArrayList<EfbMarker> circleMarkers = new ArrayList<>();
    private final FlightFragment fragment;
    private final MapControl controller;
    private final EfbMap map;

    public TorneTiaPresenter(FlightFragment fragment, MapControl controller, EfbMap map) {
        this.fragment = fragment;
        this.controller = controller;
        this.map = map;
    }

    /**
     * No range check here; getSelectedAreaType clamps the value on read.
     */
    public static void setSelectedAreaType(int type) {
        selectedAreaType = type;
    }

    public static int getSelectedAreaType() {
        int type = selectedAreaType;
        // Values at or above the array length read back as 0, so a stale index still names a real
        // label.
        return type >= AREA_TYPES.length ? 0 : type;
    }

    /**
     * Routes the polygon panel buttons: add opens the point dialog, the distance icon clears the
     * controller selection, and cancel and save also hide the soft keyboard.
     */
    public void onPolygonClick(FragmentManager manager, View view, int skipCount) {
        int id = view.getId();
        if (id == R.id.bt_add_area_add) {
            showAddPointDialog(manager, skipCount);
        } else if (id == R.id.im_add_area_distance) {
            controller.clearSelection();
        } else if (id == R.id.tv_add_area_cancel) {
            cancelPolygon(false);
            AppUtils.hideSoftInputActivity(getFragment().requireActivity());
        } else if (id == R.id.tv_add_area_save) {
            savePolygonArea(null, null, false);
            AppUtils.hideSoftInputActivity(getFragment().requireActivity());
        }
    }

    /**
     * A point picked in the dialog becomes a PointBean with a fresh UUID, is appended to
     * polygonPoints, is pushed to the edit presenter and gets a marker on the map container.
     */
    private void showAddPointDialog(FragmentManager manager, int skipCount) {
        if (editing) {
            ToastUtil.getDefault().showToast("请先停止编辑，再做新增操作。");
        } else {
            AddPointFragmentDialog dialog = new AddPointFragmentDialog();
            dialog.setOnPointAddedListener(new AddPointFragmentDialog.OnPointAddedListener() {
                @Override
                public void onPointAdded(Point point) {
                    PointBean pointBean = new PointBean();
                    pointBean.setId(MapUtils.UUIDGenerator());
                    pointBean.setName(point.getName());
                    pointBean.setType(String.valueOf(point.getType()));
                    // Coordinates pass through floatValue, so dialog points keep only float
                    // precision even though the bean may hold more.
                    pointBean.setLatitude(point.getLat().floatValue());
                    pointBean.setLongitude(point.getLng().floatValue());
                    polygonPoints.add(pointBean);
                    syncPointList(polygonPoints);
                    PolygonEditPresenter.getInstance().addPointMarker(fragment.getContext(), fragment.mapContainer,
                            pointBean.getId(), new EfbLatLngPoint(pointBean.getLatitude(), pointBean.getLongitude()));
                    dialog.dismiss();
                }
            });
            dialog.show(manager, null);
        }
    }

    /**
     * Needs at least three vertices. areaName and areaId override the description and the
     * generated id, and needToAsk forces cancelPolygon to clear the drawing even when the
     * controller is not drawing.
     */
    public void savePolygonArea(String areaName, String areaId, boolean needToAsk) {
        if (getPolygonPoints().size() < 3) {
            ToastUtil.getDefault().showToast("请至少选择三个点来确定空域！");
        } else {
            // savePolygon returns null when the name check fails; the drawing then stays on screen
            // so the user can rename and retry.
            String zone = savePolygon(0, areaName, areaId);
            if (TextUtils.isEmpty(zone)) {
                return;
            }
            // Resetting the counter makes the next shape take its default point names from the
            // database again.
            pointIndex = -1;
            cancelPolygon(needToAsk);
            // Sticky, so a listener that registers later still receives the region-table change.
            EventBus.getDefault().postSticky(new EventUpdateDb(EventUpdateDb.DataBaseType.REGION));
            FlightLayerUtil.getInstance().refreshAreas(fragment, false);
        }
    }

    /**
     * Returns the index of the shown type label as a string: code 2 reads the circle panel label
     * and code 0 reads the polygon panel label. Other codes, or an unbound view, give "0", and
     * text not found in AREA_TYPES gives "-1".
     */
    public String getAreaType(int code) {
        if (code == 2 && circleTypeView != null) {
            return String.valueOf(Arrays.asList(AREA_TYPES).indexOf(circleTypeView.getText()));
        } else if (code == 0 && areaTypeView != null) {
            return String.valueOf(Arrays.asList(AREA_TYPES).indexOf(areaTypeView.getText()));
        }
        return "0";
    }

    /**
     * Builds and inserts the Region row; zoneMode goes to shape (0 polygon, 1 ellipse, 2 circle)
     * and finalType to type. Styling comes from the same preferences the on-screen shapes use.
     */
    private Region createRegion(String name, String uuid, RegionDao regionDao, int baseId, int zoneMode, int finalType, float radius) {
        Region region = new Region();
        region.setId(uuid);
        region.setCreateBy(AppConfig.logTag);
        region.setColor(UserPrefs.getPref("fillColor", Integer.valueOf(Color.BLUE)));
        // Alpha and line width are stored as integers scaled by 10000, so a fillAlpha of 0.35 is
        // stored as 3500 and a width of 0.1 as 1000.
        region.setAlpha((int) (10000 * UserPrefs.getPref("fillAlpha", 0.0f)));
        region.setLineColor(UserPrefs.getPref("fillColor", Integer.valueOf(Color.BLUE)));
        region.setLineWidth((int) (UserPrefs.getPref("fillWidth", 0.1f) * 10000));
        region.setWidthShow(UserPrefs.getPref("fillWidthProgress", 1.0f));
        region.setShape(zoneMode);
        region.setType(finalType);
        region.setVisible(1);
        region.setDelete("0");
        // A radius of 0 is the marker for "not a circle", so polygon and ellipse rows keep
        // whatever length the entity defaults to.
        if (0 != radius) {
            region.setLength(radius);
        }
        region.setCreateTime(new Date());
        // The default name "A" plus the next row id is set first and replaced only by a non-empty
        // name.
        region.setName("A" + baseId);
        if (StringUtils.isNotEmpty(name)) {
            region.setName(name);
        }
        region.setAreaType(getAreaType(finalType));
        region.setCoordinate("WGS84");

        // Types 0 and 3 read the polygon panel's share box and group field; every other type,
        // including the ellipse's 1, reads the circle panel's, so those views must already be
        // bound by initAreaViews. A checked box gives status 2, otherwise 3.
        if (finalType != 0 && finalType != 3) {
            region.setServerStatus(circleShareBox.isChecked() ? 2 : 3);
            region.setFileName(this.circleGroupInput.getText().toString());
        } else {
            region.setServerStatus(polygonShareBox.isChecked() ? 2 : 3);
            region.setFileName(this.polygonGroupInput.getText().toString());
        }
        region.setJsonType("1");
        region.setUpload(false);
        region.setUploaded(false);
        regionDao.insert(region);
        return region;
    }

    /**
     * Returns the saved region's name, or null when the name is taken or no name is given while
     * the default "A" plus row id already exists.
     */
    private String savePolygon(int type, String areaName, String areaId) {
        String name = controller.getDescription();
        if (areaName != null) {
            name = areaName;
        }
        int baseId = DBUtil.getRegionDataBaseRowId();
        if (!TextUtils.isEmpty(name)) {
            Region region = DBUtil.existRegionName(name);
            if (region != null) {
                ToastUtil.getDefault().showToast("该命名已存在,请重新命名!");
                return null;
            }
        } else {
            Region region = DBUtil.existRegionName("A" + baseId);
            if (region != null) {
                ToastUtil.getDefault().showToast("请填写空域名称");
                return null;
            }
        }
        // A caller-supplied areaId replaces the generated id, so a region can be saved again under
        // its existing id.
        String uuid = IdGenerator.generateId();
        if (areaId != null) {
            uuid = areaId;
        }
        DaoSession daoSession = DBController.getInstance().getEFBDaoSession();
        RegionDao regionDao = daoSession.getRegionDao();
        RegionPointDao regionPointDao = daoSession.getRegionPointDao();
        Region region = createRegion(name, uuid, regionDao, baseId, 0, type, 0.0f);
        Iterator<PointBean> iterator = getPolygonPoints().iterator();
        // sortNo starts at 1; insertRegionPoint uses this order to pick which edge length each row
        // stores.
        int index = 1;
        while (iterator.hasNext()) {
            PointBean pointBean = iterator.next();
            EfbLatLngPoint location = new EfbLatLngPoint(pointBean.getLatitude(), pointBean.getLongitude());
            insertRegionPoint(region.getName(), uuid, regionPointDao, location, index, 0, pointBean.getId());
            index++;
        }
        // Hands the new region to the polygon edit presenter once every point row is written.
        PolygonEditPresenter.getInstance().onRegionSelected(region);
        return region.getName();
    }

    /**
     * Writes one RegionPoint. areaType picks the shape rule: 1 ellipse, 2 circle, anything else
     * polygon. The first point (order 1) always stores length 0, and later points store a
     * shape-specific distance from map.distance. uId keeps an existing point id when given.
     */
    private void insertRegionPoint(String zoneName, String regionId, RegionPointDao pointDao, EfbLatLngPoint center, int order, int areaType, String uId) {
        RegionPoint regionPoint = new RegionPoint();
        regionPoint.setId(TextUtils.isEmpty(uId) ? IdGenerator.generateId() : uId);
        regionPoint.setLat((float) center.lat);
        regionPoint.setLng((float) center.lng);
        regionPoint.setCreateBy(AppConfig.logTag);
        regionPoint.setSortNo(order);
        regionPoint.setCreateTime(new Date());
        regionPoint.setRegionId(regionId);
        regionPoint.setLatString(DmsCoordUtil.formatDms(center.lat));
        regionPoint.setLngString(DmsCoordUtil.formatDms(center.lng));
        // Ellipse rows after the first store their distance from the ellipse's first corner, so
        // the second row holds the diagonal length.
        if (areaType == 1) {
            if (order > 1) {
                regionPoint.setLength(map.distance(ellipse.points.get(0), center));
            } else {
                regionPoint.setLength(0.0);
            }
            regionPoint.setType("1");
            // The name is copied from the ellipse PointBean whose coordinates exactly equal this
            // point; if several match, the last one wins.
            if (ellipsePoints != null && ellipsePoints.size() > 0) {
                for (PointBean pointBean : ellipsePoints) {
                    if (pointBean.getLongitude() == center.lng && pointBean.getLatitude() == center.lat) {
                        regionPoint.setName(pointBean.getName());
                    }
                }
            }
        } else if (areaType == 2) {
            // The edge row stores the circle radius, and each circle row is named after the
            // region.
            if (order > 1) {
                regionPoint.setLength(circle.radius);
            } else {
                regionPoint.setLength(0.0);
            }
            regionPoint.setType("2");
            regionPoint.setAreaType(getAreaType(areaType));
            regionPoint.setName(zoneName);
        } else {
            regionPoint.setType("0");
            regionPoint.setAreaType(getAreaType(areaType));
            // For n vertices, row k (1 < k < n) stores the edge from vertex k-1 to vertex k. Row n
            // stores the closing edge from vertex 1 to vertex n instead. With four points: row 2
            // gets p1-p2, row 3 gets p2-p3 and row 4 gets p1-p4.
            if (order > 1 && getPolygonPoints().size() > order) {//计算点与点的距离（计算顺序：1-2、1-2-3-4）
                EfbLatLngPoint locationStart = new EfbLatLngPoint(getPolygonPoints().get(order - 2).getLatitude(), getPolygonPoints().get(order - 2).getLongitude());
                EfbLatLngPoint locationEnd = new EfbLatLngPoint(getPolygonPoints().get(order - 1).getLatitude(), getPolygonPoints().get(order - 1).getLongitude());
                regionPoint.setLength(map.distance(locationStart, locationEnd));
            } else if (order == 1) {
                regionPoint.setLength(0.0);
            } else {//第一个点和最后一个点的距离
                EfbLatLngPoint locationLatlngStart = new EfbLatLngPoint(getPolygonPoints().get(0).getLatitude(), getPolygonPoints().get(0).getLongitude());
                EfbLatLngPoint locationLatLngEnd = new EfbLatLngPoint(getPolygonPoints().get(getPolygonPoints().size() - 1).getLatitude(), getPolygonPoints().get(getPolygonPoints().size() - 1).getLongitude());
                regionPoint.setLength(map.distance(locationLatlngStart, locationLatLngEnd));
            }
            // As with the ellipse, the vertex name is matched by exact coordinate equality with a
            // polygonPoints entry.
            if (polygonPoints != null && polygonPoints.size() > 0) {
                for (PointBean pointBean : polygonPoints) {
                    if (pointBean.getLongitude() == center.lng && pointBean.getLatitude() == center.lat) {
                        regionPoint.setName(pointBean.getName());
                    }
                }
            }
        }
        regionPoint.setRemark("");
        pointDao.insert(regionPoint);
    }

    /**
     * Saves the ellipse as shape 1, with type given by zoneMode, and one row per corner. The name
     * check is done by onEllipseClick before this runs.
     */
    private void saveEllipse(EfbEllipse shape, int zoneMode) throws Exception {
        String description = controller.getDescription();
        DaoSession daoSession = DBController.getInstance().getEFBDaoSession();
        RegionDao regionDao = daoSession.getRegionDao();
        RegionPointDao regionPointDao = daoSession.getRegionPointDao();
        int baseId = DBUtil.getRegionDataBaseRowId();
        String id = IdGenerator.generateId();
        Region region = createRegion(description, id, regionDao, baseId, 1, zoneMode, 0.0f);
        int order = 1;
        for (EfbLatLngPoint pointLocation : shape.points) {
            insertRegionPoint(region.getName(), id, regionPointDao, pointLocation, order, 1, null);
            order++;
        }
        PolygonEditPresenter.getInstance().onRegionSelected(region);
    }

    /**
     * Adds three red text labels for the bounding box of the two corners: width, height and an
     * area estimate. The corner (point1.lat, point2.lng) splits the diagonal into an east-west leg
     * along point1's latitude and a north-south leg along point2's longitude.
     */
    private void addEllipseLabels() {
        EfbLatLngPoint point1 = ellipse.points.get(0);
        EfbLatLngPoint point2 = ellipse.points.get(1);
        EfbLatLngPoint virtualPoint = new EfbLatLngPoint(point1.lat, point2.lng);
        double width = map.distance(point1, virtualPoint);
        double height = map.distance(point2, virtualPoint);

        EfbMarker markerWidth = new EfbMarker();
        markerWidth.symbolColor = Color.TRANSPARENT;
        markerWidth.textColor = Color.RED;
        // Each side label sits at the midpoint of its leg, and the area label sits at the midpoint
        // of the diagonal.
        markerWidth.point = new EfbLatLngPoint((point1.lat + virtualPoint.lat) / 2, (point1.lng + virtualPoint.lng) / 2);
        String widthUnit = UserPrefs.getPref("distanceunit", " 米");
        // Distances are multiplied by AppConfig.scaleTwo for the chosen unit and shown with one
        // decimal in US locale, so the separator is always a dot.
        markerWidth.title = new StringBuilder().append(String.format(Locale.US, "%.1f", width * AppConfig.scaleTwo)).append(widthUnit).toString();
        labelLayer.add(markerWidth);

        EfbMarker markerHeight = new EfbMarker();
        markerHeight.symbolColor = Color.TRANSPARENT;
        markerHeight.textColor = Color.RED;
        markerHeight.point = new EfbLatLngPoint((point2.lat + virtualPoint.lat) / 2, (point2.lng + virtualPoint.lng) / 2);
        markerHeight.title = new StringBuilder().append(String.format(Locale.US, "%.1f", height * AppConfig.scaleTwo)).append(widthUnit).toString();
        labelLayer.add(markerHeight);

        EfbMarker markerArea = new EfbMarker();
        markerArea.symbolColor = Color.TRANSPARENT;
        markerArea.textColor = Color.RED;
        markerArea.point = new EfbLatLngPoint((point2.lat + point1.lat) / 2, (point2.lng + point1.lng) / 2);
        String areaUnit = UserPrefs.getPref("areaunit", " 平方千米");
        // Treats width and height as metres, as lineLengthKm does, and computes π times the two
        // semi-axes in km: a 4000 m by 2000 m box gives π·2·1 ≈ 6.3 before scaleOne.
        markerArea.title = new StringBuilder().append(String.format(Locale.US, "%.1f ", width / 2000 * height / 2000 * Math.PI * AppConfig.scaleOne)).append(areaUnit).toString();
        labelLayer.add(markerArea);
    }

    /**
     * The edit presenter gets this exact list, so later changes made here to polygonPoints are
     * only redrawn after another sync.
     */
    public void syncPointList(List<PointBean> pointBeans) {
        PolygonEditPresenter.getInstance().setPoints(pointBeans);
    }

    /**
     * Registers a single listener on the map that turns taps into shape points for the current
     * DrawMode and turns marker taps into drag handles.
     */
    public void registerGestureListener(Context context, RelativeLayout overlayLayout) {
        // Shared by both callbacks: onGesture records each gesture's screen point, and
        // onItemSingleTapUp uses the last one to place the edit popup.
        final PointF mapPoint = new PointF();
        map.addGestureListener(new EfbGestureListener() {
            @Override
            public boolean onGesture(EfbLayer from, EfbGesture g, EfbMotionEvent e) {
                mapPoint.set(e.screenPoint);
                // Any gesture on the map drops an open circle or ellipse drag handle.
                removeDragIcon();

                // In region mode, pans, zooms and other non-tap gestures close the polygon drag
                // handle.
                if (((controller.getDrawMode() == DrawMode.REGION)) && !(g instanceof EfbGesture.Press) && !(g instanceof EfbGesture.Tap)) {
                    PolygonEditPresenter.getInstance().clearDragHandle();
                }
                if (g instanceof EfbGesture.Tap) {
                    switch (controller.getDrawMode()) {
                        case CIRCLE: {
                            addCirclePoint(e.latLngPoint, true);
                            break;
                        }
                        case REGION: {
                            // A tap that only closes an open drag handle is consumed and adds no
                            // vertex.
                            if (PolygonEditPresenter.getInstance().clearDragHandle()) {
                                return true;
                            }
                            PointBean pointBean = new PointBean();
                            pointBean.setId(MapUtils.UUIDGenerator());
                            pointBean.setLatitude(e.latLngPoint.lat);
                            pointBean.setLongitude(e.latLngPoint.lng);
                            polygonPoints.add(pointBean);
                            TorneTiaPresenter.this.syncPointList(polygonPoints);
                            break;
                        }
                        case ELLIPSE: {
                            addEllipsePoint(e.latLngPoint);
                            break;
                        }
                        default:
                            break;
                    }
                }
                // Returning false lets the map keep handling the gesture after a point is added.
                return false;
            }

            @Override
            public boolean onItemSingleTapUp(EfbLayer from, EfbMarker marker) {
                if ((controller.getDrawMode() == DrawMode.REGION)) {
                    boolean handled = PolygonEditPresenter.getInstance()
                            .showEditPopupForId(context, overlayLayout, marker.id, mapPoint);
                    if (handled) {
                        return true;
                    }
                }
                if (markerLayer.getItemList() != null && markerLayer.getItemList().contains(marker)) {
                    // indexOf compares with equals on the marker's point, and it is checked first
                    // in the circle list and last in the polygon list.
                    if (circleLatLngs.indexOf(marker.point) != -1) {
                        adjustIndex = circleLatLngs.indexOf(marker.point);
                    } else if (ellipseLatLngs.indexOf(marker.point) != -1) {
                        adjustIndex = ellipseLatLngs.indexOf(marker.point);
                    } else if (polygonLatLngs.indexOf(marker.point) != -1) {
                        adjustIndex = polygonLatLngs.indexOf(marker.point);
                    }
                    // The circle counts as editable only once it is on its layer, which
                    // addCirclePoint does with the second point, and the tapped marker must be one
                    // of its two points.
                    if (null != circle && null != zfCircleLayer.getItemList() && zfCircleLayer.getItemList().contains(circle)) {
                        if (circleLatLngs.indexOf(marker.point) == -1) {
                            return false;
                        }
                        dragMode = 2;
                        selectedMarker = marker;
                        dragLayout = overlayLayout;
                        showDragIcon(marker, context, overlayLayout);
                        refreshCircle(circle);
                        return true;
                    }
                    // An ellipse is draggable only with exactly two corners on its layer; dragMode
                    // 1 sends touch moves to moveEllipsePoint.
                    if (null != ellipse && null != ellipse.points && 2 == ellipse.points.size() && null != zfEllipseLayer.getItemList() && zfEllipseLayer.getItemList().contains(ellipse)) {
                        dragMode = 1;
                        selectedMarker = marker;
                        dragLayout = overlayLayout;
                        showDragIcon(marker, context, overlayLayout);
                        refreshEllipse(ellipse);
                        return true;
                    }
                    LogUtil2.debug("空域编辑异常");
                }
                return false;
            }

            @Override
            public boolean onItemLongPress(EfbLayer from, EfbMarker item) {
                LogUtil2.debugTagged(tag, "onItemLongPress:" + item.title);
                return false;
            }
        });
    }

    /**
     * Editing the latitude or longitude field opens the center dialog, and editing the radius
     * field moves the edge point. Any exception, such as an unparsable radius, is logged and
     * ignored.
     */
    public void onCircleInputChanged(Editable s, int editTextViewId) {
        switch (editTextViewId) {
            case R.id.et_add_circle_area_lat:
            case R.id.et_add_circle_area_lng:
                try {
                    showCircleCenterDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil2.infoTagged("lulu", "设置的半径距离异常" + e);
                }
                break;
            case R.id.et_add_circle_area_radius:
                try {
                    onRadiusChanged(s);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil2.infoTagged("lulu", "设置的半径距离异常" + e);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passing 1 adds all seven drawing layers to the map and any other value removes them. An
     * exception stops the loop part way and is only logged, so layers handled before it stay added
     * or removed.
     */
    public void setLayersShown(int visibility) {
        try {
            if (visibility == 1) {
                map.addLayer(markerLayer);
                map.addLayer(polygonMarkerLayer);
                map.addLayer(labelLayer);
                map.addLayer(polygonLayer);
                map.addLayer(zfEllipseLayer);
                map.addLayer(zfCircleLayer);
                map.addLayer(lineLayer);
            } else {
                map.removeLayer(markerLayer);
                map.removeLayer(polygonMarkerLayer);
                map.removeLayer(labelLayer);
                map.removeLayer(polygonLayer);
                map.removeLayer(zfEllipseLayer);
                map.removeLayer(zfCircleLayer);
                map.removeLayer(lineLayer);
            }
        } catch (Exception e) {
            LogUtil2.debug(e.getMessage());
        }
    }

    /**
     * Rebuilds the circle without the point at adjustIndex by clearing every circle object and
     * replaying the remaining points through addCirclePoint. With two points, removing index 0
     * makes the old edge point the new center.
     */
    public void removeCirclePoint(int adjustIndex, List<PointBean> points) {
        if (circle == null) {
            return;
        }
        if (zfCircleLayer.getItemList() != null && zfCircleLayer.getItemList().contains(circle)) {
            zfCircleLayer.remove(circle);
        }
        circle = null;
        // The replay starts from an empty state; points is copied before it is cleared so it can
        // also be circlePoints itself.
        clearCircleLayers();
        circleLatLngs.clear();
        circleMarkers.clear();
        List<PointBean> temp = new ArrayList<>();
        temp.addAll(points);
        points.clear();
        pointIndex = -1;
        removeDragIcon();
        for (int i = 0; i < temp.size(); i++) {
            if (i != adjustIndex) {
                addCirclePoint(new EfbLatLngPoint(temp.get(i).getLatitude(), temp.get(i).getLongitude()), true);
            }
        }
        controller.reload();
    }

    /**
     * Same replay as removeCirclePoint for the ellipse. addEllipsePoint appends to ellipsePoints,
     * so when points is ellipsePoints the replay refills it.
     */
    public void removeEllipsePoint(int adjustIndex, List<PointBean> points) {
        if (ellipse == null) {
            return;
        }
        zfEllipseLayer.remove(ellipse);
        ellipse = null;
        clearEllipseLayers();
        ellipseLatLngs.clear();
        ellipseMarkers.clear();
        removeDragIcon();
        List<PointBean> temp = new ArrayList<>();
        temp.addAll(points);
        points.clear();
        pointIndex = -1;
        for (int i = 0; i < temp.size(); i++) {
            if (i != adjustIndex) {
                addEllipsePoint(new EfbLatLngPoint(temp.get(i).getLatitude(), temp.get(i).getLongitude()));
            }
        }
        controller.disable();
    }

    /**
     * Removes only when index is below the size, then pushes the shortened list to the edit
     * presenter.
     */
    public void removePolygonPoint(int index) {
        if (!getPolygonPoints().isEmpty() && getPolygonPoints().size() > index) {
            getPolygonPoints().remove(index);
            PolygonEditPresenter.getInstance().setPoints(getPolygonPoints());
        }
    }

    /**
     * Out-of-range indexes skip the removal, but the list is still pushed to the edit presenter.
     */
    public void removePoint(int index, List<PointBean> points) {
        if (index >= 0 && index < points.size()) {
            points.remove(index);
        }
        PolygonEditPresenter.getInstance().setPoints(points);
    }

    /**
     * The first call sets the center and starts the circle and radius line; the second sets the
     * edge point, computes the radius and puts the circle on its layer. With two points already
     * present it only refreshes. needToAdjust lets the controller set its rotation from the radius
     * in km.
     */
    public void addCirclePoint(EfbLatLngPoint loc, boolean needToAdjust) {
        if (this.circlePoints.size() >= 2) {
            refreshCircle(circle);
            return;
        }

        // Seeds the name counter from the next region-point row id, so with row id 17 the center
        // is "A17" and the edge "A18".
        if (pointIndex == -1) {
            pointIndex = DBUtil.getRegionPointDataBaseRowId();
        }
        PointBean pointBean = new PointBean();
        pointBean.setName("A" + pointIndex++);
        EfbMarker marker = new EfbMarker();
        marker.point = loc;
        // Without a circle this point is the center: the marker layer is cleared, slot 0 of all
        // three lists is filled or replaced, and a circle object is created.
        if (circle == null) {
            markerLayer.clear();
            markerLayer.add(marker);
            markerLayer.update(marker);
            if (circleLatLngs.isEmpty()) {
                circleLatLngs.add(0, loc);
            } else {
                circleLatLngs.set(0, loc);
            }
            if (circleMarkers.isEmpty()) {
                circleMarkers.add(0, marker);
            } else {
                circleMarkers.set(0, marker);
            }
            if (circlePoints.isEmpty()) {
                circlePoints.add(0, pointBean);
            } else {
                circlePoints.set(0, pointBean);
            }
            controller.removeObjects(circlePoints);

            // The circle is only configured here and is added to its layer with the second point,
            // once a radius exists.
            circle = new EfbCircle();
            circle.center = loc;
            circle.fillAlpha = UserPrefs.getPref("fillAlpha", 0.0f);
            circle.fillColor = UserPrefs.getPref("fillColor", Color.BLUE);
            circle.lineColor = UserPrefs.getPref("fillColor", Color.BLUE);
            circle.lineWidth = UserPrefs.getPref("fillWidth", 0.1f);
            circle.quadrantSegments = 64;

            // The radius line starts with the center; the edge is inserted at index 1, and
            // moveCirclePoint later sets either end by adjustIndex.
            radiusLine = new EfbLine();
            radiusLine.lineWidth = 1;
            radiusLine.lineColor = Color.BLACK;
            radiusLine.points.add(0, loc);//圆心点
            radiusLine.showDistance = true;
            lineLayer.add(radiusLine);

            controller.setCenter(circle.center);
        } else {
            // Edge point: slot 1 is appended when only the center exists and replaced otherwise.
            markerLayer.add(marker);
            markerLayer.update(marker);
            if (circleLatLngs.size() == 1) {
                circleLatLngs.add(1, loc);
            } else {
                circleLatLngs.set(1, loc);
            }
            if (circleMarkers.size() == 1) {
                circleMarkers.add(1, marker);
            } else {
                circleMarkers.set(1, marker);
            }
            if (circlePoints.size() == 1) {
                circlePoints.add(1, pointBean);
            } else {
                circlePoints.set(1, pointBean);
            }
            radiusLine.points.add(1, loc);

            // lineLengthKm returns km for exactly two points, so a 2500 m radius is labelled and
            // passed to setRotation as 2.5.
            double distance = lineLengthKm(radiusLine.points);
            if (needToAdjust) {
                controller.setRotation(distance);
            }

            radiusLabel = new EfbMarker();
            radiusLabel.symbolColor = Color.TRANSPARENT;
            // The label sits at the midpoint of the radius line.
            radiusLabel.point = centroidOf(radiusLine.points);
            radiusLabel.title = DmsCoordUtil.formatDistance(distance);
            radiusLabel.textColor = Color.RED;
            markerLayer.add(radiusLabel);

            // The radius is kept in map.distance units (metres), while the label shows km.
            circle.radius = map.distance(loc, circle.center);
            zfCircleLayer.add(circle);

            lineLayer.update(radiusLine);
            markerLayer.update(radiusLabel);
            zfCircleLayer.update(circle);
            lineLayer.update();
            markerLayer.update();
            zfCircleLayer.update();
        }
        // The location text follows the global coordinate format: degrees-minutes-seconds,
        // degrees-minutes or the default lat/lng format.
        pointBean.setLatitude(loc.lat);
        pointBean.setLongitude(loc.lng);
        if (AppConfig.locationUnit == LocationType.DEGRESS_AND_SECONDS) {
            pointBean.setLocation(DmsCoordUtil.formatDms(loc.lat) + "," + DmsCoordUtil.formatDms(loc.lng));
        } else if (AppConfig.locationUnit == LocationType.DEGRESS) {
            pointBean.setLocation(DmsCoordUtil.formatDegMin(loc.lat) + "," + DmsCoordUtil.formatDegMin(loc.lng));
        } else {
            pointBean.setLocation(DmsCoordUtil.formatLatLng(loc.lat, loc.lng));
        }
        controller.reload();
    }

    /**
     * Averages the points' latitudes and longitudes; with two points this is the midpoint, so (30,
     * 120) and (32, 122) give (31, 121). Returns null for an empty list.
     */
    private EfbLatLngPoint centroidOf(final List<EfbLatLngPoint> geom) {
        if (geom.isEmpty()) {
            return null;
        }
        final int count = geom.size();
        double lat = 0, lng = 0;
        for (int i = 0; i < count; i++) {
            lat += geom.get(i).lat;
            lng += geom.get(i).lng;
        }
        return new EfbLatLngPoint(lat / count, lng / count);
    }

    /**
     * Returns 0 unless there are exactly two points, so a radius line with only its center gives
     * 0.
     */
    private double lineLengthKm(final List<EfbLatLngPoint> locations) {
        if (locations.size() != 2) {
            return 0;
        } else {
            return map.distance(locations.get(0), locations.get(1)) / 1000;
        }
    }

    /**
     * Binds the circle panel fields; radiusInput is read by setCircleCenter and cleared by
     * onRadiusChanged.
     */
    public void setInputViews(TextView lat, TextView lng, EditText radius, EditText extra) {
        extraInput = extra;
        latView = lat;
        lngView = lng;
        radiusInput = radius;
    }

    /**
     * Reapplies the fill and line preferences to the shape being drawn, redraws it and asks the
     * polygon presenter to restyle its own shapes.
     */
    public void updateStyle() {
        if (circle != null) {
            circle.fillAlpha = UserPrefs.getPref("fillAlpha", 0.0f);
            circle.lineWidth = UserPrefs.getPref("fillWidth", 0.1f);
            circle.fillColor = UserPrefs.getPref("fillColor", Color.BLUE);
            circle.lineColor = UserPrefs.getPref("fillColor", Color.BLUE);
            zfCircleLayer.update(circle);
            zfCircleLayer.update();
        }
        if (ellipse != null) {
            ellipse.fillAlpha = UserPrefs.getPref("fillAlpha", 0.0f);
            ellipse.lineWidth = UserPrefs.getPref("fillWidth", 0.1f);
            ellipse.fillColor = UserPrefs.getPref("fillColor", Color.BLUE);
            ellipse.lineColor = UserPrefs.getPref("fillColor", Color.BLUE);
            zfEllipseLayer.update(ellipse);
            zfEllipseLayer.update();
        }
        PolygonEditPresenter.getInstance().restyleForFragment();
    }

    /**
     * Opens the point editor for one ellipse corner; nothing opens when no ellipse is being drawn.
     */
    public void showEllipsePointDialog(int index, List<PointBean> points, FragmentManager manager) {
        if (ellipse == null) {
            return;
        }
        inputPointDialog = new InputPointFragmentDialog();
        inputPointDialog.setPointData(index, points, EventInput4AreaPoint.PointAreaType.Ellipse);
        inputPointDialog.show(manager, null);
    }

    public void showPolygonPointDialog(int index, List<PointBean> points, FragmentManager manager) {
        inputPointDialog = new InputPointFragmentDialog();
        inputPointDialog.setPointData(index, points, EventInput4AreaPoint.PointAreaType.Area);
        inputPointDialog.show(manager, null);
    }

    /**
     * Opens the point editor on a one-item list holding the current center; setCircleCenter takes
     * the edited result. Without a center it only shows a toast.
     */
    public void showCircleCenterDialog() {
        if (circle != null && circle.center != null) {
            Fragment current = this.fragment;
            if (current != null && current.getFragmentManager() != null) {
                List<PointBean> points = new ArrayList<>();
                PointBean pointBean = new PointBean();
                pointBean.setLatitude(circle.center.lat);
                pointBean.setLongitude(circle.center.lng);
                points.add(pointBean);
                inputPointDialog = new InputPointFragmentDialog();
                inputPointDialog.setPointData(0, points, EventInput4AreaPoint.PointAreaType.Circle);
                inputPointDialog.show(this.fragment.getFragmentManager(), null);
            }
            return;
        }
        ToastUtil.getDefault().showToast("请先设置圆心");
    }

    /**
     * Same two-point flow as addCirclePoint, for the two diagonal corners of the ellipse's
     * bounding box. With two corners already present it only calls refreshEllipse.
     */
    public void addEllipsePoint(EfbLatLngPoint loc) {
        if (ellipsePoints.size() >= 2) {
            refreshEllipse(ellipse);
            return;
        }
        if (pointIndex == -1) {
            pointIndex = DBUtil.getRegionPointDataBaseRowId();
        }
        PointBean pointBean = new PointBean();
        pointBean.setName("A" + pointIndex++);
        EfbMarker marker = new EfbMarker();
        marker.point = loc;
        // The first corner adds the ellipse to its layer at once and starts the diagonal line; the
        // diagonal is added to the layer once the second corner arrives.
        if (ellipse == null) {
            markerLayer.clear();
            markerLayer.add(marker);
            markerLayer.update(marker);
            controller.setTrack(ellipsePoints);
            ellipse = new EfbEllipse();
            ellipse.fillColor = UserPrefs.getPref("fillColor", Color.BLUE);
            ellipse.fillAlpha = UserPrefs.getPref("fillAlpha", 0f);
            ellipse.lineColor = UserPrefs.getPref("fillColor", Color.BLUE);
            ellipse.lineWidth = UserPrefs.getPref("fillWidth", 0.1f);
            ellipse.points.add(loc);
            zfEllipseLayer.add(ellipse);
            zfEllipseLayer.update();
            ellipseLatLngs.add(0, loc);
            ellipseMarkers.add(0, marker);
            // Holds the two corners; moveEllipsePoint changes its ends by adjustIndex.
            ellipseDiagonal = new EfbLine();
            ellipseDiagonal.lineWidth = 0.8f;
            ellipseDiagonal.lineColor = Color.BLUE;
            ellipseDiagonal.points.add(loc);
        } else {
            markerLayer.add(marker);
            markerLayer.update(marker);
            ellipse.points.add(loc);
            zfEllipseLayer.update(ellipse);
            zfEllipseLayer.update();

            // Labels need both corners, so they are added only here and rebuilt on each move.
            addEllipseLabels();

            ellipseLatLngs.add(1, loc);
            ellipseMarkers.add(1, marker);

            ellipseDiagonal.points.add(loc);
            zfEllipseLayer.update();
            List<EfbLatLngPoint> tempPoints = ellipseDiagonal.points;
            zfEllipseLayer.add(ellipseDiagonal);
            // Five points run corner, (corner1.lat, corner2.lng), opposite corner, (corner2.lat,
            // corner1.lng) and back to the first corner, so the box outline closes.
            ellipseFrame = new EfbLine();
            ellipseFrame.lineWidth = 0.8f;
            ellipseFrame.lineColor = Color.DKGRAY;
            ellipseFrame.points.add(tempPoints.get(0));
            ellipseFrame.points.add(new EfbLatLngPoint(tempPoints.get(0).lat, tempPoints.get(1).lng));
            ellipseFrame.points.add(tempPoints.get(1));
            ellipseFrame.points.add(new EfbLatLngPoint(tempPoints.get(1).lat, tempPoints.get(0).lng));
            ellipseFrame.points.add(tempPoints.get(0));
            zfEllipseLayer.add(ellipseFrame);
            zfEllipseLayer.update();
        }

        pointBean.setLatitude(loc.lat);
        pointBean.setLongitude(loc.lng);
        if (AppConfig.locationUnit == LocationType.DEGRESS_AND_SECONDS) {
            pointBean.setLocation(DmsCoordUtil.formatDms(loc.lat) + "," + DmsCoordUtil.formatDms(loc.lng));
        } else if (AppConfig.locationUnit == LocationType.DEGRESS) {
            pointBean.setLocation(DmsCoordUtil.formatDegMin(loc.lat) + "," + DmsCoordUtil.formatDegMin(loc.lng));
        } else {
            pointBean.setLocation(DmsCoordUtil.formatLatLng(loc.lat, loc.lng));
        }
        // Appended last, so ellipsePoints stays index-aligned with ellipse.points and
        // ellipseLatLngs.
        ellipsePoints.add(pointBean);

        controller.disable();
    }

    /**
     * Routes the ellipse panel buttons: add opens the point picker, the distance icon calls
     * controller.undo, and cancel and save end the drawing.
     */
    public void onEllipseClick(FragmentManager manager, View view) {
        int id = view.getId();
        if (id == R.id.bt_add_round_area_add) {
            AddPointFragmentDialog dialog = new AddPointFragmentDialog();
            dialog.setOnPointAddedListener(new AddPointFragmentDialog.OnPointAddedListener() {
                @Override
                public void onPointAdded(Point point) {
                    addEllipsePoint(new EfbLatLngPoint(point.getLat().floatValue(), point.getLng().floatValue()));
                    dialog.dismiss();
                }
            });
            dialog.show(manager, null);
        } else if (id == R.id.im_add_round_area_distance) {
            controller.undo();
        } else if (id == R.id.tv_add_round_area_cancel) {
            cancelEllipse();
            AppUtils.hideSoftInputActivity(getFragment().requireActivity());
        } else if (id == R.id.tv_add_round_area_save) {
            // Needs two corners and a name that is not taken, with the same rules as savePolygon,
            // because saveEllipse does no name check of its own.
            if (ellipse != null && null != ellipse.points) {
                if (ellipse.points.size() < 2) {
                    ToastUtil.getDefault().showToast("请至少选择两个点来确定空域！");
                    return;
                }
                String name = controller.getDescription();
                if (DBUtil.existRegionName(TextUtils.isEmpty(name) ? "A" + DBUtil.getRegionDataBaseRowId() : name) != null) {
                    ToastUtil.getDefault().showToast(TextUtils.isEmpty(name) ? "请填写空域名称" : "该命名已存在,请重新命名!");
                    return;
                }
                try {
                    saveEllipse(ellipse, 1);
                } catch (Exception e) {
                    LogUtil2.debug(e.getStackTrace().toString());
                }
                // cancelEllipse still runs after ellipse is cleared, because its guard also looks
                // at ellipsePoints, which is not empty here.
                ellipse = null;
                pointIndex = -1;
                cancelEllipse();
                EventBus.getDefault().postSticky(new EventUpdateDb(EventUpdateDb.DataBaseType.REGION));
                FlightLayerUtil.getInstance().refreshAreas(fragment, false);
                AppUtils.hideSoftInputActivity(getFragment().requireActivity());
            }
        }
    }

    /**
     * Moves the circle center to the first bean of the dialog result. When the radius field holds
     * a value, the edge is placed that many km from the new center on the old center-to-edge
     * bearing; otherwise the edge stays where it is and the radius changes.
     */
    public void setCircleCenter(final List<PointBean> points) {
        if (circle == null || null == circle.center) {
            return;
        }
        if (null == points || points.isEmpty()) {
            return;
        }
        try {
            PointBean pointBean = points.get(0);
            circle.center = new EfbLatLngPoint(pointBean.getLatitude(), pointBean.getLongitude());
            if (null != controller) {
                controller.setCenter(circle.center);
            }
            // The bearing is measured between the old center and edge, before anything moves, so
            // the circle keeps its orientation.
            double angle = 0;
            if (circleLatLngs.size() == 2) {
                angle = TopoUtils.angleOfNorth(circleLatLngs.get(0), circleLatLngs.get(1));
            }
            adjustIndex = 0;
            if (!circleMarkers.isEmpty()) {
                selectedMarker = circleMarkers.get(adjustIndex);
            }
            EfbLatLngPoint tempLocation = null;
            try {
                // A radius field of "2" puts the edge 2000 m from the new center along the kept
                // bearing.
                if (null != radiusInput && !TextUtils.isEmpty(radiusInput.getText().toString())) {
                    tempLocation = TopoUtils.destinationPoint(circle.center,
                            Double.parseDouble(radiusInput.getText().toString()) * 1000,
                            (float) angle);
                    circleLatLngs.set(1, tempLocation);
                    radiusLine.points.set(0, circle.center);
                    radiusLine.points.set(1, tempLocation);

                    if (circleMarkers.size() > 1) {
                        EfbMarker marker = circleMarkers.get(1);
                        marker.point = tempLocation;
                        markerLayer.update(marker);
                        circleMarkers.set(1, marker);
                    }
                    // adjustIndex was set to 0 above, so this moves the center slot and recomputes
                    // the radius against the new edge.
                    moveCirclePoint(circle.center, false);
                    map.setPosition(circle.center);
                    if (fragment != null) {
                        fragment.refreshCircleInfo();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Fall back to redrawing the circle around the new center.
                tempLocation = null;
            }
            // The PointBeans are updated last so the saved rows match the drawn center and edge.
            if (tempLocation != null) {
                try {
                    circlePoints.get(0).setLatitude(circle.center.lat);
                    circlePoints.get(0).setLongitude(circle.center.lng);
                    circlePoints.get(1).setLatitude(tempLocation.lat);
                    circlePoints.get(1).setLongitude(tempLocation.lng);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Fallback when the radius field is empty or recomputing failed: only the center moves
            // and the edge stays fixed.
            moveCirclePoint(circle.center, false);
            double distance = lineLengthKm(radiusLine.points);
            controller.setRotation(distance);
            if (fragment != null) {
                fragment.refreshCircleInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the ellipse from points, keeping all of them, by replaying them through
     * addEllipsePoint.
     */
    public void resetEllipsePoints(final List<PointBean> points) {
        if (ellipse == null) {
            return;
        }
        zfEllipseLayer.remove(ellipse);
        ellipse = null;
        ellipseLatLngs.clear();
        ellipseMarkers.clear();
        removeDragIcon();
        clearEllipseLayers();

        List<PointBean> temp = new ArrayList<>();
        temp.addAll(points);
        points.clear();
        pointIndex = -1;
        for (int i = 0; i < temp.size(); i++) {
            addEllipsePoint(new EfbLatLngPoint(temp.get(i).getLatitude(),
                    temp.get(i).getLongitude()));
        }
    }

    /**
     * Does nothing unless the controller reports tracking enabled; otherwise clears the circle
     * layers, lists and state and hides the overlay.
     */
    public void cancelCircle() {
        if (!controller.isTrackingEnabled()) {
            return;
        }
        clearCircleLayers();
        removeDragIcon();
        circleLatLngs.clear();
        circleMarkers.clear();
        zfCircleLayer.update();
        circle = null;
        circlePoints.clear();
        controller.reload();
        controller.hideOverlay();
    }

    public void cancelEllipse() {
        // Cancel does nothing when no ellipse is being drawn.
        if (ellipse == null && ellipsePoints.isEmpty()) {
            return;
        }
        clearEllipseLayers();
        removeDragIcon();

        zfEllipseLayer.update();

        ellipse = null;
        ellipseLatLngs.clear();
        ellipseMarkers.clear();
        ellipsePoints.clear();

        controller.disable();
        controller.refresh();
        EventBus.getDefault().postSticky(new EventUpdateDb(EventUpdateDb.DataBaseType.REGION));
        FlightLayerUtil.getInstance().refreshAreas(fragment, false);
    }

    /**
     * Always clears the polygon edit presenter's layer. The local drawing is reset only while the
     * controller is drawing or when needToAsk is true, and any exception is printed and ignored.
     */
    public void cancelPolygon(boolean needToAsk) {
        try {
            PolygonEditPresenter.getInstance().clearLayer();
            if (controller.isDrawing() || needToAsk) {
                polygonMarkerLayer.clear();
                markerLayer.clear();
                markerLayer.update();
                removeDragIcon();
                polygonMarkers.clear();
                polygonLatLngs.clear();
                polygonLayer.update();
                polygonPoints.clear();
                controller.enable();
                controller.restoreState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the adjust handles and drops the ellipse reference, so later edits need a new ellipse;
     * stopEllipseEdit does the same.
     */
    public void finishEllipseEdit() {
        if (ellipse != null) {
            ellipse.showAdjustPoint = false;
            polygonLayer.update();
        }
        ellipse = null;
    }

    public void finishCircleEdit() {
        if (circle != null) {
            polygonLayer.update();
        }
        ellipse = null;
    }

    public void stopEllipseEdit() {
        if (ellipse != null) {
            ellipse.showAdjustPoint = false;
            polygonLayer.update();
        }
        ellipse = null;
    }

    /**
     * Redraws one circle; a null shape is ignored.
     */
    private void refreshCircle(EfbCircle shape) {
        if (shape == null) {
            return;
        }
        zfCircleLayer.update(shape);
    }

    private void refreshEllipse(EfbEllipse shape) {
    }

    /**
     * Also clears the shared marker layer, which removes any circle markers as well.
     */
    private void clearEllipseLayers() {
        zfEllipseLayer.clear();
        zfEllipseLayer.update();
        labelLayer.clear();
        labelLayer.update();
        markerLayer.clear();
        markerLayer.update();
    }

    /**
     * Clears the circle's fill layer, the shared marker layer and the radius-line layer.
     */
    private void clearCircleLayers() {
        zfCircleLayer.clear();
        zfCircleLayer.update();
        markerLayer.clear();
        markerLayer.update();
        lineLayer.clear();
        lineLayer.update();
    }

    /**
     * Needs both the layout recorded by the last tap and an existing icon; the touch listener is
     * detached so a removed icon cannot move points.
     */
    public void removeDragIcon() {
        if (dragLayout != null && iv_drag != null) {
            dragLayout.removeView(iv_drag);
            iv_drag.setOnTouchListener(null);
        }
    }

    /**
     * Returns null while the fragment has no map view.
     */
    public IDJMap getDjMap() {
        VtmEfbMapView mapView = fragment.mapView;
        return mapView == null ? null : mapView.getDMap();
    }

    public FlightFragment getFragment() {
        return fragment;
    }

    public MapControl getController() {
        return controller;
    }

    public List<PointBean> getPolygonPoints() {
        return polygonPoints;
    }

    /**
     * Saves only with a center and exactly two points; when saveCircle returns null because of the
     * name check, the circle stays on screen.
     */
    private void saveCircleArea() {
        if (null != circle && null != circle.center) {
            if (circlePoints.size() != 2) {
                ToastUtil.getDefault().showToast("请至少选择两个点来确定圆！");
                return;
            }
            if (TextUtils.isEmpty(saveCircle(circle, 2))) {
                return;
            }

            pointIndex = -1;
            cancelCircle();
            EventBus.getDefault().postSticky(new EventUpdateDb(EventUpdateDb.DataBaseType.REGION));
            FlightLayerUtil.getInstance().refreshAreas(fragment, false);
        }
    }

    /**
     * Same name checks as savePolygon. The region gets shape 2 and the radius in metres as its
     * length, followed by the center row (order 1) and the edge row (order 2).
     */
    private String saveCircle(EfbCircle circleShape, int type) {
        String description = controller.getDescription();
        int baseId = DBUtil.getRegionDataBaseRowId();

        if (!TextUtils.isEmpty(description)) {
            Region region = DBUtil.existRegionName(description);
            if (null != region) {
                ToastUtil.getDefault().showToast("该命名已存在,请重新命名!");
                return null;
            }

        } else {
            Region region = DBUtil.existRegionName("A" + baseId);
            if (null != region) {
                ToastUtil.getDefault().showToast("请填写空域名称");
                return null;
            }
        }
        DaoSession daoSession = DBController.getInstance().getEFBDaoSession();
        RegionDao regionDao = daoSession.getRegionDao();
        RegionPointDao regionPointDao = daoSession.getRegionPointDao();
        String id = IdGenerator.generateId();
        Region region = createRegion(description, id, regionDao, baseId, 2, type, (float) circleShape.radius);
        LogUtil2.debug("lulu 圆的坐标集合=" + circlePoints.size());
        // Loops from 1 so that each index is also the sortNo; insertRegionPoint stores the radius
        // on the second row.
        for (int i = 1; i <= circlePoints.size(); i++) {
            PointBean pointBean = circlePoints.get(i - 1);
            EfbLatLngPoint location = new EfbLatLngPoint(pointBean.getLatitude(), pointBean.getLongitude());
            insertRegionPoint(region.getName(), id, regionPointDao, location, i, 2);
        }
        PolygonEditPresenter.getInstance().onRegionSelected(region);
        return region.getName();
    }

    /**
     * Shortcut that always lets insertRegionPoint generate the point id.
     */
    private void insertRegionPoint(String name, String id, RegionPointDao regionPointDao, EfbLatLngPoint location, int index, int type) {
        insertRegionPoint(name, id, regionPointDao, location, index, type, null);
    }

    /**
     * Treats the text as a radius in km and sets or moves the edge point on the current bearing.
     * With only the center, the point is added as the edge; with both points, the edge is moved.
     * An unparsable number throws to onCircleInputChanged, which logs it.
     */
    private void onRadiusChanged(final Editable s) throws Exception {

        if (null == s || s.toString().isEmpty()) {
            LogUtil2.infoTagged("lulu", circleLatLngs.size() + "----请先设置圆心");
            return;
        }
        String radius = s.toString().trim();
        // Typing a radius before the circle exists shows a toast and empties the field.
        if (null == circle) {
            ToastUtil.getDefault().showToast("请先设置圆心");
            if (radiusInput != null) {
                radiusInput.setText("");
            }
            return;
        }
        if (null == circle.center) {
            return;
        }
        double aDouble = Double.parseDouble(radius);
        // Bearing 0 is used until an edge exists; "1.5" with only a center puts the edge 1500 m
        // from the center on bearing 0.
        float angle = circleLatLngs.size() == 2 ? (float) map.angleOfNorth(circleLatLngs.get(0), circleLatLngs.get(1)) : 0f;
        EfbLatLngPoint point = map.destinationPoint(circle.center,
                aDouble * 1000, angle);
        if (circleLatLngs.size() == 1) {
            adjustIndex = 0;
            addCirclePoint(point, false);
        } else if (circleLatLngs.size() == 2) {
            adjustIndex = 1;
            moveCirclePoint(point, false);
        } else {
            if (circleLatLngs.size() == 0) {
                ToastUtil.getDefault().showToast("请先设置圆心");
                return;
            }
        }
        // Afterwards adjustIndex points at the edge marker after a move, or at the center marker
        // after an add.
        selectedMarker = circleMarkers.get(adjustIndex);

    }

    /**
     * Routes the circle panel buttons: add opens the point picker, cancel discards and save stores
     * the circle; the last two also hide the keyboard.
     */
    public void onCircleClick(FragmentManager manager, View view) {

        int id = view.getId();
        if (id == R.id.bt_add_circle_area) {
            AddPointFragmentDialog dialog = new AddPointFragmentDialog();
            dialog.setOnPointAddedListener(new AddPointFragmentDialog.OnPointAddedListener() {
                @Override
                public void onPointAdded(Point point) {
                    addCirclePoint(new EfbLatLngPoint(point.getLat().floatValue(), point.getLng().floatValue()), true);
                    dialog.dismiss();
                }
            });
            dialog.show(manager, null);
        } else if (id == R.id.tv_add_circle_area_cancel) {
            cancelCircle();
            AppUtils.hideSoftInputActivity(getFragment().requireActivity());
        } else if (id == R.id.tv_add_circle_area_save) {
            saveCircleArea();
            AppUtils.hideSoftInputActivity(getFragment().requireActivity());
        }
    }

    /**
     * Moves slot adjustIndex (0 center, 1 edge) to loc and recomputes the radius from the other
     * slot. Both points, radiusLine and radiusLabel must already exist. needToAdjust is true
     * during a finger drag, which keeps the drag icon and updates controller center and rotation.
     */
    public void moveCirclePoint(EfbLatLngPoint loc, boolean needToAdjust) {
        if (!needToAdjust) {
            removeDragIcon();
        }
        // Moving the center keeps the edge fixed, so the radius changes instead of the circle
        // being moved as a whole.
        if (adjustIndex == 0) {
            circle.center = loc;
            if (needToAdjust) {
                controller.setCenter(loc);
            }
            circleLatLngs.set(0, loc);
            circlePoints.get(0).setLatitude(circle.center.lat);
            circlePoints.get(0).setLongitude(circle.center.lng);
            circle.radius = map.distance(loc, circleLatLngs.get(1));
        } else {
            circleLatLngs.set(1, loc);
            circlePoints.get(1).setLatitude(loc.lat);
            circlePoints.get(1).setLongitude(loc.lng);
            circle.radius = map.distance(circleLatLngs.get(0), loc);
        }

        zfCircleLayer.update(circle);
        zfCircleLayer.update();

        // adjustIndex works directly as the line index because the line holds the center then the
        // edge.
        radiusLine.points.set(adjustIndex, loc);
        lineLayer.update(radiusLine);
        lineLayer.update();
        double distance = lineLengthKm(radiusLine.points);
        if (needToAdjust) {
            controller.setRotation(distance);
        }
        radiusLabel.point = centroidOf(radiusLine.points);
        radiusLabel.title = DmsCoordUtil.formatDistance(distance);

        // The marker at this slot is replaced by a new one on each move, and circleMarkers is
        // updated so later moves remove the right one.
        selectedMarker = new EfbMarker();
        selectedMarker.point = loc;
        if (circleMarkers.size() > adjustIndex) {
            markerLayer.remove(circleMarkers.get(adjustIndex));
            markerLayer.update();
        }
        markerLayer.add(selectedMarker);
        markerLayer.update(radiusLabel);
        markerLayer.update();
        circleMarkers.set(adjustIndex, selectedMarker);
    }

    /**
     * Moves corner adjustIndex to loc and rebuilds the ellipse, labels, diagonal and box. The
     * shapes are removed and added again around each change so the layer redraws them.
     */
    public void moveEllipsePoint(EfbLatLngPoint loc, boolean needToAdjust) {
        if (!needToAdjust) {
            removeDragIcon();
        }
        ellipseLatLngs.set(adjustIndex, loc);
        zfEllipseLayer.remove(ellipse);
        ellipse.points.set(adjustIndex, loc);
        zfEllipseLayer.add(ellipse);
        zfEllipseLayer.update();
        labelLayer.clear();
        addEllipseLabels();

        zfEllipseLayer.remove(ellipseDiagonal);
        ellipseDiagonal.points.set(adjustIndex, loc);
        zfEllipseLayer.add(ellipseDiagonal);
        zfEllipseLayer.update();
        // The box is rebuilt from the diagonal's two ends, with the same five-point order
        // addEllipsePoint uses.
        List<EfbLatLngPoint> tempLoctions = ellipseDiagonal.points;
        zfEllipseLayer.remove(ellipseFrame);
        ellipseFrame.lineWidth = 0.6f;
        ellipseFrame.lineColor = Color.DKGRAY;
        ellipseFrame.points.set(0, tempLoctions.get(0));
        ellipseFrame.points.set(1, new EfbLatLngPoint(tempLoctions.get(0).lat, tempLoctions.get(1).lng));
        ellipseFrame.points.set(2, tempLoctions.get(1));
        ellipseFrame.points.set(3, new EfbLatLngPoint(tempLoctions.get(1).lat, tempLoctions.get(0).lng));
        ellipseFrame.points.set(4, tempLoctions.get(0));
        zfEllipseLayer.add(ellipseFrame);
        zfEllipseLayer.update();

        // Removes the previously dragged marker, which must be the marker for this corner, and
        // puts a fresh one at loc.
        markerLayer.remove(selectedMarker);
        selectedMarker = new EfbMarker();
        selectedMarker.point = loc;
        markerLayer.add(selectedMarker);
        markerLayer.update();
        ellipseMarkers.set(adjustIndex, selectedMarker);

        // The stored PointBean is changed in place, so lists that share it see the new corner.
        PointBean pointBean = ellipsePoints.get(adjustIndex);
        pointBean.setLatitude(loc.lat);
        pointBean.setLongitude(loc.lng);
        if (AppConfig.locationUnit == LocationType.DEGRESS_AND_SECONDS) {
            pointBean.setLocation(DmsCoordUtil.formatDms(loc.lat)
                    + "," + DmsCoordUtil.formatDms(loc.lng));
        } else if (AppConfig.locationUnit == LocationType.DEGRESS) {
            pointBean.setLocation(DmsCoordUtil.formatDegMin(loc.lat) + "," + DmsCoordUtil.formatDegMin(loc.lng));
        } else {
            pointBean.setLocation(DmsCoordUtil.formatLatLng(loc.lat, loc.lng));
        }

        ellipsePoints.set(adjustIndex, pointBean);
        controller.disable();
    }

    /**
     * Region mode binds the polygon panel views and sets up the polygon edit layer; every other
     * mode binds the circle panel views, which the ellipse panel also uses when saving. Both
     * panels offer existing group names as suggestions.
     */
    public void initAreaViews(View view) {
        if (getController().getDrawMode() == DrawMode.REGION) {
            PolygonEditPresenter.getInstance().setupMapLayer(this);
            View typeRootView = view.findViewById(R.id.addAreaTypeRootView);
            areaTypeView = view.findViewById(R.id.addAreaType);
            typeRootView.setOnClickListener(clicked -> showAreaTypeDialog(clicked));
            areaTypeView.setText(AREA_TYPES[getSelectedAreaType()]);

            polygonGroupLayout = view.findViewById(R.id.addPolygonGroupInputLayout);
            polygonGroupInput = view.findViewById(R.id.addPolygonGroupAutoTV);
            polygonShareBox = view.findViewById(R.id.addPolygonCheckBoxShare);
            polygonShareBox.setVisibility(View.VISIBLE);
            polygonShareBox.setOnCheckedChangeListener((buttonView, isChecked) -> onPolygonShareChanged(buttonView, isChecked));

            List<String> groupNames = DBUtil.getRegionGroupNames();
            setupGroupInput(polygonGroupLayout, polygonGroupInput, groupNames);
        } else {
            View typeRootView = view.findViewById(R.id.circleTypeRootViewAdd);
            circleTypeView = view.findViewById(R.id.circleTypeAdd);
            typeRootView.setOnClickListener(clicked -> showCircleTypeDialog(clicked));
            circleTypeView.setText(AREA_TYPES[getSelectedAreaType()]);

            circleGroupLayout = view.findViewById(R.id.addCircleGroupInputLayout);
            circleGroupInput = view.findViewById(R.id.addCircleGroupAutoTV);
            circleShareBox = view.findViewById(R.id.addCircleCheckBoxShare);
            circleShareBox.setVisibility(View.VISIBLE);
            circleShareBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCircleShareChanged(buttonView, isChecked));

            List<String> groupNames = DBUtil.getRegionGroupNames();
            setupGroupInput(circleGroupLayout, circleGroupInput, groupNames);
        }
    }

    /**
     * Both type pickers list AREA_TYPES, so the chosen position matches the index getAreaType
     * reports.
     */
    private void showAreaTypeDialog(View view) {
        new AlertDialog.Builder(getFragment().requireActivity())
                .setItems(AREA_TYPES, (dialog, which) -> onAreaTypeSelected(dialog, which))
                .show();
    }

    private void showCircleTypeDialog(View view) {
        new AlertDialog.Builder(getFragment().requireActivity())
                .setItems(AREA_TYPES, (dialog, which) -> onCircleTypeSelected(dialog, which))
                .show();
    }


    private void onAreaTypeSelected(DialogInterface dialog, int which) {
        areaTypeView.setText(AREA_TYPES[which]);
    }

    private void onCircleTypeSelected(DialogInterface dialog, int which) {
        circleTypeView.setText(AREA_TYPES[which]);
    }


    /**
     * With no existing groups the dropdown arrow is hidden and the dropdown height set to 0, so
     * only free text can be typed; otherwise the names are offered in a 245 dp dropdown.
     */
    @SuppressLint("WrongConstant")
    private void setupGroupInput(TextInputLayout textInputLayout, AutoCompleteTextView autoCompleteTextView, List<String> recommends) {
        autoCompleteTextView.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(autoCompleteTextView.getContext(), R.color.computer_top_bg_selector)));

        if (null == recommends || recommends.isEmpty()) {
            textInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
            autoCompleteTextView.setHint("请输入分组名称");
            autoCompleteTextView.setDropDownHeight(0);
            return;
        }
        String[] recommendList = recommends.toArray(new String[0]);
        autoCompleteTextView.setAdapter(new ArrayAdapter<>(fragment.requireContext(), R.layout.plotting_group_item, R.id.itemTVGroup, recommendList));
        textInputLayout.setEndIconMode(TextInputLayout.END_ICON_DROPDOWN_MENU);

        autoCompleteTextView.setHint("新建或选择分组");
        autoCompleteTextView.setDropDownVerticalOffset(DimenUtil.dp2px(1.0F));
        autoCompleteTextView.setDropDownHeight(DimenUtil.dp2px(245.0F));
    }

    /**
     * Undoes the check when the account has no company name or plot sync is off. When sync is off,
     * the sync message is shown rather than the permission message.
     */
    private void onPolygonShareChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && (!AccountManager.INSTANCE.ensureCompanyName(fragment.requireContext()) || !PlotDataSyncSwitch.INSTANCE.isEnabled())) {
            String tips = !PlotDataSyncSwitch.INSTANCE.isEnabled() ? BaseApplication.getAppContext().getResources().getString(R.string.settings_plot_data_sync_tips) : BaseApplication.getAppContext().getResources().getString(R.string.plot_share_permission_tips);
            ToastUtil.getDefault().showToast(tips);
            polygonShareBox.setChecked(false);
        }
    }

    private void onCircleShareChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && (!AccountManager.INSTANCE.ensureCompanyName(fragment.requireContext()) || !PlotDataSyncSwitch.INSTANCE.isEnabled())) {
            String tips = !PlotDataSyncSwitch.INSTANCE.isEnabled() ? BaseApplication.getAppContext().getResources().getString(R.string.settings_plot_data_sync_tips) : BaseApplication.getAppContext().getResources().getString(R.string.plot_share_permission_tips);
            ToastUtil.getDefault().showToast(tips);
            circleShareBox.setChecked(false);
        }
    }

    /**
     * Reuses one drag icon: it is removed from the layout and added again, 90 px square with its
     * corner 50 px up and left of the marker's screen point.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showDragIcon(EfbMarker marker, Context context, RelativeLayout layout) {
        if (iv_drag != null) {
            layout.removeView(iv_drag);
        } else {
            iv_drag = new ImageView(context);
        }
        PointF screenPoint = map.toScreenPoint(marker.point);
        ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(90, 90);
        params.setMargins((int) screenPoint.x - 50, (int) screenPoint.y - 50, 0, 0);
        iv_drag.setLayoutParams(params);
        iv_drag.setScaleType(ImageView.ScaleType.FIT_XY);
        iv_drag.setImageResource(R.mipmap.tuodong);
        layout.addView(iv_drag);
        iv_drag.setOnTouchListener(new DragTouchListener());
    }

    /**
     * Creates each layer only once, so calling it again keeps the existing layers. The map must be
     * a VtmEfbMap for the casts to work.
     */
    public void initLayers() {
        if (polygonLayer == null) {
            polygonLayer = new VtmEfbVectorLayer((VtmEfbMap) map);
        }
        if (markerLayer == null) {
            markerLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
        }
        if (labelLayer == null) {
            labelLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
        }
        if (zfEllipseLayer == null) {
            zfEllipseLayer = new VtmEfbVectorLayer((VtmEfbMap) map);
        }
        if (zfCircleLayer == null) {
            zfCircleLayer = new VtmEfbVectorLayer((VtmEfbMap) map);
        }
        if (lineLayer == null) {
            lineLayer = new VtmEfbVectorLayer((VtmEfbMap) map);
        }
        if (polygonMarkerLayer == null) {
            polygonMarkerLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
        }
    }

    /**
     * Moves the dragged ellipse or circle point along with the finger.
     */
    private class DragTouchListener implements View.OnTouchListener {
        /**
         * Maps the finger position 100 px higher to a map point so the moved point is not hidden
         * under the finger. The icon's corner is kept 50 px up and left of that point, the same
         * offset showDragIcon uses. Returning true keeps the touch stream on the icon.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (dragMode == 1) {
                moveEllipsePoint(map.fromScreenPoint(new PointF(event.getRawX(), event.getRawY() - 100.0F)), true);
            } else if (dragMode == 2) {
                moveCirclePoint(map.fromScreenPoint(new PointF(event.getRawX(), event.getRawY() - 100.0F)), true);
            }
            ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) iv_drag.getLayoutParams();
            params.setMargins((int) event.getRawX() - 50, (int) event.getRawY() - 150, 0, 0);
            iv_drag.setLayoutParams(params);
            return true;
        }
    }
}
