/*
 * Draws polylines, polygons and circles on one VTM VectorLayer, and draws their markers (vertex
 * points, side-distance labels, centre points) on a shared marker layer. Two concurrent maps keyed
 * by vector id record the shape now drawn and the markers it put on the marker layer. Before
 * drawing a shape, each add method removes what is stored under the same id. The options-based
 * adds also compare the old marker list with the new one and drop the markers that are gone.
 * Remove methods take down markers first, then drawables, then the map entry. The update methods
 * rebuild a shape from its options and store the result under the shape's id.
 */
package com.garsarel.org.oscim.map;

import android.text.TextUtils;

import com.garsarel.map.EfbLayer;
import com.garsarel.map.EfbVector;
import com.garsarel.map.vtm.VtmEfbMapView;
import com.garsarel.map.vtm.VtmEfbMarkerLayer;
import com.garsarel.org.oscim.map.model.Circle;
import com.garsarel.org.oscim.map.model.CircleOptions;
import com.garsarel.org.oscim.map.model.MarkerOptions;
import com.garsarel.org.oscim.map.model.Polygon;
import com.garsarel.org.oscim.map.model.PolygonOptions;
import com.garsarel.org.oscim.map.model.Polyline;
import com.garsarel.org.oscim.map.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.oscim.layers.vector.VectorLayer;
import org.oscim.layers.vector.geometries.Drawable;

public class DJVectorLayer extends EfbLayer {


    /**
     * Read only in the constructor, to get the VTM map for the vector layer.
     */
    private final VtmEfbMapView efbMapView;

    /**
     * Holds every drawable of every shape. It is exposed through getRealLayers rather than added
     * to the map here.
     */
    private final VectorLayer mVectorLayer;

    /**
     * Supplied by the caller and written here. Every marker a shape shows is added to and removed
     * from this layer.
     */
    private final VtmEfbMarkerLayer mMarkerLayer;

    /**
     * key：id of vector
     * value: the vector
     **/
    protected ConcurrentHashMap<String, EfbVector> vectorHashMap = new ConcurrentHashMap<>();

    /**
     * key：id of vector
     * value: markers owned by the vector
     **/
    protected ConcurrentHashMap<String, List<MarkerOptions>> markerOptionsHashMap = new ConcurrentHashMap<>();


    public DJVectorLayer(VtmEfbMapView efbMapView, VtmEfbMarkerLayer vtmEfbMarkerLayer) {
        this.efbMapView = efbMapView;
        mMarkerLayer = vtmEfbMarkerLayer;
        mVectorLayer = new VectorLayer(efbMapView.getMapView().map());

    }

    /**
     * The one real layer behind this EfbLayer is the VectorLayer.
     */
    @Override
    public Object[] getRealLayers() {
        List<Object> arrayList = new ArrayList<>();
        arrayList.add(mVectorLayer);
        return arrayList.toArray();
    }

