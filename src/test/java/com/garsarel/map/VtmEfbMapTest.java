/*
 * Drives the map built by MapTestSupport through its public calls and checks what results: layers
 * per map type, zoom and scale bar after setScale, rotation and tilt flags, grid layer count,
 * stored markers and shapes, a tap turned back into coordinates, and the arrow after a location
 * broadcast. Each test starts from a fresh temporary base folder, and after calls that post work
 * the test idles the main looper before asserting. The last test queries a tile source directly
 * through a sink that captures the query result.
 */
package com.garsarel.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.location.Location;
import android.os.SystemClock;

import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.org.oscim.locationcomponent.LocationBroadcastReceiver;
import com.garsarel.org.oscim.locationcomponent.LocationMsg;
import com.garsarel.org.oscim.locationcomponent.LocationMsgType;
import com.garsarel.org.oscim.source.MultiMBTilesBitmapTileSource;
import com.garsarel.org.oscim.source.SingleMBTilesBitmapTileSource;

import java.io.ByteArrayOutputStream;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.oscim.android.input.AndroidMotionEvent;
import org.oscim.core.MapElement;
import org.oscim.event.Gesture;
import org.oscim.layers.tile.MapTile;
import org.oscim.tiling.ITileDataSink;
import org.oscim.tiling.ITileDataSource;
import org.oscim.tiling.QueryResult;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The map as the map screen sets it up from its base path: offline layers from the files there,
 * map types, zoom, rotation, scale bar and grid, shapes placed and found, taps and the own-position
 * arrow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VtmEfbMapTest {

    /**
     * JUnit creates a new temporary folder for each test and deletes it afterwards, so no files
     * carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void setsUpFromBasePathAndSwitchesOfflineMapTypes() throws Exception {
        File base = tmp.newFolder("efb");
        // Only vector (map/mvt, pbf) and satellite (map/satellite/a, png) files exist; nothing is
        // written for terrain, which drives the needDownload and loadMapType results below.
        MapTestSupport.mbtiles(base, "mvt", "asia_china.mbtiles", "pbf");
        MapTestSupport.mbtiles(base, "satellite/a", "s1.mbtiles", "png");
        VtmEfbMap map = MapTestSupport.map(base);

        assertFalse(map.needDownload(EfbMap.MapType.Vector));
        assertTrue(map.needDownload(EfbMap.MapType.Terrain));
        int vector = map.getMapTypeLayerIndex(EfbMap.MapType.Vector);
        assertTrue("vector layer added at setup", vector >= 0);

        // The callbacks write into the array, which is checked right after loadMapType returns, so
        // each callback is expected to run before that call returns.
        boolean[] loaded = new boolean[2];
        map.loadMapType(EfbMap.MapType.Satellite, ok -> loaded[0] = ok);
        map.loadMapType(EfbMap.MapType.Terrain, ok -> loaded[1] = ok);
        assertTrue(loaded[0]);
        assertFalse("no terrain files", loaded[1]);

        // Satellite is shown above the vector layer, which stays; going back to Vector removes the
        // satellite layer, so its index becomes -1.
        map.setMapType(EfbMap.MapType.Satellite);
        assertEquals(EfbMap.MapType.Satellite, map.getMapType());
        assertTrue("satellite layer shown", map.getMapTypeLayerIndex(EfbMap.MapType.Satellite) >= 0);
        assertTrue("vector base stays", map.getMapTypeLayerIndex(EfbMap.MapType.Vector) >= 0);
        map.setMapType(EfbMap.MapType.Vector);
        assertEquals(-1, map.getMapTypeLayerIndex(EfbMap.MapType.Satellite));
    }

    @Test
    public void zoomsRotatesTiltsAndShowsScaleBarAndGrid() throws Exception {
        VtmEfbMap map = MapTestSupport.map(tmp.newFolder("efb"));
        assertEquals(12.0, map.getZoomLevel(), 0.01);
        assertTrue(map.getScaleBarValue() > 0);

        // The third argument is a power of two: 1 << 8 = 256 leads to zoom 8 and 1 << 14 to zoom
        // 14, as the asserts check; idle lets the posted position change apply.
        map.setScale(30.0, 110.0, 1 << 8);
        MapTestSupport.idle();
        assertEquals(8.0, map.getZoomLevel(), 0.01);
        int scaleAt8 = map.getScaleBarValue();
        map.setScale(30.0, 110.0, 1 << 14);
        MapTestSupport.idle();
        // A higher zoom covers less ground, so the scale bar value at zoom 14 must be below the
        // one at zoom 8.
        assertTrue("scale bar follows the zoom", map.getScaleBarValue() < scaleAt8);

        assertFalse(map.rotationEnabled());
        map.setMapMode(EfbMap.MapMode.Navigation_Rotation);
        assertTrue(map.rotationEnabled());
        map.setMapMode(EfbMap.MapMode.Default_Mode);
        assertFalse(map.rotationEnabled());
        map.enableTilt(true);
        assertTrue(map.tiltEnabled());

        int layers = map.getMap().layers().size();
        // Enabling twice must add just one grid layer, and disabling removes it, bringing the
        // count back.
        map.enableKmGrid(true);
        map.enableKmGrid(true);
        assertEquals(layers + 1, map.getMap().layers().size());
        map.enableKmGrid(false);
        assertEquals(layers, map.getMap().layers().size());
    }

    @Test
    public void placesShapesThatAreFoundAgainAndTurnsTapsIntoCoordinates() throws Exception {
        VtmEfbMap map = MapTestSupport.map(tmp.newFolder("efb"));
        // Both layers are built against this map and only show up in getLayers after addLayer.
        EfbMarkerLayer markers = new com.garsarel.map.vtm.VtmEfbMarkerLayer(map);
        EfbVectorLayer shapes = new com.garsarel.map.vtm.VtmEfbVectorLayer(map);
        map.addLayer(markers);
        map.addLayer(shapes);
        assertTrue(map.getLayers().containsAll(Arrays.asList(markers, shapes)));

        EfbMarker marker = new EfbMarker();
        marker.id = "m1";
        marker.title = "ZBAA";
        marker.point = new EfbLatLngPoint(40.07, 116.59);
        markers.add(marker);
        EfbLine line = new EfbLine();
        line.points.addAll(Arrays.asList(new EfbLatLngPoint(39.9, 116.3), new EfbLatLngPoint(40.0, 116.5)));
        EfbRegion region = new EfbRegion();
        region.points.addAll(Arrays.asList(new EfbLatLngPoint(39.9, 116.3), new EfbLatLngPoint(40.0, 116.3),
                new EfbLatLngPoint(40.0, 116.5)));
        shapes.add(line);
        shapes.add(region);
        MapTestSupport.idle();

        assertEquals("ZBAA", ((com.garsarel.map.vtm.VtmEfbMarkerLayer) markers).getEfbMarker("m1").title);
        assertTrue(shapes.getItemList().containsAll(Arrays.asList(line, region)));
        // assertSame: getPolygon hands back the region's own points list, not an equal copy.
        assertSame(region.points, map.getPolygon(region));

        com.garsarel.org.oscim.map.IDJMap dj = map.getDJMap();
        // Markers on the IDJMap are looked up by the id set in MarkerOptions.
        dj.addMarker(new com.garsarel.org.oscim.map.model.MarkerOptions().id("d1").title("VOR").position(new EfbLatLngPoint(39.8, 116.2)));
        assertEquals("VOR", dj.getMarkerLayer().getMarker("d1").getMarkerOptions().getTitle());
        // Each feature is switched on before its centre is set; after idling, the radar spider's
        // vector layer must hold drawn items.
        dj.setDistanceRing(true);
        dj.setDistanceRing(new EfbLatLngPoint(39.8, 116.2));
        dj.setRadarSpider(true);
        dj.setRadarSpider(new EfbLatLngPoint(39.8, 116.2), new com.garsarel.org.oscim.map.model.RadarSpiderOptions());
        MapTestSupport.idle();
        assertTrue("rings drawn as regions", !dj.getRadarSpiderLayer().getVectorLayer().getItemList().isEmpty());

        List<EfbMotionEvent> taps = new ArrayList<>();
        // The listener keeps tap events only and returns false from every callback.
        map.addGestureListener(new EfbGestureListener() {
            @Override
            public boolean onItemLongPress(EfbLayer layer, EfbMarker item) {
                return false;
            }

            @Override
            public boolean onGesture(EfbLayer layer, EfbGesture gesture, EfbMotionEvent e) {
                if (gesture instanceof EfbGesture.Tap) {
                    taps.add(e);
                }
                return false;
            }

            @Override
            public boolean onItemSingleTapUp(EfbLayer layer, EfbMarker item) {
                return false;
            }
        });
        EfbLatLngPoint target = new EfbLatLngPoint(39.6, 116.0);
        // The target is projected to a pixel, a motion event is made at that pixel and handed
        // straight to onGesture as a tap, and the recorded event must map back to the target
        // within 0.001 degrees.
        PointF screen = map.toScreenPoint(target);
        long now = SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, screen.x, screen.y, 0);
        map.onGesture(Gesture.TAP, new AndroidMotionEvent().wrap(down));

        assertEquals(1, taps.size());
        assertEquals(target.lat, taps.get(0).latLngPoint.lat, 0.001);
        assertEquals(target.lng, taps.get(0).latLngPoint.lng, 0.001);
    }

    @Test
    public void ownPositionArrowFollowsLocationBroadcasts() throws Exception {
        VtmEfbMap map = MapTestSupport.map(tmp.newFolder("efb"));
        // Setup must not leave a null entry in the map's layer list.
        assertFalse(map.getMap().layers().contains(null));
        // Roaming mode is set first, so the fix below also moves the map centre.
        map.setMapMode(EfbMap.MapMode.Roaming);

        Location fix = new Location("gps");
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setBearing(90);
        fix.setSpeed(50);
        LocationMsg msg = new LocationMsg();
        msg.location = fix;
        // The fix goes out through the location broadcast; idle delivers it on the main looper
        // before the asserts run.
        LocationBroadcastReceiver.sendMsg(MapTestSupport.app(), LocationMsgType.LOCATION_NORMAL, msg);
        MapTestSupport.idle();

        // The map keeps the same Location object it received, and the arrow takes the fix's
        // bearing of 90 degrees.
        assertSame(fix, map.getLocation());
        assertNotNull(map.getMapView());
        assertEquals(90f, map.getLocationTextureBearing(), 0.01f);
        assertEquals("roaming follows the fix", 31.2, map.getMapPosition().getLatitude(), 0.001);
        assertEquals(121.5, map.getMapPosition().getLongitude(), 0.001);
    }

    @Test
    public void aTileFileAddedForAZoomRangeServesNoTileOutsideIt() throws Exception {
        File base = tmp.newFolder("efb");
        MapTestSupport.map(base); // sets up the graphics that decode the tiles
        File file = MapTestSupport.mbtiles(base, "tiles", "t.mbtiles", "png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 4 by 4 PNG is stored at zoom 3 and at zoom 10, so the source has real image
        // bytes to decode.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (int zoom : new int[]{3, 10}) {
            // MBTiles rows count from the bottom (TMS), so row 2^zoom - 1, e.g. 7 at zoom 3, is
            // the top row that MapTile(0, 0, zoom) asks for.
            db.execSQL("INSERT INTO tiles VALUES (?, 0, ?, ?)", new Object[]{zoom, (1 << zoom) - 1, png.toByteArray()});
        }
        db.close();
        MultiMBTilesBitmapTileSource source = new MultiMBTilesBitmapTileSource();
        // The file is added with the range 1 to 5: its zoom 3 tile is served, while its zoom 10
        // tile exists but the query must fail.
        source.add(new SingleMBTilesBitmapTileSource(file.getPath(), null, null), 1, 5);
        ITileDataSource tiles = source.getDataSource();
        assertEquals(QueryResult.SUCCESS, query(tiles, 3));
        assertEquals(QueryResult.FAILED, query(tiles, 10));
    }

    /**
     * The sink stores the result in a one-slot array; the helper reads it as soon as query
     * returns, so a result completed later would leave null.
     */
    private static QueryResult query(ITileDataSource tiles, int zoom) {
        QueryResult[] result = new QueryResult[1];
        tiles.query(new MapTile(0, 0, zoom), new ITileDataSink() {
            public void process(MapElement element) {
            }

            public void setTileImage(org.oscim.backend.canvas.Bitmap bitmap) {
            }

            public void completed(QueryResult queryResult) {
                result[0] = queryResult;
            }
        });
        return result[0];
    }
}
