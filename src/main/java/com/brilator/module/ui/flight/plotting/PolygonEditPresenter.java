/*
 * Keeps one shared polygon that the user draws or edits on a map, and keeps its vertex list in
 * step with whichever host screen is bound. A host hands in its points through setPolygonPoints,
 * which rebuilds the vertex list, redraws the polygon with its area label and a distance label per
 * edge, and writes the points back to the host with syncPointsToHost. Tapping a vertex opens a
 * popup to delete or move it. Tapping an edge label, or choosing move, shows a drag handle over
 * the map layout; its touch events move a vertex or insert one on that edge, then redraw and sync
 * again. setupMapLayer or setupEditLayer must run first, since they bind the map, and each starts
 * by clearing whatever the previous host left.
 */
package com.brilator.module.ui.flight.plotting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import sorting.AreaTitleComparator;

import com.brilator.app.BaseApplication;
import com.brilator.beans.DrawMode;
import com.brilator.beans.LocationType;
import com.brilator.beans.PointBean;
import com.brilator.entities.Region;
import com.brilator.entities.daoutil.DBUtil;
import com.brilator.module.common.ProgressHelper;
import com.brilator.module.ui.meltano.FlightItemHolder;
import com.brilator.utils.AppLog;
import com.brilator.utils.AppSettings;
import com.brilator.utils.CoordinateUtils;
import com.brilator.utils.DensityUtils2;
import com.brilator.utils.GeoAreaCalculator;
import com.brilator.utils.PreferenceUtils;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.vtm.VtmEfbMapView;
import com.garsarel.org.oscim.drag.DragListener;
import com.garsarel.org.oscim.drag.Marker;
import com.garsarel.org.oscim.map.IDJMap;
import com.garsarel.org.oscim.map.model.MarkerOptions;
import com.garsarel.org.oscim.map.model.Polygon;
import com.garsarel.org.oscim.map.model.PolygonOptions;
import com.garsarel.utils.MapUtils;
import com.garsarel.utils.TopoUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.IntPredicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.flight2.AreaEditPresenter;
import app.flight2.TorneTiaPresenter;

/**
 * Single shared instance, reached through getInstance; all drawing state lives in its fields and
 * carries over between hosts until clearLayer resets it.
 */
public class PolygonEditPresenter implements DragListener {
    private final boolean enabled;
    /**
     * Marker the drag handle currently moves; set when the handle is shown and read on every
     * touch.
     */
    private Marker draggingMarker;
    /**
     * Handle view added over the map layout; null when no handle is shown.
     */
    private ImageView dragView;
    /**
     * Side length of the square drag handle in pixels, fixed at 50dp by the constructor.
     */
    private int dragSize;
    /**
     * Held weakly so the shared instance does not keep a detached layout or fragment alive.
     */
    private WeakReference<RelativeLayout> layoutRef;
    private WeakReference<FlightFragment> fragmentRef;
    private String logTag = "AreaEditPresenterUtil";
    /**
     * Distance labels, one per edge, keyed "firstId-secondId" in the order the edges were drawn;
     * redrawPolygon adds and prunes them.
     */
    private LinkedHashMap<String, Marker> edgeMarkers = new LinkedHashMap<>();
    /**
     * Both bitmaps are created lazily by their getters and recycled by clearLayer.
     */
    private Bitmap dragBitmap;
    /**
     * Reused for every redraw of the current polygon; its id is what removes the drawn shape from
     * the map.
     */
    private PolygonOptions polygonOptions;
    private Polygon polygon;
    private IDJMap map;
    private Bitmap centerPointBitmap;

    /**
     * Renders the edge-label icon 12dp high, with a width scaled to keep the drawable's aspect
     * ratio. For example, a 24x16 intrinsic drawable at 36px high comes out 36*24/16 = 54px wide,
     * rounded down by integer division.
     */
    private Bitmap createCenterPointBitmap() {


        Drawable drawable = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.mipmap.editline_yaundain);

        int height = ProgressHelper.instance.dpToPxInt(12);
        int width = (height * drawable.getIntrinsicWidth()) / drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * 拖动按钮
     */
    private Bitmap createDragBitmap() {
        // Same scaling as the edge-label icon but 18dp high; this bitmap is the icon of every
        // vertex marker.
        Drawable drawable = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.mipmap.editline_sanjiao);
        int height = DensityUtils2.dpToPxWithContext(BaseApplication.getAppContext(), 18);
        int width = (height * drawable.getIntrinsicWidth()) / drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    private Bitmap getCenterPointBitmap() {
        // Rebuilt on first use and after clearLayer has dropped it, so a recycled bitmap is never
        // handed out.
        if (centerPointBitmap == null || centerPointBitmap.isRecycled()) {
            centerPointBitmap = createCenterPointBitmap();
            AppLog.errorTagged(logTag, "getCenterPointBitmap: 新建 bitmap, hash=" + centerPointBitmap.hashCode());
        }
        return centerPointBitmap;
    }

