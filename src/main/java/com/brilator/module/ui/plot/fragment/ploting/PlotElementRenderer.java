/*
 * Draws plotting shapes on the map from two sources, FlyElement records and chat Messages. Both
 * use the same type codes: 5 is a point, 6 and 7 are lines, 8 is a circle and 9 is a polygon.
 * Point markers go into a marker layer that the constructor creates, so it must run before any
 * draw call. Lines, circles and polygons are added through the IDJMap, and the renderer keeps them
 * in overlays, circles and polygons so clearAll can take them off again. A point's icon is found
 * by reading its icon string as an integer code and looking it up in PlotIconCatalog.
 */
package com.brilator.module.ui.plot.fragment.ploting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.brilator.module.ui.meltano.point.FlyElement;
import com.brilator.module.ui.plot.chat.entity.HistoryMessageEntity;
import com.brilator.module.ui.plot.fragment.bean.ElementPoint;
import com.brilator.module.ui.plot.fragment.bean.Message;
import com.brilator.module.ui.plot.fragment.bean.TaskItem;
import com.brilator.utils.ColorUtil;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbMap;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.vtm.VtmEfbMapView;
import com.garsarel.map.vtm.VtmEfbMarkerLayer;
import com.garsarel.org.oscim.map.IDJMap;
import com.garsarel.org.oscim.map.model.Circle;
import com.garsarel.org.oscim.map.model.CircleOptions;
import com.garsarel.org.oscim.map.model.MarkerOptions;
import com.garsarel.org.oscim.map.model.Polygon;
import com.garsarel.org.oscim.map.model.PolygonOptions;
import com.garsarel.org.oscim.map.model.Polyline;
import com.garsarel.org.oscim.map.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.MapIcon;

import app.databinding2.PlotingFragmentBinding;

public class PlotElementRenderer {
     private IDJMap map;
     private PlotingFragment fragment;
     private Polyline polyline;
     private PlotingFragmentBinding presenter;
     private EfbMap efbMap;
     private VtmEfbMarkerLayer markerLayer;
     VtmEfbMapView mapView;
     private TaskItem currentTask;

     /**
      * Keyed by overlay id, so drawing a second overlay with the same id replaces the entry. Only
      * polylines are put here by the draw methods.
      */
     private LinkedHashMap<String, Object> overlays = new LinkedHashMap<>();
     /**
      * Every circle drawn is added here so clearAll can remove it from the map.
      */
     private List<Circle> circles = new ArrayList<>();
     /**
      * Every polygon drawn is added here so clearAll can remove it from the map.
      */
     private List<Polygon> polygons = new ArrayList<>();
     /**
      * Holds the marker layer under the key "marker".
      */
     private HashMap<String,Object> layerMap = new HashMap<>();

    /**
     * Replaced for every point marker built, so it holds the options of the most recent one.
     */
    private MarkerOptions lastMarkerOptions;

    /**
     * The fragment is cast to PlotingFragment, so passing any other Fragment throws
     * ClassCastException. Its resources are used to decode every marker bitmap.
     */
    public PlotElementRenderer(Fragment fragment,PlotingFragmentBinding presenter, IDJMap map, EfbMap efbMap,VtmEfbMapView mapView) {
        this.fragment = (PlotingFragment) fragment;
        this.presenter = presenter;
        this.map = map;
        this.efbMap = efbMap;
        this.mapView = mapView;
        initLayer();
    }

    private void initLayer() {
        // 创建自定义图层(用于业务覆盖物管理,如标注，标绘等)
        this.markerLayer = map.createMarkerLayer();
        // Adds the new layer to the EfbMap so that markers added to it later are drawn.
        this.efbMap.addLayer(this.markerLayer);
        layerMap.put("marker", this.markerLayer);
        setupListeners();
    }

    private void setupListeners() {
    }