    /**
     * Returns null, changing nothing, for null options or an empty point list. When no marker flag
     * is set, every marker stored for the id is removed. Otherwise the new marker list is built
     * from the points, side distances and centre marker, markers no longer in it are dropped, and
     * the list is added.
     */
    public Polyline addPolyline(PolylineOptions polylineOptions) {
        Polyline polyline = null;
        if (polylineOptions != null && !polylineOptions.getPoints().isEmpty()) {
            /**
             * add marker
             */
            if (!polylineOptions.isMarkerVisible() && !polylineOptions.isShowSlideDistance() && !polylineOptions.isShowCenterMarker()) {
                removeAllMarkerByVectorId(polylineOptions.getId());
            } else {
                List<MarkerOptions> mMarkerOptionsList = new ArrayList<>();
                if (polylineOptions.isMarkerVisible() && !polylineOptions.getPoints().isEmpty()) {
                    mMarkerOptionsList.addAll(polylineOptions.getPoints());
                }
                if (polylineOptions.isShowSlideDistance() && !polylineOptions.getSlideDistanceOptions().isEmpty()) {
                    mMarkerOptionsList.addAll(polylineOptions.getSlideDistanceOptions());
                }
                MarkerOptions centerMarkerOptions=polylineOptions.getCenterMarkerOptions();
                if (polylineOptions.isShowCenterMarker() && centerMarkerOptions!=null) {
                    mMarkerOptionsList.add(centerMarkerOptions);
                }
                removeMarkerByVectorId(polylineOptions.getId(), mMarkerOptionsList);
                // An empty list is neither added nor stored. Any old markers were already removed
                // by removeMarkerByVectorId, which treats an empty new list as "remove all".
                if (!mMarkerOptionsList.isEmpty()) {
                    mMarkerLayer.add(mMarkerOptionsList);
                    mMarkerLayer.update();
                    markerOptionsHashMap.put(polylineOptions.getId(), mMarkerOptionsList);
                }
            }
            // a line needs at least two points
            if (polylineOptions.getPoints().size() < 2) {
                EfbVector staleVector = polylineOptions.getId() == null ? null : vectorHashMap.get(polylineOptions.getId());
                if (staleVector instanceof Polyline) {
                    mVectorLayer.remove(((Polyline) staleVector).getDrawable());
                    mVectorLayer.update();
                    vectorHashMap.remove(polylineOptions.getId());
                }
                return null;
            }
            // Only a stored Polyline has its drawable removed here before the new one is drawn.
            if (vectorHashMap.containsKey(polylineOptions.getId())) {
                EfbVector preVector = vectorHashMap.get(polylineOptions.getId());
                if (preVector instanceof Polyline) {
                    Polyline prePolyline = (Polyline) preVector;
                    mVectorLayer.remove(prePolyline.getDrawable());
                }
            }
            polyline = new Polyline(polylineOptions);
            mVectorLayer.add(polyline.getDrawable());
            mVectorLayer.update();
            // Stored under the new polyline's id, which later add, update and remove calls look
            // up.
            vectorHashMap.put(polyline.getId(), polyline);
        }
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions polygonOptions) {
        // Fails with a NullPointerException on null options. Whatever is stored under the id,
        // whether a polyline from the fallback below or a polygon, is taken off the layer and out
        // of the map first.
        if (vectorHashMap.containsKey(polygonOptions.getId())) {
            EfbVector preVector = vectorHashMap.get(polygonOptions.getId());
            if (preVector instanceof Polyline) {
                Polyline preGonPolygon = (Polyline) preVector;
                mVectorLayer.remove(preGonPolygon.getDrawable());
            }
            if (preVector instanceof Polygon) {
                Polygon preGonPolygon = (Polygon) preVector;
                for (Drawable preGon : preGonPolygon.getPolygonDrawable()) {
                    mVectorLayer.remove(preGon);
                }
            }
            vectorHashMap.remove(polygonOptions.getId());
        }
        // fewer than three points cannot form a polygon, draw them as a polyline instead
        if (polygonOptions.getPoints().size() < 3) {
            if (addPolyline(new PolylineOptions().id(polygonOptions.getId())
                    .setMarkerVisible(polygonOptions.isPointMarkerVisible()).setPoints(polygonOptions.getPoints())
                    .color(polygonOptions.getStrokeColor()).width(polygonOptions.getStrokeWidth())
                    .setSlideDistanceVisible(polygonOptions.isShowSlideDistance())
                    .setSideDistanceOptions(polygonOptions.getSlideDistanceOptions())) == null) {
                // addPolyline may return null without refreshing the layer, because the old entry
                // was already removed above. This refresh makes sure the polygon's removed
                // drawables disappear.
                mVectorLayer.update();
            }
            return null;
        }
        /**
         * add marker
         */
        List<MarkerOptions> mMarkerOptionsList = new ArrayList<>();
        // Unlike the polyline path, the side-distance and centre-marker lists are added without an
        // empty or null check.
        if (polygonOptions.isPointMarkerVisible()) {
            mMarkerOptionsList.addAll(polygonOptions.getPoints());
        }
        if (polygonOptions.isShowSlideDistance()) {
            mMarkerOptionsList.addAll(polygonOptions.getSlideDistanceOptions());
        }
        if (polygonOptions.isShowCenterMarker()) {
            mMarkerOptionsList.add(polygonOptions.getCenterMarkerOptions());
        }
        // An empty list removes every stored marker and the map entry. Otherwise stale markers are
        // dropped and the new list is added and stored.
        if (mMarkerOptionsList.isEmpty()) {
            removeAllMarkerByVectorId(polygonOptions.getId());
        } else {
            removeMarkerByVectorId(polygonOptions.getId(), mMarkerOptionsList);
            mMarkerLayer.add(mMarkerOptionsList);
            mMarkerLayer.update();
            markerOptionsHashMap.put(polygonOptions.getId(), mMarkerOptionsList);
        }
        Polygon polygon = new Polygon(polygonOptions);
        // A polygon can yield several drawables. Each one is added, and then the layer is
        // refreshed once.
        for (Drawable drawable : polygon.getPolygonDrawable()) {
            mVectorLayer.add(drawable);
        }
        mVectorLayer.update();
        vectorHashMap.put(polygon.getId(), polygon);
        return polygon;
    }