    private Bitmap getDragBitmap() {
        if (dragBitmap == null || dragBitmap.isRecycled()) {
            dragBitmap = createDragBitmap();
            AppLog.errorTagged(logTag, "getDragBitmap: 新建 bitmap, hash=" + dragBitmap.hashCode());
        }
        return dragBitmap;
    }


    /**
     * Vertices in drawing order. Each MarkerOptions carries an id, title, position, icon and a
     * 1-based ordinal in iconDescription, and the list also feeds the polygon's own vertex
     * markers.
     */
    private List<MarkerOptions> polygonPoints;

    /**
     * At most one host is bound at a time, since both setup methods clear both hosts first.
     */
    private TorneTiaPresenter mapHost;
    private AreaEditPresenter editHost;

    /**
     * Starts with no host, no map and null polygonOptions, so a setup call must come before any
     * drawing.
     */
    public PolygonEditPresenter() {
        enabled = false;
        polygonPoints = new java.util.ArrayList<>();
        dragSize = ProgressHelper.instance.dpToPxInt(50);
    }

    /**
     * Returns the instance that the holder class creates lazily on the first call.
     */
    public static synchronized PolygonEditPresenter getInstance() {
        return SingletonHolder.instance;
    }

    private static final class SingletonHolder {
        static final PolygonEditPresenter instance = new PolygonEditPresenter();
    }

    /**
     * clearLayer runs while the previous map is still in the field, so the old polygon and labels
     * come off that map before the new host's map replaces it.
     */
    public void setupMapLayer(TorneTiaPresenter mapHost) {
        AppLog.errorTagged(logTag, "setupLayer(新增多边形) dragBitmap=" + describeBitmap(dragBitmap) + " centerPointBitmap=" + describeBitmap(centerPointBitmap));
        clearLayer();
        AppLog.errorTagged(logTag, "setupLayer(新增多边形) after clearLayer: dragBitmap=" + describeBitmap(dragBitmap) + " centerPointBitmap=" + describeBitmap(centerPointBitmap));
        polygonOptions = new PolygonOptions();
        this.mapHost = mapHost;
        map = mapHost.getDjMap();
        fragmentRef = new WeakReference<>(mapHost.getFragment());
    }


    /**
     * Same binding for the area-edit screen; the map and fragment come from the edit host instead.
     */
    public void setupEditLayer(AreaEditPresenter editHost) {
        AppLog.errorTagged(logTag, "setupLayer(编辑多边形) dragBitmap=" + describeBitmap(dragBitmap) + " centerPointBitmap=" + describeBitmap(centerPointBitmap));
        clearLayer();
        AppLog.errorTagged(logTag, "setupLayer(编辑多边形) after clearLayer: dragBitmap=" + describeBitmap(dragBitmap) + " centerPointBitmap=" + describeBitmap(centerPointBitmap));
        polygonOptions = new PolygonOptions();
        this.editHost = editHost;
        map = editHost.getIdjMap();
        fragmentRef = new WeakReference<>(editHost.getFragment());
    }

