package tracking;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dj.map.plugin.compass.CompassChangeListener;
import com.dj.map.plugin.compass.CompassViewPlugin;
import com.garsarel.map.EfbMap;
import com.garsarel.org.oscim.locationcomponent.MapRotationListener;
import com.garsarel.utils.LowPassFilter;

import org.oscim.core.MapPosition;
import org.oscim.event.Event;
import org.oscim.layers.Layer;
import org.oscim.map.Map;

/**
 * Joins the device compass, the map's rotation and the compass view. While enabled it listens to
 * the rotation-vector sensor and reports the smoothed heading (degrees from north, 0..360) to its
 * CompassChangeListener; it reports each change of the map's rotation to its MapRotationListener
 * and turns the compass view with the map. A tap on the compass view turns the map back to north.
 */
public class CompassLocationLayer extends Layer implements Map.UpdateListener, SensorEventListener {

    /**
     * Headings that differ by less than this many degrees from the last reported one are not
     * reported again.
     */
    private static final float MIN_CHANGE = 1f;

    private final SensorManager sensorManager;
    private final CompassViewPlugin compassViewPlugin;
    private final LowPassFilter filter = new LowPassFilter(0.2f);
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];
    private CompassChangeListener compassChangeListener;
    private MapRotationListener mapRotationListener;
    private EfbMap.MapMode mapMode = EfbMap.MapMode.Default_Mode;
    private float lastHeading = Float.NaN;
    private float lastMapRotation = 0;
    private boolean listening;

    private CompassLocationLayer(Context context, Map map, CompassViewPlugin compassViewPlugin) {
        super(map);
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.compassViewPlugin = compassViewPlugin;
        if (compassViewPlugin != null) {
            compassViewPlugin.setOnResetNorth(() -> {
                mMap.viewport().setRotation(0);
                mMap.updateMap(true);
            });
        }
    }

    public static CompassLocationLayer create(Context context, Map map, CompassViewPlugin compassViewPlugin) {
        return new CompassLocationLayer(context, map, compassViewPlugin);
    }

    public void setCompassChangeListener(CompassChangeListener compassChangeListener) {
        this.compassChangeListener = compassChangeListener;
    }

    public void setMapRotationListener(MapRotationListener mapRotationListener) {
        this.mapRotationListener = mapRotationListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled && !listening && sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            if (sensor != null) {
                listening = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        } else if (!enabled && listening) {
            sensorManager.unregisterListener(this);
            listening = false;
        }
    }

    /**
     * In navigation mode the map is turned so the heading points up; the compass then shows north
     * at minus that heading.
     */
    public void setCompassRotation(float bearing) {
        if (compassViewPlugin != null) {
            compassViewPlugin.update(-bearing);
        }
    }

    public void onMapModeChanged(EfbMap.MapMode mapMode) {
        this.mapMode = mapMode;
        if (mapMode != EfbMap.MapMode.Navigation && compassViewPlugin != null) {
            compassViewPlugin.update(mMap.getMapPosition().getBearing());
        }
    }

    @Override
    public void onMapEvent(Event e, MapPosition mapPosition) {
        float rotation = mapPosition.getBearing();
        if (rotation == lastMapRotation) {
            return;
        }
        lastMapRotation = rotation;
        // In navigation mode the location handler turns the map and the compass itself.
        if (mapMode != EfbMap.MapMode.Navigation) {
            if (compassViewPlugin != null) {
                compassViewPlugin.update(rotation);
            }
            if (mapRotationListener != null) {
                mapRotationListener.onMapRotation(rotation);
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) {
            return;
        }
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        SensorManager.getOrientation(rotationMatrix, orientation);
        float azimuth = (float) Math.toDegrees(orientation[0]);
        onHeading((azimuth + 360) % 360);
    }

    /**
     * Smooths the heading and reports it when it moved by at least MIN_CHANGE degrees.
     */
    void onHeading(float heading) {
        float smoothed = (filter.lowPass(heading) + 360) % 360;
        if (!Float.isNaN(lastHeading)) {
            float diff = Math.abs(smoothed - lastHeading);
            if (Math.min(diff, 360 - diff) < MIN_CHANGE) {
                return;
            }
        }
        lastHeading = smoothed;
        if (compassChangeListener != null) {
            compassChangeListener.onCompassChanged(smoothed);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