    public Polyline addPolyline(Polyline polyline){
        try {

            // Clears markers, drawable and map entry under this id before drawing again. If the
            // options are null, removePolyline does nothing and no markers are built.
            removePolyline(polyline);
            String key = polyline.getId();
            /**
             * add marker
             */
            PolylineOptions polylineOptions = polyline.getOptions();
            if (polylineOptions != null){
                List<MarkerOptions> mMarkerOptionsList = new ArrayList<>();
                if (polylineOptions.isMarkerVisible() && !polylineOptions.getPoints().isEmpty()) {
                    mMarkerOptionsList.addAll(polylineOptions.getPoints());
                }
                if (polylineOptions.isShowSlideDistance() && !polylineOptions.getSlideDistanceOptions().isEmpty()) {
                    mMarkerOptionsList.addAll(polylineOptions.getSlideDistanceOptions());
                }
                MarkerOptions centerMarkerOptions=polylineOptions.getCenterMarkerOptions();
                if (polylineOptions.isShowCenterMarker() && centerMarkerOptions!=null) {
                    mMarkerOptionsList.add(centerMarkerOptions);
                }
                // Unlike the options variant, the list is added and stored even when it is empty.
                mMarkerLayer.add(mMarkerOptionsList);
                mMarkerLayer.update();
                markerOptionsHashMap.put(key, mMarkerOptionsList);
            }

            mVectorLayer.add(polyline.getDrawable());
            mVectorLayer.update();
            vectorHashMap.put(key, polyline);

        }catch (Exception e){
        }
        return polyline;

    }
    public Polygon addPolygon(Polygon polygon){
        try {
            // With null options or fewer than three points the polygon is returned unchanged and
            // nothing is drawn or removed.
            if (polygon.getOptions() == null || polygon.getPoints().size() < 3){
                return polygon;
            }
            removePolygon(polygon);
            PolygonOptions polygonOptions=polygon.getOptions();
            List<MarkerOptions> mMarkerOptionsList = new ArrayList<>();
            if (polygonOptions.isPointMarkerVisible()) {
                mMarkerOptionsList.addAll(polygonOptions.getPoints());
            }
            if(polygonOptions.isShowSlideDistance()){
                mMarkerOptionsList.addAll(polygonOptions.getSlideDistanceOptions());
            }
            if(polygonOptions.isShowCenterMarker()){
                mMarkerOptionsList.add(polygonOptions.getCenterMarkerOptions());
            }
            if (!mMarkerOptionsList.isEmpty()){
                mMarkerLayer.add(mMarkerOptionsList);
                mMarkerLayer.update();
                // Markers are stored under the options' id, while the vector below is stored under
                // the polygon's own id.
                markerOptionsHashMap.put(polygonOptions.getId(), mMarkerOptionsList);
            }
            for (Drawable drawable : polygon.getPolygonDrawable()) {
                mVectorLayer.add(drawable);
            }
            mVectorLayer.update();
            vectorHashMap.put(polygon.getId(), polygon);

        }catch (Exception e){ }
        return polygon;
    }
    public Circle addCircle(CircleOptions circleOptions) {
        Circle mCircle = new Circle(circleOptions);

        /**
         * add marker
         */
        if (circleOptions.centerMarkerVisible() && circleOptions.getCenterPoint() != null){
            mMarkerLayer.add(circleOptions.getCenterPoint());
            mMarkerLayer.update();
            List<MarkerOptions> markerIdList = new ArrayList<>();
            markerIdList.add(circleOptions.getCenterPoint());
            markerOptionsHashMap.put(circleOptions.getId(), markerIdList);
        }else {
            removeAllMarkerByVectorId(circleOptions.getId());
        }

        // Only a stored Circle has its drawables removed before the new ones are added.
        if (vectorHashMap.containsKey(circleOptions.getId())){
            EfbVector preVector=vectorHashMap.get(circleOptions.getId());
            if (preVector instanceof Circle){
                Circle value=(Circle)preVector;
                for (Drawable circleDrawable : value.getPolygonDrawable()) {
                    mVectorLayer.remove(circleDrawable);
                }
            }
        }

        for (Drawable circleDrawable : mCircle.getPolygonDrawable()) {
            mVectorLayer.add(circleDrawable);
        }
        mVectorLayer.update();
        vectorHashMap.put(mCircle.getId(), mCircle);
        return  mCircle;
    }

