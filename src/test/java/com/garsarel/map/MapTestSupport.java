/*
 * Builds a map view without a screen, the way the map screen sets it up, and writes MBTiles files
 * for the tests to load. mapView gives the view a size before setupView reads the base folder,
 * then idles the main looper so work posted during setup has run; tests call idle again after
 * later changes.
 */
package com.garsarel.map;

import android.Manifest;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.map.vtm.VtmEfbMapView;

import java.io.File;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Sets up the map view as the map screen does, headless, over a base folder that the tests fill.
 */
final class MapTestSupport {

    static final int WIDTH = 1080, HEIGHT = 1920;

    private MapTestSupport() {
    }

    static Application app() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers an external storage directory with Robolectric and grants the all-files
        // permission, so storage checks during setup pass.
        ShadowEnvironment.addExternalDir("sdcard");
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        return app;
    }

    static VtmEfbMapView mapView(File base) {
        VtmEfbMapView view = new VtmEfbMapView(app());
        // The view gets a fixed 1080 by 1920 size and position before setupView, as screen layout
        // would give it.
        view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, WIDTH, HEIGHT);
        view.setupView(base.getPath(), "key");
        idle();
        return view;
    }

    static VtmEfbMap map(File base) {
        return (VtmEfbMap) mapView(base).getMap();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * An empty MBTiles file of the given tile format under base/map/dir.
     */
    static File mbtiles(File base, String dir, String name, String format) {
        File file = new File(base, "map/" + dir + "/" + name);
        // Creates base/map/dir first, e.g. base/map/mvt for the vector file, so the database file
        // can be created there.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE metadata (name TEXT, value TEXT)");
        db.execSQL("CREATE TABLE tiles (zoom_level INTEGER, tile_column INTEGER, tile_row INTEGER, tile_data BLOB)");
        db.execSQL("INSERT INTO metadata VALUES ('format', ?)", new Object[]{format});
        db.execSQL("INSERT INTO metadata VALUES ('minzoom', '1')");
        db.execSQL("INSERT INTO metadata VALUES ('maxzoom', '14')");
        // The tables follow the MBTiles schema and tiles stays empty; bounds is
        // west,south,east,north in degrees, as MBTiles defines it.
        db.execSQL("INSERT INTO metadata VALUES ('bounds', '73,18,135,54')");
        db.close();
        return file;
    }
}
