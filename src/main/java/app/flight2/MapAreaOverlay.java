/*
 * Draws airspace areas from EventShowArea events as circles or polygons and tracks them by area
 * id, so each area is added once and can be removed singly or all together. show validates the
 * event, reads colours, alpha and a normalized line width, then dispatches by shape type. The add
 * methods build options, add the shape to the map, record it in overlays, and can move the map to
 * the shape's center. Removal uses map.removeVectorById with the same id, so the id given to the
 * options must match the overlays key.
 */
package app.flight2;

import android.graphics.Color;
import android.text.TextUtils;

import com.brilator.beans.PointBean;
import com.brilator.beans.event.EventShowArea;
import com.brilator.module.ui.flight.FlightLayerUtil;
import com.brilator.utils.CoordinateUtils;
import com.brilator.utils.Logger2;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbVector;
import com.garsarel.org.oscim.map.IDJMap;
import com.garsarel.org.oscim.map.model.Circle;
import com.garsarel.org.oscim.map.model.CircleOptions;
import com.garsarel.org.oscim.map.model.MarkerOptions;
import com.garsarel.org.oscim.map.model.Polygon;
import com.garsarel.org.oscim.map.model.PolygonOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 *
 * @Description:
 *   地图区域覆盖层
 */
public class MapAreaOverlay {

    /** key: id, value: EfbVector*/
    private final LinkedHashMap<String, EfbVector> overlays = new LinkedHashMap<>();
    private final IDJMap map;

    public MapAreaOverlay(IDJMap map2) {
        this.map = map2;
    }