    /**
     * Removes the map's markers and the marker layer's contents, with update() redrawing the
     * emptied layer. It then removes tracked polylines, circles and polygons and empties the
     * bookkeeping. clearOverlays must run before overlays.clear(), because it walks that map to
     * find the polylines to remove.
     */
    public void clearAll() {
        map.clearMarkers();
        markerLayer.clear();
        markerLayer.update();
        clearOverlays();
        for (Circle circle : circles) {
            map.removeCirCle(circle);
        }
        for (Polygon polygon : polygons) {
            map.removePolygon(polygon);
        }
        circles.clear();
        polygons.clear();
        overlays.clear();
    }

    /**
     * A marker entry clears all of the map's markers, not only that one, while a polyline entry
     * removes just that polyline. Entries of any other type are skipped.
     */
    private void clearOverlays() {
        for (Map.Entry<String, Object> stringObjectEntry : overlays.entrySet()) {
            if (stringObjectEntry.getValue() instanceof EfbMarker) {
                map.clearMarkers();
            } else if (stringObjectEntry.getValue() instanceof Polyline) {
                map.removePolyline((Polyline) stringObjectEntry.getValue());
            }
        }
    }

    /**
     * A null element is ignored, and a graphicType outside 5 to 9 draws nothing. The element's
     * color is changed in place from "0x" to "#" form, for example "0xFF0000" becomes "#FF0000".
     * This lets Color.parseColor accept it. A color it still cannot parse throws
     * IllegalArgumentException, which is not caught here.
     */
    public void drawFlyElement(FlyElement flyElement, int graphicType) {
        if (flyElement == null) {
            return;
        }
        switch (graphicType) {
            case 5: //点要素
                // -1 means "no icon", which gives a null marker bitmap. It is reset after each
                // point so that a point with no icon code does not inherit the previous point's
                // icon.
                int resId = -1;
                List<MapIcon> mapIcons = PlotIconCatalog.getAllIcons();
                for (FlyElement.ElementPoint elementPoint : flyElement.elementPoints) {  
                    if (!TextUtils.isEmpty(elementPoint.icon)) {  
                        for (MapIcon mapIcon : mapIcons) {
                            // Integer.parseInt throws NumberFormatException for a non-numeric
                            // icon. For example, icon "5" matches code 5 in the catalog, giving
                            // R.mipmap.icon_vor.
                            if (mapIcon.getCode() == Integer.parseInt(elementPoint.icon)) {
                                resId = mapIcon.getIconRes();
                                break;
                            }
                        }
                    }
                    // After the first pass the color has no "0x" left, so repeating this for each
                    // point changes nothing more.
                    flyElement.color = flyElement.color.replace("0x", "#");
                    // Every point of the element gets the same marker id, flyElement.id.
                    lastMarkerOptions = new MarkerOptions()
                            .id(flyElement.id)
                            .title(elementPoint.name)
                            .bitmap(resId == -1 ? null : BitmapFactory.decodeResource(fragment.getResources(), resId))
                            .textColor(Color.parseColor(flyElement.color))
                            .position(new EfbLatLngPoint(elementPoint.lat, elementPoint.lng));
                    markerLayer.add(lastMarkerOptions);
                    resId = -1;
                    LogUtils.i("初始化添加地图数据", elementPoint.name + "/" + flyElement.id);
                }
                break;
            case 6: //线
            case 7:
                // Each vertex becomes a marker option: type 6 uses the line_dot bitmap and type 7
                // uses the toum bitmap.
                List<MarkerOptions> markerList = new ArrayList<>();
                for (FlyElement.ElementPoint elementPoint : flyElement.elementPoints) {
                    flyElement.color = flyElement.color.replace("0x", "#");
                    MarkerOptions location = new MarkerOptions()
                            .position(new EfbLatLngPoint(elementPoint.lat, elementPoint.lng))
                            .textColor(Color.parseColor(flyElement.color))
                            .title(elementPoint.name);
                    if (graphicType == 6) {
                        location.bitmap(BitmapFactory.decodeResource(fragment.getResources(), R.mipmap.line_dot));
                    } else {
                        location.bitmap(BitmapFactory.decodeResource(fragment.getResources(), R.mipmap.toum));
                    }
                    markerList.add(location);
                }
                // Width falls back to 3 when lineWidth is empty; "2.5" gives 2.5f. The polyline
                // field is overwritten, so it holds only the latest line drawn.
                polyline = map.addPolyline(new PolylineOptions().setPoints(markerList).id(flyElement.id)
                        .color(Color.parseColor(flyElement.color)).width(
                                !TextUtils.isEmpty(flyElement.lineWidth) ? Float.parseFloat(flyElement.lineWidth) : 3));
                // Recorded under its id so that clearAll can remove it later.
                overlays.put(polyline.getId(), polyline);
                final Polyline drawnPolyline = polyline;
                // new Handler() posts to the calling thread's Looper, so this must run on a thread
                // that has one. After 5000 ms, vertex markers are switched on. The runnable acts
                // on the polyline drawn by this call.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // An exception in the delayed update is printed and swallowed, so the
                        // caller never sees it.
                        try {
                            drawnPolyline.getOptions().setMarkerVisible(true);
                            map.updatePolyline(drawnPolyline);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 5000);
                break;
            case 8: //圆要素
                if (!TextUtils.isEmpty(flyElement.opacity)) {
                    Float.valueOf(flyElement.opacity);
                }
                String fillColor = flyElement.fillColor;
                for (FlyElement.ElementPoint elementPoint :
                        flyElement.elementPoints) {
                    flyElement.color = flyElement.color.replace("0x", "#");
                    // The radius is divided by 1000 before radiusKM, so it is read as metres: 2500
                    // gives 2.5 km. One circle is added per element point, all sharing
                    // flyElement.id. The fill alpha is fixed at 0.1.
                    Circle circle = map.addCircle(new CircleOptions().radiusKM(flyElement.radius / 1000f)
                            .id(flyElement.id)
                            .strokeColor(ColorUtil.parseColor(flyElement.color))
                            .strokeWidth(TextUtils.isEmpty(flyElement.lineWidth) ? 3 : Float.parseFloat(flyElement.lineWidth))
                            .fillColor(ColorUtil.parseColor(fillColor))
                            .fillAlpha(0.1f)
                            .centerMarkerVisible(true)
                            .centerMarkerOptions(new MarkerOptions().position(new EfbLatLngPoint(elementPoint.lat, elementPoint.lng)).title("圆心")));
                    circles.add(circle);
                }
                break;
            case 9: //多边形
                // Vertices follow the order of elementPoints, which sets the polygon outline.
                List<MarkerOptions> list1 = new ArrayList<>();
                for (FlyElement.ElementPoint elementPoint : flyElement.elementPoints) {
                    flyElement.color = flyElement.color.replace("0x", "#");
                    list1.add(new MarkerOptions().position(new EfbLatLngPoint(elementPoint.lat, elementPoint.lng))
                            .title(elementPoint.name)
                            .position(new EfbLatLngPoint(elementPoint.lat, elementPoint.lng))
                            .textColor(Color.parseColor(flyElement.color))
                            .bitmap(BitmapFactory.decodeResource(fragment.getResources(), R.mipmap.line_dot)));
                }
                // Unlike lines and circles, the polygon requires a numeric opacity: an empty or
                // non-numeric value makes Float.parseFloat throw. The opacity is scaled by 100 and
                // used for both fillAlpha and fillColor, so "0.3" gives 30.0.
                Polygon polygon = map.addPolygon(new PolygonOptions().addAll(list1).id(flyElement.id)
                        .setPointMarkerVisible(true)
                        .fillAlpha(ColorUtil.withAlpha(flyElement.fillColor, Float.parseFloat(flyElement.opacity) * 100))
                        .fillColor(ColorUtil.withAlpha(flyElement.fillColor, Float.parseFloat(flyElement.opacity) * 100))
                        .strokeColor(Color.parseColor(flyElement.color))
                        .strokeWidth(!TextUtils.isEmpty(flyElement.lineWidth) ? Float.parseFloat(flyElement.lineWidth) : 3));
                polygons.add(polygon);
                break;
        }

    }

