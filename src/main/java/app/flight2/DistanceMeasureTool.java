/*
 * Runs a tap-to-measure distance tool on the map. While the control's draw mode is DISTANCE, each
 * tap adds a node, draws a segment from the previous node, labels it with its length and
 * true-north bearing, and shows the running total as the control's title. Nodes are kept in order
 * in points and in currentLine; undone nodes move to redoPoints. Undo and redo both clear the
 * layers and replay points through addPoint with isTemp set, so the lists are not changed again.
 * initLayers must run before drawing, because addPoint uses the layers without null checks, and
 * setLayersEnabled(1) puts the line and point layers on the map.
 */
package app.flight2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.brilator.utils.AppConfig;
import com.brilator.utils.AppLog;
import com.brilator.utils.PreferenceUtils;
import com.brilator.views.sanhu.R;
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
import com.garsarel.map.EfbVectorLayer;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.map.vtm.VtmEfbMarkerLayer;
import com.garsarel.map.vtm.VtmEfbVectorLayer;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import map.control.MapControl;

/**
 *
 * @Description:
 *      测距工具
 */

public class DistanceMeasureTool {

    /**
     * Supplies the draw mode and receives the title text; null-checked everywhere except the tap
     * handler in registerGestures.
     */
    private MapControl listener;
    private EfbVectorLayer lineLayer = null, tempLayer = null;
    private EfbMarkerLayer pointLayer = null, centerLayer = null;
    private EfbMarkerLayer tempPointLayer = null;
    private EfbMarker centerMarker;
    /**
     * The line being measured. Null means the next addPoint starts a new line with a start marker;
     * undo, redo, clearAll and clearCurrentLine all null it.
     */
    private EfbLine currentLine = null;
    /**
     * Sum of segment distances from map.distance, compared with 1000 to choose metres or
     * kilometres for the title; reset to zero whenever the line is rebuilt.
     */
    private double totalDistance = 0.0;
    String unitLabel;
    String totalUnitLabel;
    /**
     * Label of the last segment; addPoint assigns the previous value to the new marker first, then
     * replaces it with the freshly built label.
     */
    private String distanceLabel;


    private EfbRegion region = null;

    // 当前的面积单位，默认为平方千米
    private String areaUnit = "平方千米";
    private double unitScale = 1.0;
    public LinkedList<EfbLatLngPoint> redoPoints = new LinkedList<>(); // 撤销后可恢复的节点
    public LinkedList<EfbLatLngPoint> points = new LinkedList<>(); // 已添加的测距节点
    private EfbMap map;
    private Context context;


    public LinkedList<EfbLatLngPoint> cachedPoints = new LinkedList<>();
    public LinkedList<EfbLatLngPoint> cachedHistory = new LinkedList<>();