    private void removeAllMarkerByVectorId(String vectorId){
        // TextUtils.isEmpty is true for null, so a null or empty id does nothing. Markers are
        // removed only if a non-empty list is stored, but the map entry is dropped either way.
        if (!TextUtils.isEmpty(vectorId) && mMarkerLayer != null){
            if (markerOptionsHashMap.containsKey(vectorId)){
                List<MarkerOptions> mMarkerOptionsList=markerOptionsHashMap.get(vectorId);
                if (mMarkerOptionsList != null && !mMarkerOptionsList.isEmpty()){
                    // 删除marker
                    mMarkerLayer.remove(mMarkerOptionsList);
                    mMarkerLayer.update();
                }
                markerOptionsHashMap.remove(vectorId);
            }
        }
    }

    /**
     * Removes only the stored markers whose id is absent from the new list. Example: stored A, B,
     * C and new A, C, D removes only B. The layer is refreshed after each removal. The map entry
     * is left for the caller to overwrite.
     */
    private void removeMarkerByVectorId(String vectorId, List<MarkerOptions> mMarkerOptionsList){
        if (TextUtils.isEmpty(vectorId)){
            return;
        }
        // An id with no stored markers has nothing old to reconcile.
        if (!markerOptionsHashMap.containsKey(vectorId)){
            // 普通vector add marker
            return;
        }
        List<MarkerOptions> preMarkerOptionsList=markerOptionsHashMap.get(vectorId); // 本地保存的marker
        if (preMarkerOptionsList != null && !preMarkerOptionsList.isEmpty()){
            if (mMarkerOptionsList.isEmpty()){
                // 删除全部marker
                mMarkerLayer.remove(preMarkerOptionsList);
                mMarkerLayer.update();
            }else {
                // 删除旧的不存在的marker
                for (MarkerOptions preMarkerOptions : preMarkerOptionsList) {
                    MarkerOptions newMarkerOptions=mMarkerOptionsList.stream().filter(markerOptions -> {
                        return markerOptions.getId().equals(preMarkerOptions.getId());
                    }).findFirst().orElse(null);
                    if (newMarkerOptions == null){
                        // 删除marker
                        mMarkerLayer.remove(preMarkerOptions);
                        mMarkerLayer.update();
                    }
                }
            }
        }
    }

    public void removePolygon(Polygon polygon) {
        // Markers for a non-null polygon are removed even when its options are null. The vector is
        // removed only when the options exist and the id is stored.
        removeAllMarkerByVectorId(polygon != null ? polygon.getId() : null);
        if (polygon != null && polygon.getOptions() != null && vectorHashMap.containsKey(polygon.getId())) {
            EfbVector preVector = vectorHashMap.get(polygon.getId());
            // Covers a polyline stored by the fewer-than-three-points fallback in addPolygon.
            if (preVector instanceof Polyline){
                Polyline preGonPolygon = (Polyline) preVector;
                mVectorLayer.remove(preGonPolygon.getDrawable());
                mVectorLayer.update();
            }
            if (preVector instanceof Polygon){
                Polygon preGonPolygon = (Polygon) preVector;
                for (Drawable preGon : preGonPolygon.getPolygonDrawable()) {
                    mVectorLayer.remove(preGon);
                }
                mVectorLayer.update();
            }
            vectorHashMap.remove(polygon.getId());
        }
    }

