// Stand-in for vtm-android's MapView (org.oscim.android.MapView, VTM 0.23.0). The real view draws
// with OpenGL ES through a GLSurfaceView renderer and loads VTM's native library (vtm-jni); neither
// runs on the JVM under Robolectric. This headless MapView keeps everything else of VTM: the map
// (layers, viewport, animator, events, tile loading), the gesture detector and touch input. It
// draws nothing: updateMap and render run the map's frame preparation (animation step, position
// and update events to the layers) on the main thread. Assets are read from the app's assets and,
// like an APK that packs the assets/ folder of library jars (vtm-themes), from the class path.
package org.oscim.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.View;

import org.oscim.android.canvas.AndroidGraphics;
import org.oscim.android.input.AndroidMotionEvent;
import org.oscim.android.input.GestureHandler;
import org.oscim.backend.AssetAdapter;
import org.oscim.backend.CanvasAdapter;
import org.oscim.backend.DateTime;
import org.oscim.backend.DateTimeAdapter;
import org.oscim.core.Tile;
import org.oscim.map.Map;
import org.oscim.utils.Parameters;

import java.io.IOException;
import java.io.InputStream;

public class MapView extends View {

    protected AndroidMap mMap;
    protected GestureDetector mGestureDetector;
    protected AndroidMotionEvent mMotionEvent;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setWillNotDraw(true);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);

        AndroidGraphics.init();
        AssetAdapter.init(new ClassPathAssets(context));
        DateTimeAdapter.init(new DateTime());
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        CanvasAdapter.dpi = (int) (metrics.density * CanvasAdapter.DEFAULT_DPI);
        if (!Parameters.CUSTOM_TILE_SIZE) {
            Tile.SIZE = Tile.calculateTileSize();
        }

        mMap = new AndroidMap(this);
        mMap.clearMap();
        mMap.updateMap(false);

        if (!Parameters.MAP_EVENT_LAYER2) {
            GestureHandler gestureHandler = new GestureHandler(mMap);
            mGestureDetector = new GestureDetector(context, gestureHandler);
            mGestureDetector.setOnDoubleTapListener(gestureHandler);
        }
        mMotionEvent = new AndroidMotionEvent();
    }

    public Map map() {
        return mMap;
    }

    public void onDestroy() {
        mMap.destroy();
    }

    public void onPause() {
        mMap.pause(true);
    }

    public void onResume() {
        mMap.pause(false);
    }

    /** GLSurfaceView.queueEvent: the real view runs r on its GL thread; here, with no GL thread, on the main thread. */
    public void queueEvent(Runnable r) {
        post(r);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent motionEvent) {
        if (!isClickable()) {
            return false;
        }
        if (mGestureDetector != null && mGestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        mMap.input.fire(null, mMotionEvent.wrap(motionEvent));
        mMotionEvent.recycle();
        return true;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (width > 0 && height > 0) {
            mMap.viewport().setViewSize(width, height);
        }
    }

    /**
     * The map without a GL renderer: a redraw request prepares the next frame (which fires the
     * position and update events the layers load and place their content on) and stops there.
     */
    public static class AndroidMap extends Map {
        private final MapView mapView;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean updatePending;
        private boolean pausing;

        private final Runnable redraw = new Runnable() {
            @Override
            public void run() {
                updatePending = false;
                if (!pausing) {
                    prepareFrame();
                }
            }
        };

        AndroidMap(MapView mapView) {
            this.mapView = mapView;
        }

        @Override
        public int getWidth() {
            return mapView.getWidth();
        }

        @Override
        public int getHeight() {
            return mapView.getHeight();
        }

        @Override
        public int getScreenWidth() {
            return mapView.getResources().getDisplayMetrics().widthPixels;
        }

        @Override
        public int getScreenHeight() {
            return mapView.getResources().getDisplayMetrics().heightPixels;
        }

        @Override
        public void updateMap() {
            updateMap(true);
        }

        @Override
        public void updateMap(boolean redrawNow) {
            if (!updatePending && !pausing) {
                updatePending = true;
                handler.post(redraw);
            }
        }

        /**
         * Nothing is drawn headless; a frame is only prepared, so animations go on.
         */
        @Override
        public void render() {
            updateMap(true);
        }

        @Override
        public boolean post(Runnable action) {
            return handler.post(action);
        }

        @Override
        public boolean postDelayed(Runnable action, long delay) {
            return handler.postDelayed(action, delay);
        }

        @Override
        public void beginFrame() {
        }

        @Override
        public void doneFrame(boolean animate) {
        }

        public void pause(boolean pause) {
            pausing = pause;
            if (!pause) {
                updateMap(true);
            }
        }
    }

    /**
     * Reads an asset from the app's assets, else from assets/ on the class path.
     */
    static class ClassPathAssets extends AssetAdapter {
        private final Context context;

        ClassPathAssets(Context context) {
            this.context = context;
        }

        @Override
        protected InputStream openFileAsStream(String file) {
            try {
                return context.getAssets().open(file);
            } catch (IOException e) {
                return MapView.class.getClassLoader().getResourceAsStream("assets/" + file);
            }
        }
    }
}