    /**
     * Used only for log lines.
     */
    private String describeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return "null";
        }
        return "hash=" + bitmap.hashCode() + ",recycled=" + bitmap.isRecycled();
    }

    private Marker getDraggingMarker() {
        return draggingMarker;
    }

    private void setDraggingMarker(Marker derivativeOverlay) {
        this.draggingMarker = derivativeOverlay;
    }

    /**
     * Redraws only when the fragment is still alive, a setup has run, and the fragment is in
     * either region-drawing mode (new or edit); in any other mode nothing happens.
     */
    public void redrawIfRegion() {
        FlightFragment frag = (fragmentRef != null) ? fragmentRef.get() : null;
        if (frag != null && polygonOptions != null &&
                (frag.getDrawMode() == DrawMode.REGION || frag.getDrawMode() == DrawMode.EDIT_REGION)) {
            redrawPolygon();
        }
    }

    /**
     * Reapplies the fill and stroke settings from preferences and re-adds the polygon, under the
     * same fragment and mode conditions as redrawIfRegion. It rebuilds neither the edge labels nor
     * the vertex list.
     */
    public void restyleForFragment() {
        FlightFragment frag = (fragmentRef != null) ? fragmentRef.get() : null;
        if (frag != null && polygonOptions != null &&
                (frag.getDrawMode() == DrawMode.REGION || frag.getDrawMode() == DrawMode.EDIT_REGION)) {
            polygonOptions
                    .fillAlpha(PreferenceUtils.getPref("fillAlpha", 0.0f))
                    .fillColor(PreferenceUtils.getPref("fillColor", Color.BLUE))
                    .strokeColor(PreferenceUtils.getPref("fillColor", Color.BLUE))
                    .strokeWidth(PreferenceUtils.getPref("fillWidth", 0.1f));
            if (map != null && polygonOptions.getId() != null) {
                map.removeVectorById(polygonOptions.getId());
            }
            polygon = map.addPolygon(polygonOptions);
        }
    }

    /**
     * A point typed into TorneTiaPresenter's dialog: the vertex with this id goes at the polygon's
     * end unless syncPointList already drew it, and the polygon is redrawn.
     */
    public void addPointMarker(Context context, VtmEfbMapView mapView, String id, EfbLatLngPoint point) {
        // The duplicate check compares ids, so adding the same id twice leaves one vertex; a null
        // point is ignored.
        if (point == null || IntStream.range(0, polygonPoints.size()).anyMatch(i -> hasIdAt(id, i))) return;
        // An empty id gets a generated one. The ordinal is the list size plus one, so the fourth
        // point gets "4". Unlike setPolygonPoints, this sets no title and does not push the points
        // back to the host.
        polygonPoints.add(new MarkerOptions().id(TextUtils.isEmpty(id) ? MapUtils.UUIDGenerator() : id).position(point).draggable(false).bitmap(getDragBitmap()).iconDescription(String.valueOf(polygonPoints.size() + 1)));
        polygon = redrawPolygon();
    }

    /**
     * Keeps the current polygon id, since a null id is skipped below.
     */
    public void setPoints(List<PointBean> points) {
        setPolygonPoints(points, null);
    }


    public void setPolygonPoints(List<PointBean> polygonPoints, String polygonId) {
        try {
            // Empty or null input clears the drawn shape, the vertices and the edge labels, then
            // pushes the empty list to the host.
            if (polygonPoints == null || polygonPoints.isEmpty()) {
                if (map != null) {
                    map.removeVectorById(polygonOptions.getId());
                }
                this.polygonPoints.clear();
                this.polygon = null;
                removeEdgeMarkers();
                syncPointsToHost();
                return;
            }

            // A non-empty id renames the polygon, which takes effect at the next redraw.
            if (!TextUtils.isEmpty(polygonId))
                polygonOptions.id(polygonId);


            // Automatic names continue from the database row counter. Names that are empty or of
            // the form A followed by digits are renumbered in list order; other names are kept.
            // For example, with a counter of 5, the names "A1", "Tower" and "" become "A6",
            // "Tower" and "A7".
            int index = DBUtil.getRegionPointDataBaseRowId();
            this.polygonPoints.clear();
            for (int i = 0; i < polygonPoints.size(); i++) {
                PointBean pointBean = polygonPoints.get(i);

                String pointName = pointBean.getName();

                if (TextUtils.isEmpty(pointBean.getName()) || Pattern.compile("^A[0-9]*$").matcher(pointBean.getName()).matches())
                    pointName = "A" + (++index);

                EfbLatLngPoint point = new EfbLatLngPoint(pointBean.getLatitude(), pointBean.getLongitude());

                // Ids from the beans are kept so that later edits can be matched back to the
                // host's beans; missing ids are generated.
                this.polygonPoints.add(new MarkerOptions().id(TextUtils.isEmpty(pointBean.getId()) ? MapUtils.UUIDGenerator() : pointBean.getId()).title(pointName).position(point).draggable(false).bitmap(getDragBitmap()).iconDescription(String.valueOf(i + 1)));

            }
            AppLog.errorTagged(logTag, "updatePolygon: polygonPoints.size=" + this.polygonPoints.size() + " dragBitmap=" + describeBitmap(dragBitmap));
            polygon = redrawPolygon();
            AppLog.errorTagged(logTag, "updatePolygon: polygon=" + (polygon == null ? "null" : "non-null"));

            syncPointsToHost();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts each vertex back into a PointBean, formatting the location according to
     * AppSettings.locationUnit; for the edit host each bean keeps the remark of the host's bean
     * with the same id. The host's own list is cleared and refilled in place, so any reference
     * the host holds sees the new points. The map host wins when both hosts are set, but each
     * setup method clears both before binding one.
     */
    public void syncPointsToHost() {
        // 同步数据到宿主
        List<PointBean> result = polygonPoints.stream().map(m -> {
            PointBean pointBean = new PointBean();
            pointBean.setId(m.getId());
            pointBean.setName(m.getTitle());
            pointBean.setLatitude(m.getPosition().lat);
            pointBean.setLongitude(m.getPosition().lng);

            // Location text is DMS, degree-minute or plain decimal according to the global unit
            // setting, with latitude and longitude joined by a comma.
            if (AppSettings.locationUnit == LocationType.DEGRESS_AND_SECONDS)
                pointBean.setLocation(CoordinateUtils.formatDms(m.getPosition().lat) + "," + CoordinateUtils.formatDms(m.getPosition().lng));
            else if (AppSettings.locationUnit == LocationType.DEGRESS)
                pointBean.setLocation(CoordinateUtils.formatDegMin(m.getPosition().lat) + "," + CoordinateUtils.formatDegMin(m.getPosition().lng));
            else
                pointBean.setLocation(CoordinateUtils.formatLatLng(m.getPosition().lat, m.getPosition().lng));

            return pointBean;
        }).collect(Collectors.toList());

        if (mapHost != null && mapHost.getController() != null) {
            List<PointBean> polygonBeans = mapHost.getPolygonPoints();
            polygonBeans.clear();
            polygonBeans.addAll(result);
            mapHost.getController().setPoints(polygonBeans);
            mapHost.getController().enable();
        } else if (editHost != null && editHost.getDrawController() != null) {
            List<PointBean> polygonPointList = editHost.getPolygonPointList();
            // Remarks are copied before the list is cleared on the next line, since after that the
            // host's old beans are no longer in the list.
            result.forEach(b -> polygonPointList.stream().filter(o -> Objects.equals(o.getId(), b.getId())).findFirst().ifPresent(o -> b.setRemake(o.getRemake())));
            polygonPointList.clear();
            polygonPointList.addAll(result);
            editHost.getDrawController().setHistory(polygonPointList);
            editHost.getDrawController().showOverlay();
        }
    }

    /**
     * Rebuilds the whole drawing from polygonPoints. It restyles from preferences, adds the
     * vertices and a centre label, re-adds the polygon, then reconciles the edge labels. It
     * returns the new polygon and also stores it in the field.
     */
    private Polygon redrawPolygon() {
        List<EfbLatLngPoint> allPoints = polygonPoints.stream().map(MarkerOptions::getPosition).collect(Collectors.toList());
        AppLog.errorTagged(logTag, "updatePolygonByOptions: djMap=" + (map == null ? "null" : "non-null") + " pointsCount=" + polygonPoints.size() + " dragBitmap=" + describeBitmap(dragBitmap) + " polygonOptionsId=" + polygonOptions.getId());
        // The previous shape is removed by id first, so each redraw replaces the shape instead of
        // adding a second one.
        if (map != null && polygonOptions.getId() != null) {
            map.removeVectorById(polygonOptions.getId());
        }
        polygonOptions
                .fillAlpha(PreferenceUtils.getPref("fillAlpha", 0.0f))
                .fillColor(PreferenceUtils.getPref("fillColor", Color.BLUE))
                .strokeColor(PreferenceUtils.getPref("fillColor", Color.BLUE))
                .strokeWidth(PreferenceUtils.getPref("fillWidth", 0.1f))
                .addAll(polygonPoints).setPointMarkerVisible(true)
                .setCenterMarkerVisible(true)
                .setCenterMarkerOptions(new MarkerOptions().symbolColor(Color.TRANSPARENT)
                        .position(CoordinateUtils.centroid(allPoints))
                        .title(CoordinateUtils.formatArea(GeoAreaCalculator.calculateArea(allPoints))));

        polygon = map.addPolygon(polygonOptions);
        AppLog.errorTagged(logTag, "updatePolygonByOptions: addPolygon 返回 polygon=" + (polygon == null ? "null" : "non-null"));
        // Edges follow list order and close back to the first vertex, so a, b and c give "a-b",
        // "b-c" and "c-a". With two vertices the closing edge would repeat the same segment, so
        // the loop stops after "a-b". One vertex or none means no edges.
        if (polygonPoints.size() > 1) {
            List<String> edgeIds = new ArrayList<>();
            //加一段线
            for (int i = 0; i < polygonPoints.size(); i++) {
                if (i == polygonPoints.size() - 1 && polygonPoints.size() == 2)
                    break;

                MarkerOptions point1 = null, point2 = null;

                if (i == polygonPoints.size() - 1) {
                    point1 = polygonPoints.get(i);
                    point2 = polygonPoints.get(0);
                } else {
                    point1 = polygonPoints.get(i);
                    point2 = polygonPoints.get(i + 1);
                }

                String id = point1.getId() + "-" + point2.getId();
                edgeIds.add(id);
                // The label text is the distance divided by 1000 and then formatted. The label
                // sits at the plain average of the two ends' latitudes and longitudes, so (10, 20)
                // and (12, 24) give (11, 22).
                double distance = TopoUtils.distance(point1.getPosition(), point2.getPosition());
                EfbLatLngPoint latLngPoint = new EfbLatLngPoint((point1.getPosition().lat + point2.getPosition().lat) / 2, (point1.getPosition().lng + point2.getPosition().lng) / 2);
                Marker marker = map.addMarkerWithVectorLayer(new MarkerOptions()
                        .id(id)
                        .position(latLngPoint)
                        .draggable(false)
                        .title(CoordinateUtils.formatDistance(distance / 1000))
                        .bitmap(getCenterPointBitmap()));
                // A marker the map fails to create is not recorded, so it is never pruned or
                // removed later.
                if (marker != null) {
                    edgeMarkers.put(id, marker);
                }
            }
            // 删除多余的标签
            Iterator<Map.Entry<String, Marker>> iterator = edgeMarkers.entrySet().iterator();
            // Labels whose edge no longer exists, such as "a-c" after a vertex is inserted between
            // a and c, are taken off the map and out of the field.
            while (iterator.hasNext()) {
                Map.Entry<String, Marker> entry = iterator.next();

                if (!edgeIds.contains(entry.getKey())) {
                    map.removeWithVectorLayer(entry.getValue());
                    iterator.remove();  // 使用迭代器的remove方法删除当前元素
                }
            }

        } else {
            removeEdgeMarkers();
        }
        return polygon;
    }

    /**
     * The labels can only be removed through the map; without one, the entries stay in the field.
     */
    private void removeEdgeMarkers() {
        if (map == null)
            return;
        if (edgeMarkers.size() > 0) {
            for (Marker marker : edgeMarkers.values()) {
                map.removeWithVectorLayer(marker);
            }
            edgeMarkers.clear();
        }
    }

    /**
     * An edge id goes straight to the drag handle with no popup; a vertex id opens the edit popup
     * at the given screen point. Returns false for an empty id, for an id matching neither, and
     * for a vertex whose marker is not on the map's marker layer.
     */
    public boolean showEditPopupForId(Context context, RelativeLayout layout, String markerId, PointF position) {
        if (TextUtils.isEmpty(markerId))
            return false;
        if (edgeMarkers.containsKey(markerId)) {
            showDragHandle(context, edgeMarkers.get(markerId), layout);
        } else {
            MarkerOptions markerOptions = polygonPoints.stream().filter(m -> matchesId(markerId, m)).findFirst().orElse(null);
            if (markerOptions != null) {
                Marker marker = map.getLayerManager().getMarkerLayer().getMarker(markerId);
                if (marker != null) {
                    showEditPopup(context, marker, layout, position);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Converts the geographic point to screen coordinates and delegates; nothing happens without a
     * context, a layout or a map.
     */
    public void showEditPopupAt(Context context, RelativeLayout layout, String markerId, EfbLatLngPoint point) {
        if (context == null || layout == null || map == null)
            return;
        showEditPopupForId(context, layout, markerId, map.toScreenPoint(point));
    }

    /**
     * The popup offers delete or move for one vertex and dismisses itself after either choice.
     */
    private void showEditPopup(Context context, final Marker derivativeOverlay, RelativeLayout layout, PointF point) {
        LineEditPopup lineDrawPopup = new LineEditPopup(context, false, true);
        lineDrawPopup.setClickListener(new LineEditPopup.ClickListener() {
            @Override
            public void onItemClick(LineEditPopup.ClickItem clickItem) {
                if (clickItem == LineEditPopup.ClickItem.Delete) {
                    // Deletion goes through the bound host, which owns the point list; the index
                    // is found by matching the marker's id against the host's beans.
                    if (mapHost != null) {

                        int index = IntStream.range(0, mapHost.getPolygonPoints().size())
                                .filter(i -> Objects.equals(mapHost.getPolygonPoints().get(i).getId(), derivativeOverlay.getId()))
                                .findFirst().orElse(-1);

                        mapHost.removePolygonPoint(index);
                    } else if (editHost != null) {
                        int index = IntStream.range(0, editHost.getPolygonPointList().size())
                                .filter(i -> Objects.equals(editHost.getPolygonPointList().get(i).getId(), derivativeOverlay.getId()))
                                .findFirst().orElse(-1);

                        editHost.removePolygonPointAt(index);
                    }

                } else {
                    // Any other choice moves the vertex: its marker is fetched again from the
                    // marker layer and the drag handle is shown beside it.
                    MarkerOptions markerOptions = polygonPoints.stream().filter(m -> Objects.equals(m.getId(), derivativeOverlay.getId())).findFirst().orElse(null);

                    if (markerOptions != null) {
                        Marker marker = map.getLayerManager().getMarkerLayer().getMarker(derivativeOverlay.getId());
                        showDragHandle(context, marker, layout);
                    }
                }
                lineDrawPopup.dismiss();

            }
        });

        // Placed 8dp right of and 8dp above the tap point.
        lineDrawPopup.showAtLocation(layout, Gravity.NO_GRAVITY, (int) point.x + ProgressHelper.instance.dpToPxInt(8), (int) point.y - ProgressHelper.instance.dpToPxInt(8));
    }

    /**
     * Shows the square handle to the right of the marker. Nothing is shown for a null marker, or
     * for a marker without options or a position.
     */
    private void showDragHandle(Context context, Marker derivativeOverlay, RelativeLayout layout) {
        if (derivativeOverlay == null)
            return;
        // 显示拖动点
        this.layoutRef = new WeakReference<>(layout);
        // A handle that is already showing is detached and reused, keeping its touch listener;
        // only the dragging marker changes, and the listener reads that on each touch. A new
        // handle gets a listener that records the marker.
        if (this.dragView != null) {
            layout.removeView(this.dragView);
            setDraggingMarker(derivativeOverlay);
        } else {
            this.dragView = new ImageView(context);

            this.dragView.setOnTouchListener(new DragTouchListener(map, derivativeOverlay));
        }
        EfbLatLngPoint latLngPoint = null;
        String markerTitle = null;
        if (derivativeOverlay.getMarkerOptions() != null) {
            latLngPoint = derivativeOverlay.getMarkerOptions().getPosition();
        }
        if (derivativeOverlay.getMarkerOptions() != null) {
            markerTitle = derivativeOverlay.getMarkerOptions().getTitle();
        }
        if (latLngPoint == null) {
            return;
        }
        PointF point = map.toScreenPoint(latLngPoint);

        // RelativeLayout params are needed because the touch listener repositions the handle only
        // when its params are of that type.
        ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(dragSize, dragSize);
        // The left edge sits 10dp right of the marker, and the handle is centred on the marker
        // vertically. For example, a marker at (200, 300) with a 150px handle and 10dp = 30px puts
        // the top-left corner at (230, 225).
        layoutParams.setMargins((int) point.x + ProgressHelper.instance.dpToPxInt(10), (int) point.y - dragSize / 2, 0, 0);
        this.dragView.setLayoutParams(layoutParams);
        this.dragView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.dragView.setImageResource(R.mipmap.routepoint_drag);
        layout.addView(this.dragView);
    }

    /**
     * Returns true only when a handle was showing. The view reference is dropped even if the
     * layout has already been collected.
     */
    public boolean clearDragHandle() {
        if (this.dragView != null) {
            this.dragView.setOnTouchListener(null);
            ViewGroup viewGroup = this.layoutRef == null ? null : this.layoutRef.get();
            if (viewGroup != null) {
                viewGroup.removeView(this.dragView);
                this.layoutRef.clear();
                this.layoutRef = null;
            }
            this.dragView = null;
            this.draggingMarker = null;

            return true;
        }
        return false;
    }

    /**
     * Resets everything except the map field and the fragment reference. It unbinds the hosts,
     * takes the polygon, the labels and the marker listener off the map, and empties the vertex
     * list.
     */
    public void clearLayer() {
        AppLog.errorTagged(logTag, "clearLayer: 开始, dragBitmap=" + describeBitmap(dragBitmap) + " centerPointBitmap=" + describeBitmap(centerPointBitmap));
        mapHost = null;
        editHost = null;

        // 清除边标签
        removeEdgeMarkers();

        // 清除点标签
        if (map != null) {
            map.removeVectorById(polygonOptions.getId());
            map.removeOnMarkerListener(this);
        }
        // A new options object, so the old id, style and vertices are not carried over to the next
        // polygon.
        polygonOptions = new PolygonOptions();
        polygonPoints.clear();
        polygon = null;
        // Recycled bitmaps are set to null so the getters build new ones on the next draw.
        if (dragBitmap != null) {
            dragBitmap.recycle();
            dragBitmap = null;
        }
        if (centerPointBitmap != null) {
            centerPointBitmap.recycle();
            centerPointBitmap = null;
        }

        // Runs last; the handle is removed from its layout, not from the map.
        clearDragHandle();
        AppLog.errorTagged(logTag, "clearLayer: 结束, dragBitmap=" + describeBitmap(dragBitmap) + " centerPointBitmap=" + describeBitmap(centerPointBitmap));
    }

    /**
     * Saving is delegated to the shared flight item holder.
     */
    public void onRegionSelected(Region region) {
        FlightItemHolder.getInstance().saveRegion(region);
    }

    @Override
    public void actionDown(org.oscim.event.MotionEvent e, Marker derivativeOverlay, EfbLatLngPoint point) {

    }

    @Override
    public void actionUp(org.oscim.event.MotionEvent e, Marker derivativeOverlay, EfbLatLngPoint point) {

    }

    @Override
    public void actionDrag(org.oscim.event.MotionEvent e, Marker derivativeOverlay, EfbLatLngPoint point) {

    }

    @Override
    public void actionTap(org.oscim.event.MotionEvent e, Marker derivativeOverlay, EfbLatLngPoint point) {

    }

    /**
     * Null-safe comparison, unlike hasIdAt, which calls equals on the stored id.
     */
    private static boolean matchesId(String id, MarkerOptions markerOptions) {
        return Objects.equals(markerOptions.getId(), id);
    }

    private boolean hasIdAt(String id, int index) {
        return this.polygonPoints.get(index).getId().equals(id);
    }


    /**
     * True for "A" followed by any digits, including a bare "A".
     */
    private static boolean isAreaTitle(MarkerOptions m) {
        return Pattern.compile("^A[0-9]*$").matcher(m.getTitle()).matches();
    }
    /**
     * Calls equals on the second argument's id.
     */
    private static boolean hasSameId(MarkerOptions first, MarkerOptions second) {
        return second.getId().equals(first.getId());
    }

    private static boolean isAreaTitleMatch(MarkerOptions markerOptions) {
        return Pattern.compile("^A[0-9]*$").matcher(markerOptions.getTitle()).matches();

    }



    /**
     * Applies one drag step, with the marker's id deciding the case. An empty id means a tap on
     * blank map and appends a new vertex. A vertex id moves that vertex. An edge id of the form
     * "firstId-secondId" inserts a vertex on that edge.
     */
    private void addPointAt(Marker derivativeOverlay, EfbLatLngPoint point) {
        String markeId = derivativeOverlay != null ? derivativeOverlay.getId() : null;
        if (TextUtils.isEmpty(markeId)) {
            // 点击在空白处
            int maxNum = polygonPoints.stream().filter(m -> isAreaTitleMatch(m)).map(m -> Integer.parseInt(m.getTitle().replace("A", ""))).max(Comparator.comparing(new AreaTitleComparator())).orElse(DBUtil.getRegionPointDataBaseRowId());
            // The new title is one above the highest A number in use, or one above the database
            // row counter when no title has that form.
            polygonPoints.add(new MarkerOptions().title("A" + (maxNum + 1)).position(point).draggable(false).bitmap(getDragBitmap()).iconDescription(String.valueOf(polygonPoints.size() + 1)));
            return;
        }

        // exitsIndex is -1 when no vertex has this id.
        int exitsIndex = IntStream.range(0, this.polygonPoints.size()).filter(i -> this.hasIdAt(markeId, i)).findFirst().orElse(-1);

        if (exitsIndex != -1) {
            // 点击在点标签上
            this.polygonPoints.get(exitsIndex).position(point);

        } else {
            int addIndex = -1;

            // Inner edges are searched first. Index i is where the edge from vertex i-1 to vertex
            // i ends, so inserting at i places the new point between them. For example, a, b and c
            // with edge "b-c" give i = 2 and the order a, b, new, c.
            if (polygonPoints.size() > 1) {
                addIndex = IntStream.range(0, this.polygonPoints.size()).filter(new IntPredicate() {
                    @Override
                    public boolean test(int i) {
                        if (i == 0)
                            return false;
                        return (polygonPoints.get(i - 1).getId() + "-" + polygonPoints.get(i).getId()).equals(markeId);
                    }
                }).findFirst().orElse(-1);

                // Only the closing edge "lastId-firstId" remains, and it appends at the end. Two
                // vertices have no closing edge label, so nothing is inserted.
                if (addIndex == -1) {
                    if (polygonPoints.size() == 2)
                        return;

                    if (markeId.equals(polygonPoints.get(polygonPoints.size() - 1).getId() + "-" + polygonPoints.get(0).getId()))
                        addIndex = this.polygonPoints.size();
                }
            }
            if (addIndex == -1)
                return;

            // A temporary title; the renumbering loop below replaces it.
            int maxNum = polygonPoints.stream().filter(m -> isAreaTitle(m)).map(new Function<MarkerOptions, Integer>() {
                @Override
                public Integer apply(MarkerOptions markerOptions) {
                    return Integer.parseInt(markerOptions.getTitle().replace("A", ""));
                }
            }).max(Comparator.comparing(new AreaTitleComparator())).orElse(DBUtil.getRegionPointDataBaseRowId());

            // 点击在线上
            MarkerOptions newPoint = new MarkerOptions().title("A" + maxNum).position(point).draggable(false).bitmap(getDragBitmap()).iconDescription(String.valueOf(polygonPoints.size() + 1));

            // An index equal to the list size means the closing edge, so the point goes last.
            if (addIndex == this.polygonPoints.size()) {
                this.polygonPoints.add(newPoint);
            } else {
                this.polygonPoints.add(addIndex, newPoint);
            }

            // 插入新点会导致其他点的序号变更
            int titleNumber = DBUtil.getRegionPointDataBaseRowId();
            // Every A-form title is renumbered from the row counter in list order, and every
            // ordinal is reset to the position plus one. For example, with a counter of 3,
            // existing titles A4, A5, A6 and an inserted "A6" after A5 give A4, A5, A6, A7.
            for (int i = 0; i < this.polygonPoints.size(); i++) {

                MarkerOptions m = this.polygonPoints.get(i);
                if (Pattern.compile("^A[0-9]*$").matcher(m.getTitle()).matches())
                    m.title("A" + (++titleNumber)).iconDescription(String.valueOf(i + 1));
                else
                    m.iconDescription(String.valueOf(i + 1));
            }
            // 更新
            MarkerOptions newMarkerOption = this.polygonPoints.stream().filter(m -> hasSameId(newPoint, m)).findFirst().orElse(null);
            // When the inserted vertex is found by id, the touched marker takes its options and
            // the map refreshes that marker.
            if (newMarkerOption != null) {
                derivativeOverlay.updateMarkerOptions(newMarkerOption);
                map.updateMarker(derivativeOverlay);
            }
        }
    }

    /**
     * 多边形
     */
    private class DragTouchListener implements View.OnTouchListener {
        /**
         * Held weakly so that a map released by its host makes the listener stop handling touches.
         */
        private WeakReference<IDJMap> mapRef;

        public DragTouchListener(IDJMap map, Marker derivativeOverlay) {
            this.mapRef = new WeakReference<>(map);
            // Records the marker in the outer presenter, where the touch handler reads it.
            setDraggingMarker(derivativeOverlay);
        }

        @Override
        public boolean onTouch(View view, android.view.MotionEvent motionEvent) {
            // Returning false when the map is gone lets the touch pass on.
            if (mapRef == null || mapRef.get() == null) {
                return false;
            }

            // Every touch action, not only moves, recentres the handle on the finger using raw
            // screen coordinates.
            ViewGroup.LayoutParams lp = dragView.getLayoutParams();
            if (lp instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) lp).setMargins((int) motionEvent.getRawX() - dragSize / 2, (int) motionEvent.getRawY() - dragSize / 2, 0, 0);
            }
            dragView.setLayoutParams(lp);
            // The map point is taken one handle width left of the finger, so the vertex follows
            // beside the handle rather than under it.
            EfbLatLngPoint point = mapRef.get().fromScreenPoint(new PointF(motionEvent.getRawX() - dragSize, motionEvent.getRawY()));
            onPointDragged(getDraggingMarker(), point);
            return true;
        }


    }

    /**
     * Runs for each touch event on the handle: it updates the vertex list, redraws, then pushes
     * the points to the host. A marker without an id is ignored, so the blank-map case of
     * addPointAt is not reached from here.
     */
    private void onPointDragged(Marker derivativeOverlay, EfbLatLngPoint point) {
        if (derivativeOverlay != null && !TextUtils.isEmpty(derivativeOverlay.getId())) {
            addPointAt(derivativeOverlay, point);
            redrawPolygon();
            syncPointsToHost();
        }
    }


    /**
     * Null until polygonOptions is first created by a setup call or by clearLayer.
     */
    public String getPolygonId() {
        return polygonOptions == null ? null : polygonOptions.getId();
    }
}