    /**
     * Converts a point value to pixels for the display (pt × xdpi / 72), then to dp. For example,
     * 10 pt at xdpi 320 and density 2 gives about 44.4 px, then 22.2 + 0.5 = 22.7.
     */
    public static float ptToDp(Context context, float ptValue) {
        Resources resources = context.getResources();
        float pxValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, ptValue, resources.getDisplayMetrics());
        return pxToDp(resources, pxValue);
    }

    public static float pxToDp(Resources resources, float pxValue) {
        // The +0.5 stays in the float result; nothing here rounds to an integer.
        return (pxValue / resources.getDisplayMetrics().density + 0.5f);
    }

    /**
     * Same conversion as ptToDp using the stored context: the argument is read as points.
     */
    public float toDp(float px) {
        Resources resources = context.getResources();
        float pxValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, px,
                resources.getDisplayMetrics());
        return pxToDp(resources, pxValue);
    }

    public DistanceMeasureTool(MapControl listener, EfbMap map, Context context) {
        this.listener = listener;
        this.map = map;
        this.context = context;
    }

    /**
     * Handles the redo, undo and clear buttons by view id. Redo and undo do nothing until a line
     * exists, because both read currentLine's points first.
     */
    public void onToolClick(View view) {
        List<EfbLatLngPoint> points2;
        if (currentLine == null) return;
        points2 = currentLine.points;
        int id = view.getId();
        if (id == R.id.img_measure_distance_line) {
            // Redo takes the most recently undone node and skips it if that node is already on the
            // current line.
            if (redoPoints.isEmpty()) return;
            EfbLatLngPoint last = redoPoints.getLast();
            if (last == null) return;
            if (points2 != null && points2.contains(last)) return;
            redoPoints.remove(last);
            // Appending restores the node at the end, so nodes come back in reverse order of
            // undoing: the last undone is redone first.
            points.add(last);

            // 清空后重画所有节点
            totalDistance = 0.0;
            // Nulling the line makes the replay start a fresh line, so the first node becomes the
            // start marker again.
            this.currentLine = null;
            if (lineLayer != null) {
                lineLayer.clear();
                lineLayer.update();
            }

            if (pointLayer != null) {
                pointLayer.clear();
                pointLayer.update();
            }

            Iterator<EfbLatLngPoint> it = points.iterator();
            while (it.hasNext()) {
                EfbLatLngPoint next = it.next();
                // isTemp=true keeps addPoint from adding to points or clearing redoPoints while
                // the list is being redrawn.
                addPoint(next, true);

            }
            lineLayer.update();
        }else if (id == R.id.img_remove_distance_line){
            if (points.size() <= 1) { // 只有起始点时只重置标题
                if (listener != null){
                    listener.setTitle("测量距离");
                }
                return;
            }

            EfbLatLngPoint last = points.getLast();
            if (last == null) return;
            // Undoes only if the last node is on the current line, which keeps points and the
            // drawn line in step.
            if (points2 == null || !points2.contains(last)) return;

            // 撤销最后一个点
            points.remove(last);
            // Kept for redo; a later real tap clears redoPoints through addPoint.
            redoPoints.add(last);
            totalDistance = 0.0;
            this.currentLine = null;
            if (lineLayer != null) {
                lineLayer.clear();
                lineLayer.update();
            }

            if (pointLayer != null) {
                pointLayer.clear();
                pointLayer.update();
            }
            // Back to one node means no segment. addPoint sets the title only for segments, so the
            // default title is set here. For example, undoing C from A,B,C leaves A,B, and the
            // replay retitles with the total A to B.
            if (points.size() == 1) {
                if (listener != null){
                    listener.setTitle("测量距离");
                }
            }

            Iterator<EfbLatLngPoint> it = points.iterator();
            while (it.hasNext()) {
                EfbLatLngPoint next = it.next();
                // Same replay as redo; isTemp=true leaves points and redoPoints untouched.
                addPoint(next, true);


            }
            lineLayer.update();
        }else if (id == R.id.img_clear_distance_line){
            clearAll();
        }
    }

    public void registerGestures(Context context, RelativeLayout linearLayoutMap){
        // Taps become nodes only in DISTANCE mode. Every callback returns false, so this listener
        // never reports an event as consumed.
        map.addGestureListener(new EfbGestureListener() {
            @Override
            public boolean onGesture(EfbLayer    layer,
                                     EfbGesture gesture,
                                     EfbMotionEvent event) {
                Log.d("事件:","FlightFragmentDistancePresenter:" + "onGesture " + " 纬度:" + event.latLngPoint.lat + " 经度:" +   event.latLngPoint.lng  + " 屏幕点坐标:"+ event.screenPoint.x + " " + event.screenPoint.y);
                if (gesture instanceof EfbGesture.Tap){
                    // 测距工具激活状态逻辑
                    switch (listener.getDrawMode()){
                        case DISTANCE: // 测量距离-地图点击事件
                            // isTemp=false records the tap in points and clears any redo history.
                            addPoint(event.latLngPoint, false);
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }

            @Override
            public boolean onItemLongPress(EfbLayer layer, EfbMarker item) {
                Log.d("事件:","onItemLongPress" + item.title);
                return false;
            }

            @Override
            public boolean onItemSingleTapUp(EfbLayer layer, EfbMarker item) {
                Log.d("事件:","onItemSingleTapUp" + item.title);
                return false;
            }
        });
    }

    /**
     * Drops only the line reference; points, redoPoints and the layers keep their contents, and
     * the next addPoint starts a new line.
     */
    public void clearCurrentLine(){
        this.currentLine = null;
    }

    /**
     * Resets the line, total, both node lists and title, and clears the line and point layers if
     * they exist.
     */
    public void clearAll(){
        currentLine = null;
        totalDistance = 0.0;
        redoPoints.clear();
        points.clear();
        if (listener != null){
            listener.setTitle("测量距离");
        }
        if (lineLayer != null) {
            lineLayer.clear();
            lineLayer.update();
        }

        if (pointLayer != null) {
            pointLayer.clear();
            pointLayer.update();
        }
    }


    // 测距
    public void initLayers() {
        // Creates each layer once by casting the map to VtmEfbMap, so another map type throws
        // ClassCastException. Only tempPointLayer is added to the map here; the line and point
        // layers wait for setLayersEnabled(1).
        if (this.pointLayer == null) {
            this.pointLayer = new VtmEfbMarkerLayer((VtmEfbMap) this.map);
        }
        if (this.centerLayer == null) {
            this.centerLayer = new VtmEfbMarkerLayer((VtmEfbMap) this.map);
        }
        if (this.lineLayer == null) {
            this.lineLayer = new VtmEfbVectorLayer((VtmEfbMap) this.map);
        }
        if (this.tempLayer == null) {
            this.tempLayer = new VtmEfbVectorLayer((VtmEfbMap) this.map);
        }
        if (this.tempPointLayer == null) {
            this.tempPointLayer = new VtmEfbMarkerLayer((VtmEfbMap) this.map);
            this.map.addLayer(this.tempPointLayer);
            // The center marker and its icon are created together with tempPointLayer, so they are
            // also built only once.
            this.centerMarker = new EfbMarker();
            this.centerMarker.icon = context.getResources().getDrawable(R.mipmap.zhongxindian);
        }
    }

    // 根据状态添加或移除测距图层
    public void setLayersEnabled(int state) {
        // State 1 adds the line and point layers. Any other value clears and removes them and
        // resets the total and title, but leaves points, redoPoints and currentLine as they are.
        // Exceptions, such as from adding a layer twice or from layers that were never created,
        // are logged rather than thrown.
        try {
            if (state == 1) {
                // 添加测距图层
                map.addLayer(lineLayer);
                map.addLayer(pointLayer);
            } else {
                totalDistance = 0.0D;
                this.lineLayer.clear();
                this.lineLayer.update();
                this.pointLayer.clear();
                this.pointLayer.update();
                map.removeLayer(lineLayer);
                map.removeLayer(pointLayer);
                if (listener != null){
                    listener.setTitle("测量距离");
                }
            }
        } catch (Exception e) {

            AppLog.error("重复添加测距图层异常" + Log.getStackTraceString(e));
        }
    }

    public void redrawPoints() {
        if (currentLine == null) return;
        // The local reference keeps the old node list after clearAll nulls currentLine. The nodes
        // are then replayed as real taps, so points is rebuilt, redoPoints ends empty, and the
        // line picks up the current colour and width preferences.
        List<EfbLatLngPoint> points = currentLine.points;
        clearAll();
        if (points == null || points.size() <= 0) return;
        for (EfbLatLngPoint el : points){
            addPoint(el, false);
        }

    }

    public void applyColor(View imgColorSquare, View imgColorCircle, View imgColorPicker, int lineColor) {
        imgColorSquare.setBackgroundColor(lineColor);
        imgColorCircle.setBackgroundColor(lineColor);
        imgColorPicker.setBackgroundColor(lineColor);
        // Stored under fillColor, which addPoint reads for new lines and refreshLineStyle reads
        // for the current one.
        PreferenceUtils.putPref("fillColor", lineColor);
    }

    public void refreshLineStyle(){
        if (currentLine != null){
            // Re-reads colour and width with defaults of blue and 0.2 and applies them only to the
            // current line; does nothing without one.
            currentLine.lineColor = PreferenceUtils.getPref("fillColor", Color.BLUE);
            currentLine.lineWidth = PreferenceUtils.getPref("fillWidth", 0.2f);
            lineLayer.update(currentLine);
            lineLayer.update();
        }
    }


    @SuppressLint("DefaultLocale")
    public void addPoint(EfbLatLngPoint point, boolean isTemp) {
        // 测距-地图点事件
        EfbMarker pointMarker = new EfbMarker();
        if (currentLine == null) {
            // 要画出一个起始点
            pointMarker.point = point;
            pointMarker.title = "起始点";    // 起始点
            pointLayer.add(pointMarker);
            currentLine = new EfbLine();
            currentLine.showAngle = true;
            currentLine.showDistance = true;
            currentLine.points.add(point);
            if (!isTemp) { points.add(point); redoPoints.clear(); }
            currentLine.lineColor = PreferenceUtils.getPref("fillColor", Color.BLUE);
            currentLine.lineWidth = PreferenceUtils.getPref("fillWidth", 0.2f);
            lineLayer.add(currentLine);
        } else {
            // 已经点击起始点
            double distance ;
            double degree;

            EfbMarker linePointMarker = new EfbMarker();
            currentLine.showAngle = true;
            currentLine.showDistance = true;
            currentLine.points.add(point);
            if (!isTemp) { points.add(point); redoPoints.clear(); }
            // 上一个点到当前点的距离
            distance = map.distance(
                    currentLine.points.get(currentLine.points.size() - 2),
                    currentLine.points.get(currentLine.points.size() - 1));

            // 上一个点到当前点的真北方位角
            degree = map.angleOfNorth(
                    currentLine.points.get(currentLine.points.size() - 2),
                    currentLine.points.get(currentLine.points.size() - 1));
            totalDistance = totalDistance + distance;

            linePointMarker.point = point;
            linePointMarker.title = distanceLabel;
            // Units are chosen per segment: 1250 m uses scale 0.001 and shows 1.3 with the
            // kilometre label, while 850 m keeps scale 1 and shows 850.0 with the metre label. The
            // scale is written to a shared AppConfig field.
            if (distance >= 1000.0D) {
                unitLabel = "千米";
                AppConfig.scaleFour = 0.001D;
            } else {
                unitLabel = "米";
                AppConfig.scaleFour = 1.0D;
            }
            distanceLabel = String.format(Locale.US,
                    "%.1f", distance * AppConfig.scaleFour
            ) + unitLabel;
            // The int cast truncates the bearing toward zero and appends it after the unit, so a
            // 47.8° bearing appears as 47°.
            distanceLabel = distanceLabel + "" + (int) degree + "°";
            if (totalDistance >= 1000.0D) {
                totalUnitLabel = "千米";
                AppConfig.scaleThree = 0.001D;
            } else {
                totalUnitLabel = "米";
                AppConfig.scaleThree = 1.0D;
            }

            // Formatted in the default locale, unlike the segment label, which forces Locale.US,
            // so the decimal separator can differ.
            String distanceSum = String.format("总长%.1f",
                    totalDistance * AppConfig.scaleThree) + totalUnitLabel;

            linePointMarker.title = distanceLabel;
            pointLayer.add(linePointMarker);
            pointLayer.update();
            List<EfbMarker> itemList = pointLayer.getItemList();
            for (int i = 0; i < itemList.size(); i++) {
            }
            if (listener != null) {
                // The title is updated only when a segment is added, never for the start point.
                listener.setTitle(distanceSum);
            }

            // Refreshes the changed line object; the final update below redraws the layer in both
            // branches.
            lineLayer.update(currentLine);
        }
        lineLayer.update();
    }

}
