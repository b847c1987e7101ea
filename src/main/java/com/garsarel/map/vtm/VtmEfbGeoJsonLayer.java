/*
 * Loads GeoJSON features from a stream and turns them into map items. Points become markers in a
 * marker sublayer. Line strings become lines and polygons become outlined regions in a vector
 * sublayer. Each part of a multi-geometry is added on its own with the feature's name. Other
 * geometry types are skipped. update, setEnabled and getRealLayers are passed on to both
 * sublayers.
 */
package com.garsarel.map.vtm;

import android.graphics.Color;

import com.garsarel.map.EfbGeoJsonLayer;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbLine;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbRegion;
import com.garsarel.org.oscim.jeo.test.JeoTest;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;

import io.jeo.geom.Geom;
import io.jeo.vector.Feature;
import io.jeo.vector.VectorQuery;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class VtmEfbGeoJsonLayer extends EfbGeoJsonLayer {

    protected VtmEfbMap mVtmEfbMap = null;

    private VtmEfbMarkerLayer markerLayer = null;
    private VtmEfbVectorLayer vectorLayer = null;

    /**
     * A missing file throws FileNotFoundException from FileInputStream before any sublayer is
     * created.
     */
    public VtmEfbGeoJsonLayer(VtmEfbMap mVtmEfbMap, File file) throws FileNotFoundException {
        this(mVtmEfbMap, new FileInputStream(file));
    }


    /**
     * GeoJSON coordinates are ordered longitude, latitude. In JTS that is x then y, so the
     * latitude comes from getY. The cast needs a Point; this method is called only for POINT
     * features and for the parts of MULTIPOINT features.
     */
    private void addPoint(String name, Geometry geom) {

        Point point = (Point) geom;
        EfbMarker efbMarker = new EfbMarker();
        efbMarker.title = name;
        efbMarker.point = new EfbLatLngPoint(point.getY(), point.getX());
        markerLayer.add(efbMarker);
    }


    /**
     * Every line gets the same fixed width and color, and the coordinates are copied in order.
     */
    private void addLine(String name, Geometry geometry) {
        LineString lineString = (LineString) geometry;
        EfbLine efbLine = new EfbLine();
        efbLine.title = name;
        efbLine.lineWidth = 3.0f;
        efbLine.lineColor = Color.parseColor("#aba2ce");
        Coordinate[] coordinates = lineString.getCoordinates();
        for (Coordinate coordinate : coordinates) {
            EfbLatLngPoint efbLatLngPoint = new EfbLatLngPoint(coordinate.y, coordinate.x);
            efbLine.points.add(efbLatLngPoint);
        }
        vectorLayer.add(efbLine);
    }

    /**
     * Regions are drawn only as an outline, with a transparent fill. A JTS exterior ring is
     * closed, so its first coordinate appears again as its last.
     */
    private void addPolygon(String name, Geometry geom) {
        Polygon polygon = (Polygon) geom;

        // Only the shell is drawn as the outline; holes are not joined into it.
        Coordinate[] coordinates = polygon.getExteriorRing().getCoordinates();

        EfbRegion efbRegion = new EfbRegion();
        efbRegion.title = name;
        efbRegion.fillAlpha = 0.0f;
        efbRegion.fillColor = Color.TRANSPARENT;
        efbRegion.lineColor = Color.parseColor("#72b8e8");
        efbRegion.lineWidth = 3.0f;

        for (Coordinate coordinate : coordinates) {
            EfbLatLngPoint efbLatLngPoint = new EfbLatLngPoint(coordinate.y, coordinate.x);
            efbRegion.points.add(efbLatLngPoint);
        }
        vectorLayer.add(efbRegion);
    }

    /**
     * The result lists the vector sublayer's layers first, then the marker sublayer's.
     */
    @Override
    public Object[] getRealLayers() {

        List<Object> objList = new ArrayList<>();

        Object[] vectorLayers = vectorLayer.getRealLayers();
        for (Object object : vectorLayers) {
            objList.add(object);
        }

        Object[] markerLayers = markerLayer.getRealLayers();
        for (Object object : markerLayers) {
            objList.add(object);
        }

        return objList.toArray();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        vectorLayer.setEnabled(enabled);
        markerLayer.setEnabled(enabled);
    }

    /**
     * The constructor adds items without calling update, so this call is what refreshes both
     * sublayers after loading.
     */
    @Override
    public void update() {
        vectorLayer.update();
        markerLayer.update();
    }

    /**
     * Both sublayers have to exist before reading starts, because the add helpers write into them.
     */
    public VtmEfbGeoJsonLayer(VtmEfbMap mVtmEfbMap, InputStream fileInputStream) {
        this.mVtmEfbMap = mVtmEfbMap;
        markerLayer = new VtmEfbMarkerLayer(mVtmEfbMap);
        vectorLayer = new VtmEfbVectorLayer(this.mVtmEfbMap);
        try {
            // iterate over contents
            for (Feature f : JeoTest.readGeoJson(fileInputStream).read(new VectorQuery())) {
                // The name property is cast to String. A non-string value throws
                // ClassCastException, which the catch blocks below do not handle.
                String name = (String) f.get("name");
                Geometry g = f.geometry();
                // Geom.Type.from sorts the JTS geometry into a type. GeometryCollection and any
                // other type reach the empty default case and are dropped.
                Geom.Type type = Geom.Type.from(g);
                switch (type) {
                    case POINT:
                        addPoint(name, g);
                        break;
                    case MULTIPOINT:
                        for (int ix = 0, len = g.getNumGeometries(); ix < len; ix++) {
                            Geometry point = g.getGeometryN(ix);
                            addPoint(name, point);
                        }
                        break;
                    case LINESTRING:
                        addLine(name, g);
                        break;
                    case MULTILINESTRING:
                        for (int ix = 0, len = g.getNumGeometries(); ix < len; ix++) {
                            Geometry point = g.getGeometryN(ix);
                            addLine(name, point);
                        }

                        break;
                    case POLYGON:
                        addPolygon(name, g);
                        break;
                    case MULTIPOLYGON:
                        for (int ix = 0, len = g.getNumGeometries(); ix < len; ix++) {
                            Geometry point = g.getGeometryN(ix);
                            addPolygon(name, point);
                        }
                        break;
                    default:
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