    /**
     * The draw type comes from the first history entry whose id equals the message's msgId. If
     * none matches, the message keeps its own msgDetail. A selected message is drawn and an
     * unselected one is removed by its id. A null message is ignored, but messageList must not be
     * null.
     */
    public void drawMessage(Message message, List<HistoryMessageEntity> messageList) {
        if (message == null) {
            return;
        }
        for (HistoryMessageEntity historyMessageEntity : messageList) {
            // Matching uses getMsgId(), while the shapes drawn below use getId() as their map id.
            if (message.getMsgId().equals(historyMessageEntity.getId())) {
                message.setMsgDetail(historyMessageEntity.getMsgDetail());
                break;
            }
        }
        switch (message.getMsgDetail()) {
            case 5: //点
                // Only the point case is wrapped in a try. An unparseable color or icon code shows
                // the exception's message in a toast instead of propagating.
                try {
                    List<ElementPoint> elementPoints = message.getElementPoints();
                    // Returning here ends the call, and since nothing follows the switch this has
                    // the same effect as break.
                    if (elementPoints == null || elementPoints.isEmpty()) {
                        return;
                    }
                    if (message.isSelect()) {
                        // The icon is resolved once, from the first point, and then shared by
                        // every marker of the message.
                        Bitmap icon = loadIconBitmap(elementPoints);
                        for (ElementPoint elementPoint : elementPoints) {
                            lastMarkerOptions = new MarkerOptions()
                                    .id(message.getId())
                                    .title(message.getName())
                                    .textColor(Color.parseColor(message.getColor()))
                                    .position(new EfbLatLngPoint(elementPoint.getLat(), elementPoint.getLng()))
                                    .bitmap(icon);
                            markerLayer.add(lastMarkerOptions);
                        }
                    } else {
                        // All markers of the message share message.getId(), so this one call
                        // removes the whole point group.
                        markerLayer.remove(message.getId());
                    }
                    // The layer is redrawn after both adding and removing markers.
                    markerLayer.update();
                } catch (Exception e) {
                    ToastUtil.getDefault().showToast(e.getMessage());
                }
                break;
            case 6: //线
            case 7:
                // Same vertex building as in drawFlyElement, except that the color is read from
                // the message and is not rewritten.
                List<MarkerOptions> list = new ArrayList<>();
                List<ElementPoint> elementPoints = message.getElementPoints();
                if (elementPoints == null || elementPoints.isEmpty()) {
                    return;
                }
                if (message.isSelect()) {
                    for (ElementPoint elementPoint : elementPoints) {
                        MarkerOptions location = new MarkerOptions()
                                .position(new EfbLatLngPoint(elementPoint.getLat(), elementPoint.getLng()))
                                .textColor(Color.parseColor(message.getColor()))
                                .title(elementPoint.getName());
                        if (message.getMsgDetail() == 6) {
                            location.bitmap(BitmapFactory.decodeResource(fragment.getResources(), R.mipmap.line_dot));
                        } else {
                            location.bitmap(BitmapFactory.decodeResource(fragment.getResources(), R.mipmap.toum));
                        }
                        list.add(location);
                    }
                    // Width defaults to 3 when the message has no lineWidth. The line is recorded
                    // in overlays so clearAll can remove it.
                    polyline = map.addPolyline(new PolylineOptions().id(message.getId()).setPoints(list)
                            .color(Color.parseColor(message.getColor()))
                            .width(!TextUtils.isEmpty(message.getLineWidth()) ? Float.parseFloat(message.getLineWidth()) : 3));
                    overlays.put(polyline.getId(), polyline);
                    final Polyline drawnPolyline = polyline;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                drawnPolyline.getOptions().setMarkerVisible(true);
                                map.updatePolyline(drawnPolyline);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 5000);
                } else {
                    // Deselecting removes the map vector that carries the message id.
                    map.removeVectorById(message.getId());
                }
                break;
            case 8: //圆
                if (!TextUtils.isEmpty(message.getOpacity())) {
                    Float.valueOf(message.getOpacity());
                }
                String fillColor = message.getFillColor();
                List<ElementPoint> elementPoints8 = message.getElementPoints();
                if (elementPoints8 == null || elementPoints8.isEmpty()) {
                    return;
                }
                if (message.isSelect()) {
                    for (ElementPoint elementPoint : elementPoints8) {
                        // The radius is in metres, as for FlyElement circles: getRadius() / 1000f
                        // is passed as kilometres. One circle is drawn per point.
                        Circle circle = map.addCircle(new CircleOptions().radiusKM(message.getRadius() / 1000f)
                                .id(message.getId())
                                .strokeColor(ColorUtil.parseColor(message.getColor()))
                                .strokeWidth(TextUtils.isEmpty(message.getLineWidth()) ? 3 : Float.parseFloat(message.getLineWidth()))
                                .fillColor(ColorUtil.parseColor(fillColor))
                                .fillAlpha(0.1f)
                                .centerMarkerVisible(true)
                                .centerMarkerOptions(new MarkerOptions().position(new EfbLatLngPoint(elementPoint.getLat(), elementPoint.getLng())).title("圆心")));
                        circles.add(circle);
                    }
                } else {
                    map.removeVectorById(message.getId());
                }
                break;
            case 9: //多边形
                List<MarkerOptions> list1 = new ArrayList<>();
                List<ElementPoint> elementPoints9 = message.getElementPoints();
                if (elementPoints9 == null || elementPoints9.isEmpty()) {
                    return;
                }
                if (message.isSelect()) {
                    for (ElementPoint elementPoint : message.getElementPoints()) {
                        list1.add(new MarkerOptions().position(new EfbLatLngPoint(elementPoint.getLat(), elementPoint.getLng()))
                                .title(elementPoint.getName())
                                .textColor(Color.parseColor(message.getColor()))
                                .bitmap(BitmapFactory.decodeResource(fragment.getResources(), R.mipmap.line_dot)));
                    }
                    // Opacity must be a numeric string here, or Float.parseFloat throws. Unlike
                    // the point case, no try catches it.
                    Polygon polygon = map.addPolygon(new PolygonOptions().addAll(list1).id(message.getId())
                            .setPointMarkerVisible(true)
                            .fillAlpha(ColorUtil.withAlpha(message.getFillColor(), Float.parseFloat(message.getOpacity()) * 100))
                            .fillColor(ColorUtil.withAlpha(message.getFillColor(), Float.parseFloat(message.getOpacity()) * 100))
                            .strokeColor(Color.parseColor(message.getColor()))
                            .strokeWidth(!TextUtils.isEmpty(message.getLineWidth()) ? Float.parseFloat(message.getLineWidth()) : 3));
                    polygons.add(polygon);
                } else {
                    map.removeVectorById(message.getId());
                }
                break;
        }
    }

    /**
     * 加载图标Bitmap
     */
    private Bitmap loadIconBitmap(List<ElementPoint> elementPoints) {
        Bitmap icon = null;
        List<MapIcon> mapIcons = PlotIconCatalog.getAllIcons();
        if (!elementPoints.isEmpty() && !TextUtils.isEmpty(elementPoints.get(0).getIcon())) {  
            for (MapIcon mapIcon : mapIcons) {
                if (mapIcon.getCode() == Integer.parseInt(elementPoints.get(0).getIcon())) {
                    int resId = mapIcon.getIconRes();
                    icon = resId == -1 ? null : BitmapFactory.decodeResource(fragment.getResources(), resId);
                    break;
                }
            }
        }
        return icon;
    }

    private void reset() {
    }

    public void setTask(TaskItem task) {
        this.currentTask = task;
        reset();
    }
}