    /**
     * 添加一个多边形到地图上
     * @param title markerItem title
     * @param pointBeanList 多边形点列表
     * @param areaId 区域id
     * @param lineColor 线颜色
     * @param fillColor 填充颜色
     * @param fillAlpha 填充透明度
     * @param lineWidth 线宽
     * @param isPosition 是否定位到该点
     */
    private void addPolygon(String title, List<PointBean> pointBeanList, String areaId,
                            int lineColor, int fillColor, float fillAlpha, float lineWidth, boolean isPosition) {

        // Points are converted once for the centroid, which is used as the center label position
        // and the optional recentring target, and again below as vertex markers; both keep the
        // input order.
        final List<EfbLatLngPoint> list = pointBeanList.stream().map(MapAreaOverlay::toLatLng).collect(Collectors.toList());
        EfbLatLngPoint centroid = CoordinateUtils.centroid(list); // polygon 的中心点
        List<MarkerOptions> points = new ArrayList<>();
        for (PointBean bean : pointBeanList) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .title(bean.getName())  // 坐标点名称
                    .position(new EfbLatLngPoint(bean.getLatitude(), bean.getLongitude()));
            points.add(markerOptions);
        }
        PolygonOptions polygonOptions = new PolygonOptions()
                .id(areaId)
                .fillAlpha(fillAlpha)   // 填充透明度
                .fillColor(fillColor)   // 填充颜色
                .strokeColor(lineColor)  // 边框颜色
                .strokeWidth(lineWidth)  // 边框宽度
                .addAll(points)  // polygon 的所有坐标点
                .setPointMarkerVisible(Boolean.TRUE) // 是否显示坐标点
                .setCenterMarkerVisible(true) // 是否显示中心点
                .setCenterMarkerOptions(new MarkerOptions()
                        .symbolColor(Color.TRANSPARENT) // 中心点符号颜色
                        .position(centroid)  // 中心点位置
                        .title(title)); // 中心点标题
        Polygon polygon = map.addPolygon(polygonOptions);
        // Keyed by areaId, so show can skip repeats and remove or clear can find the shape.
        overlays.put(areaId,polygon);
        if (isPosition) {
            // 定位到该 polygon 的中心点
            this.map.setMapPosition(centroid);
        }
    }

    private static EfbLatLngPoint toLatLng(PointBean bean) {
        return new EfbLatLngPoint(bean.getLatitude(), bean.getLongitude());
    }

    /**
     * 添加一个圆到地图上
     * @param title markerItem title
     * @param pointBeanList 圆心点  pointBeanList.get(0)
     * @param areaId 区域id
     * @param lineColor 线颜色
     * @param fillColor 填充颜色
     * @param fillAlpha 填充透明度
     * @param lineWidth  线宽
     * @param isPosition  是否定位到该点
     */
    private void addCircle(String title, List<PointBean> pointBeanList, String areaId,
                           int lineColor, int fillColor, float fillAlpha, float lineWidth, boolean isPosition) {
        // 图形 圆形只用一个点
        PointBean pb = pointBeanList.get(0);
        // Only the first entry is read; it gives the center and, through getLength divided by
        // 1000, the radius, so 5000 becomes 5.0 for radiusKM. An empty list throws
        // IndexOutOfBoundsException.
        EfbLatLngPoint center = new EfbLatLngPoint(pb.getLatitude(), pb.getLongitude());
        CircleOptions circleOptions = new CircleOptions()
                .id(areaId)
                .radiusKM(pb.getLength() / 1000.0)   // 圆形半径
                .strokeColor(lineColor)    // 边框颜色
                .strokeWidth(lineWidth)     // 边框宽度
                .fillColor(fillColor)     // 填充颜色
                .fillAlpha(fillAlpha)    // 填充透明度
                .centerMarkerVisible(Boolean.TRUE)
                .centerMarkerOptions(new MarkerOptions()
                .position(center)         // 中心点位置
                .title(title));
        Circle circle = map.addCircle(circleOptions);
        // Recorded under areaId, like polygons, so duplicate events are skipped and removal can
        // find it.
        overlays.put(areaId, circle);
        if (isPosition) {
            // 将地图定位到该 circle 的中心点
            map.setMapPosition(center);
        }
    }

    public void show(EventShowArea event) {
        if(event == null) return;
        if(event.getRegion() == null) return;
        String areaId = event.getRegion().getId();
        // A null or empty id shows a toast and stops, because the id is the overlay key.
        if(TextUtils.isEmpty(areaId)) {
            Logger2.getDefault().showToast("空域id不能为空");
            return;
        }
        // Returning early means a repeated event neither duplicates the shape nor recentres the
        // map.
        if(this.overlays.containsKey(areaId)) {
            // 当前地图层已存在
            return;
        }
        float alpha = event.getAlpha();
        int shapeType = event.getShapeType();
        int lineSize = event.getLineWidth();
        List<PointBean> pointBeanList = event.getShowPoints();
        // 边颜色 色彩
        int lineColor = event.getRegion().getLineColor();
        // 填充颜色
        int fillColor  = event.getRegion().getColor();
        String areaName = event.getRegion().getName();
        float lineSize2 = FlightLayerUtil.normalizeScale(lineSize);
        boolean isPosition = event.isPosition();
        // Type 2 draws a circle, types 0 and 3 draw polygons, and any other type draws nothing and
        // is not tracked.
        switch (shapeType) {
            // 圆形
            case 2:
                addCircle(areaName, pointBeanList, areaId, lineColor, fillColor, alpha,lineSize2, isPosition);
                break;
            case 0:
            case 3:
                addPolygon(areaName,pointBeanList, areaId, lineColor, fillColor, alpha, lineSize2, isPosition );
                break;
            default:
        }
    }

    public void clear() {
        // Removes each tracked id from the map, then empties the index in one step.
        ArrayList<Map.Entry<String, EfbVector>> entries = new ArrayList<>(this.overlays.entrySet());
        for (Map.Entry<String, EfbVector> entryItem : entries) {
            String areaId = entryItem.getKey();
            this.map.removeVectorById(areaId);
        }
        this.overlays.clear();
    }

    public void remove(String areaId) {
        // Removes the id from both the map and the index, even if it was never tracked here.
        this.map.removeVectorById(areaId);
        this.overlays.remove(areaId);
    }
}