    public void removePolyline(Polyline polyline) {
        // Returns before touching markers, so a polyline with null options keeps its markers.
        if (polyline == null || polyline.getOptions() == null){
            return;
        }
        removeAllMarkerByVectorId(polyline.getId());
        if (vectorHashMap.containsKey(polyline.getId())){
            EfbVector preVector = vectorHashMap.get(polyline.getId());
            if (preVector instanceof Polyline){
                Polyline preGonPolygon = (Polyline) preVector;
                mVectorLayer.remove(preGonPolygon.getDrawable());
                mVectorLayer.update();
            }
            vectorHashMap.remove(polyline.getId());
        }
    }
    public void removeCircle(Circle circle){
        removeAllMarkerByVectorId(circle != null ? circle.getId() : null);
        if (circle != null && circle.getOptions() != null && vectorHashMap.containsKey(circle.getId())){
            EfbVector preVector = vectorHashMap.get(circle.getId());
            // The map entry is removed only when the stored vector is a Circle.
            if (preVector instanceof Circle){
                Circle preGonPolygon = (Circle) preVector;
                for (Drawable preGon : preGonPolygon.getPolygonDrawable()) {
                    mVectorLayer.remove(preGon);
                }
                mVectorLayer.update();
                vectorHashMap.remove(circle.getId());
            }
        }
    }
    /**
     * Refreshes only the vector layer; the marker layer is left as is.
     */
    public void update(){
        mVectorLayer.update();
    }

    public Polygon updatePolygon(Polygon polygon){
        // addPolygon removes the old shape by the options' id and redraws it. The result is stored
        // again under the old polygon's id. Null when there are fewer than three points.
        Polygon updatedPolygon=addPolygon(polygon.getOptions());
        if (updatedPolygon != null){
            vectorHashMap.put(polygon.getId(), updatedPolygon);
        }
        return updatedPolygon;
    }
    public Polyline updatePolyline(Polyline polyline){
        // The result of addPolyline is stored again under the old polyline's id. Null when the
        // options have fewer than two points.
        Polyline updatedPolyline=addPolyline(polyline.getOptions());
        if (updatedPolyline != null){
            vectorHashMap.put(polyline.getId(), updatedPolyline);
        }
        return updatedPolyline;
    }
    public Circle updateCircle(Circle circle){
        // Removing first also clears the centre marker, so addCircle starts from a clean state.
        removeCircle(circle);
        Circle updateCircle = addCircle(circle.getOptions());
        mVectorLayer.update();
        vectorHashMap.put(updateCircle.getId(), updateCircle);
        return updateCircle;
    }

    /**
     * Takes down the markers, then whichever shape type is stored, refreshing the layer after the
     * drawables. Works from the id alone, with no shape object needed.
     */
    public void removeVectorById(String vectorId){
        removeAllMarkerByVectorId(vectorId);
        if (vectorHashMap.containsKey(vectorId)){
            EfbVector preVector = vectorHashMap.get(vectorId);
            if (preVector instanceof Polyline){
                Polyline preGonPolygon = (Polyline) preVector;
                mVectorLayer.remove(preGonPolygon.getDrawable());
                mVectorLayer.update();
            }
            if (preVector instanceof Polygon){
                Polygon preGonPolygon = (Polygon) preVector;
                for (Drawable preGon : preGonPolygon.getPolygonDrawable()) {
                    mVectorLayer.remove(preGon);
                }
                mVectorLayer.update();
            }
            if (preVector instanceof Circle){
                Circle preGonPolygon = (Circle) preVector;
                for (Drawable preGon : preGonPolygon.getPolygonDrawable()) {
                    mVectorLayer.remove(preGon);
                }
                mVectorLayer.update();
            }
            vectorHashMap.remove(vectorId);
        }
    }
}
