/*
 * Connects location and compass input to the VTM map: it draws a position arrow and, in navigation
 * mode, turns the map. Location broadcasts arrive through its own LocationBroadcastReceiver, and
 * compass and rotation changes arrive from a CompassLocationLayer. Both feed shared state: the
 * last fix, the compass bearing and whether the GPS bearing is trusted. refreshLocationUI turns
 * that state into viewport rotation and arrow placement. Every LocationHandleListener registered
 * is told about each change. refreshLocationMode must be called when the map mode switches, and
 * onDestroy when the map goes away.
 */
package com.garsarel.org.oscim.locationcomponent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dj.map.R;
import com.dj.map.plugin.compass.CompassChangeListener;
import com.garsarel.map.EfbMap;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.utils.LogUtil;

import tracking.CompassLocationLayer;
import tracking.MovementStateDetector;
import bearing.BearingUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.oscim.backend.CanvasAdapter;
import org.oscim.backend.canvas.Bitmap;
import org.oscim.backend.canvas.Color;
import org.oscim.core.MapPosition;
import org.oscim.map.Map;
import org.oscim.renderer.atlas.TextureAtlas;
import org.oscim.renderer.atlas.TextureRegion;
import org.oscim.renderer.bucket.TextureItem;
import org.oscim.utils.IOUtils;

public class LocationHandler implements LocationReceiverListener, MapRotationListener, CompassChangeListener {

    private final float walkEnterMovingSpeed = 2F;
    /**
     * Half of the enter value, so 2 and 1, passed as the first two arguments of the detector; the
     * other constructor numbers are handed over unchanged.
     */
    private final float walkExitMovingSpeed = walkEnterMovingSpeed / 2;
    private final MovementStateDetector movementStateDetector = new MovementStateDetector(walkEnterMovingSpeed, walkExitMovingSpeed, 40, 70, 3, 5, 10000);
    private final List<LocationHandleListener> locationHandleListeners = new ArrayList<>();
    private final String TAG = LocationHandler.class.getSimpleName();
    private final CompassLocationLayer locationCompassHandler;
    private final LocationBroadcastReceiver locationBroadcastReceiver;
    private final LocalBroadcastManager localBroadcastManager;
    private final VtmEfbMap mVtmEfbMap;
    private CustomLocationTextureLayer locationTextureLayer;
    /**
     * Set by BearingUtil from the newest fix and, if known, the one before it; it decides between
     * the GPS bearing and the compass bearing.
     */
    private boolean isGpsBearingTrusted = false;
    /**
     * refreshLocationMode sets this to true only for Roaming and Navigation; when true, each new
     * fix recentres the map.
     */
    private boolean followPositionEnabled;
    private float currentCompassBearing = 0;
    /**
     * Null until the first fix arrives; refreshLocationUI and gotoLastKnownPosition do nothing
     * until then.
     */
    private Location lastKnownLocation;
    /**
     * Used only to log the interval between fixes; since it starts at 0, the first logged interval
     * is the whole epoch time in seconds.
     */
    private long timestamp = 0L;

    public LocationHandler(VtmEfbMap vtmEfbMap) {
        this.mVtmEfbMap = vtmEfbMap;
        this.locationBroadcastReceiver = new LocationBroadcastReceiver();
        // mVtmEfbMap must be assigned first because every setup step reads the context or map from
        // it. The arrow layer setup throws IllegalStateException if the icon cannot be loaded.
        this.localBroadcastManager = registerLocalReceiver();
        this.locationTextureLayer = setupLocationTextureLayer();
        this.locationCompassHandler = setupLocationCompassHandler();
    }

    private Context getContext() {
        return mVtmEfbMap.getContext();
    }

    private Map getMap() {
        return mVtmEfbMap.getMap();
    }

    private EfbMap.MapMode getMapMode() {
        return mVtmEfbMap.getMapMode();
    }

    /**
     * 前往最后一个位置
     */
    private void gotoLastKnownPosition() {
        if (null == this.lastKnownLocation) {
            return;
        }
        // null is passed as the previous fix, so trust is judged from this single location alone.
        isGpsBearingTrusted = BearingUtil.isBearingTrusted(lastKnownLocation, null);
        // The current map position is read and only its centre replaced, so the other view
        // settings stay as they were; this recentres even when following is off.
        MapPosition mapPosition = getMap().getMapPosition();
        mapPosition.setPosition(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
        getMap().setMapPosition(mapPosition);
        refreshLocationUI();
    }

    @SuppressLint("SimpleDateFormat")
    private void onLocationChanged(Location location, boolean lastKnownLatLng) {
        LogUtil.e(TAG, "onLocationChanged followPositionEnabled:" + followPositionEnabled + " lastKnownLatLng:" + lastKnownLatLng);
        // The detector is updated first so that refreshLocationUI below sees the moving state for
        // this fix.
        movementStateDetector.onLocationUpdated(location);

        // Trust is computed against the previous fix before lastKnownLocation is overwritten;
        // reversing these lines would compare the fix with itself.
        isGpsBearingTrusted = BearingUtil.isBearingTrusted(location, this.lastKnownLocation);
        this.lastKnownLocation = location;
        if (followPositionEnabled) {
            MapPosition mapPosition = getMap().getMapPosition();
            mapPosition.setPosition(location.getLatitude(), location.getLongitude());
            getMap().setMapPosition(mapPosition);
        }
        refreshLocationUI();

        for (LocationHandleListener listener : locationHandleListeners) {
            listener.onLocationChanged(location);
        }
    }

    /**
     * Provide the bearing arrow as bitmap stored in a raw resource.
     *
     * @return the bearing arrow.
     */
    private Bitmap provideArrowBitmap() {
        Bitmap bitmap = null;
        InputStream inputStream = null;
        try {
            inputStream = getContext().getResources().openRawResource(R.raw.location);
            float scale = CanvasAdapter.getScale();
            // The icon is 30 by 35 scaled by the display factor, for example 60 by 70 at scale 2.
            int w = (int) (30 * scale);
            int h = (int) (35 * scale);
            bitmap = CanvasAdapter.decodeSvgBitmap(inputStream, w, h, 100);
        } catch (IOException e) {
            // On read failure the method returns null, which setupLocationTextureLayer turns into
            // an IllegalStateException.
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(inputStream);
        }
        return bitmap;
    }

    /**
     * 根据位置变化更新图层
     */
    private void refreshLocationUI() {
        if (null == this.lastKnownLocation) {
            return;
        }
        double latitude = lastKnownLocation.getLatitude();
        double longitude = lastKnownLocation.getLongitude();
        float bearing;
        // Without an accuracy value the circle radius passed to the layer is 0.
        float accuracy = lastKnownLocation.hasAccuracy() ? lastKnownLocation.getAccuracy() : 0;

        if (getMapMode() == EfbMap.MapMode.Navigation) {
            float mapRotation;
            //移动中,并且方向可信
            if (movementStateDetector.isMoving() && isGpsBearingTrusted) {
                mapRotation = lastKnownLocation.getBearing();
            } else {
                // Maps the compass bearing into (-180, 180]: 270 becomes -90, and after negation
                // the viewport rotation is 90.
                mapRotation = currentCompassBearing > 180 ? currentCompassBearing - 360 : currentCompassBearing;
            }

            mapRotation = -mapRotation;
            getMap().viewport().setRotation(mapRotation);
            getMap().updateMap(true);

            // The arrow bearing is the negated rotation, so a compass of 270 gives an arrow
            // bearing of -90, the same direction; a GPS bearing of 270 gives 270.
            bearing = -mapRotation;
            locationCompassHandler.setCompassRotation(bearing);
            for (LocationHandleListener listener : locationHandleListeners) {
                listener.onMapRotation(mapRotation);
            }
        } else {
            // Outside navigation the map is not rotated and only the arrow turns, using the GPS
            // bearing when it is trusted and present.
            bearing = isGpsBearingTrusted
                    && lastKnownLocation.hasBearing() ? lastKnownLocation.getBearing() : currentCompassBearing;
        }

        if (locationTextureLayer != null) {
            // The layer is added disabled in setup and becomes visible here on the first refresh
            // with a known location.
            locationTextureLayer.setEnabled(true);
            locationTextureLayer.setPosition(latitude, longitude, bearing, accuracy);
        }
    }

    private LocalBroadcastManager registerLocalReceiver() {
        // The listener is set before registration so that no broadcast can reach the receiver
        // without it.
        locationBroadcastReceiver.setLocationReceiverListener(this);
        return LocationBroadcastReceiver.registerReceiver(getContext(), locationBroadcastReceiver);
    }

    private CompassLocationLayer setupLocationCompassHandler() {
        CompassLocationLayer compassLocationLayer = CompassLocationLayer.create(getContext(), getMap(), mVtmEfbMap.getCompassViewPlugin());

        compassLocationLayer.setCompassChangeListener(this);
        compassLocationLayer.setMapRotationListener(this);

        compassLocationLayer.setEnabled(true);
        getMap().layers().add(compassLocationLayer);

        return compassLocationLayer;
    }

    private CustomLocationTextureLayer setupLocationTextureLayer() {
        Bitmap arrowBitmap = provideArrowBitmap();
        if (null == arrowBitmap) {
            throw new IllegalStateException("未设置定位图标, 找不到 R.raw.location 图片");
        }

        int anchor = 0;
        // An anchor of 0 makes the region cover the whole bitmap from its top-left corner.
        TextureRegion arrow = new TextureRegion(new TextureItem(arrowBitmap), new TextureAtlas.Rect(anchor, anchor, arrowBitmap.getWidth(), arrowBitmap.getHeight()));
        CustomLocationTextureLayer customLocationTextureLayer = new CustomLocationTextureLayer(mVtmEfbMap.getMap(), arrow);

        customLocationTextureLayer.locationRenderer.setAccuracyColor(Color.get(50, 50, 255));
        customLocationTextureLayer.locationRenderer.setIndicatorColor(0xffff00ff);
        customLocationTextureLayer.locationRenderer.setBillboard(false);

        getMap().layers().add(customLocationTextureLayer);
        // The layer stays hidden until refreshLocationUI has a location to place it at.
        customLocationTextureLayer.setEnabled(false);
        return customLocationTextureLayer;
    }

    public void addLocationHandleListener(LocationHandleListener locationHandleListener) {
        locationHandleListeners.add(locationHandleListener);
    }

    public float getCompassBearing() {
        return currentCompassBearing;
    }

    public Location getLastKnownLocation() {
        return this.lastKnownLocation;
    }

    public LocationBroadcastReceiver getLocationBroadcastReceiver() {
        return locationBroadcastReceiver;
    }

    public float getLocationTextureBearing() {
        // Returns 0 once setLocationArrowVisible(false) has dropped the layer.
        return locationTextureLayer != null ? locationTextureLayer.getLocationTextureBearing() : 0;
    }

    public CustomLocationTextureLayer getLocationTextureLayer() {
        return locationTextureLayer;
    }

    @Override
    public void noLocationFailureReceived(String errorMessage) {
        LogUtil.e(TAG, "noLocationFailureReceived :" + errorMessage);
    }

    @Override
    public void noLocationReceived() {
        LogUtil.e(TAG, "noLocationReceived:");
        // A missing fix is still fed to the detector so its moving state can react to the gap.
        movementStateDetector.onLocationUpdated(null);
    }

    /**
     * Update compass rotation. The rotation determines the direction of bearingArrow as well as the map orientation.
     *
     * @param compassBearing new compass bearing
     */
    @Override
    public void onCompassChanged(float compassBearing) {

        // While moving in navigation mode, compass updates are dropped entirely: the stored
        // bearing is not updated and listeners are not notified, so the GPS heading keeps control.
        if (getMapMode() == EfbMap.MapMode.Navigation && movementStateDetector.isMoving()) {
            return;
        }

        this.currentCompassBearing = compassBearing;
        // Outside navigation, a trusted GPS bearing already drives the arrow, so refreshing would
        // change nothing.
        if (!isGpsBearingTrusted || getMapMode() == EfbMap.MapMode.Navigation) {
            refreshLocationUI();
        }

        for (LocationHandleListener listener : locationHandleListeners) {
            listener.onCompassChanged(compassBearing);
        }

    }

    public void onDestroy() {
        if (null != locationCompassHandler) {
            locationCompassHandler.setEnabled(false);
        }
        if (null != locationBroadcastReceiver) {
            // The receiver field is final and set in the constructor, so this always unregisters
            // through the manager kept at registration.
            localBroadcastManager.unregisterReceiver(locationBroadcastReceiver);
        }

    }

    @Override
    public void onLocationReceived(Location location, boolean lastKnownLatLng) {
        long now = System.currentTimeMillis();
        double timeInterval = (now - timestamp) / 1000.0;
        LogUtil.e(TAG, "onLocationReceived 时间间隔:" + timeInterval +
                " getSpeed:" + location.getSpeed() +
                " getBearing:" + location.getBearing() +
                " hasBearing:" + location.hasBearing() +
                " lastKnownLatLng:" + lastKnownLatLng
                + " location:" + location);
        timestamp = now;
        // lastKnownLatLng is only logged further down; trust and position handling do not depend
        // on it.
        onLocationChanged(location, lastKnownLatLng);
    }

    @Override
    public void onLocationType(String locationType) {
        LogUtil.e(TAG, "onLocationType :" + locationType);
    }

    /**
     * 地图旋转监听
     *
     * @param mapRotation 地图旋转
     */
    @Override
    public void onMapRotation(float mapRotation) {
        // Rotation reported by the compass layer is only passed on to the listeners; the viewport
        // is not changed here.
        LogUtil.e(TAG, "onMapRotation:" + mapRotation);
        for (LocationHandleListener listener : locationHandleListeners) {
            listener.onMapRotation(mapRotation);
        }
    }

    public void refreshLocationMode(EfbMap.MapMode mapMode) {
        setFollowPositionEnabled(mapMode == EfbMap.MapMode.Roaming || mapMode == EfbMap.MapMode.Navigation);
        // The detector restarts on every mode change, so navigation begins with the compass
        // steering until movement is detected again.
        movementStateDetector.reset();
        if (null != this.lastKnownLocation) {
            // Trust is recomputed from the last fix alone, because the detector and history no
            // longer match the new mode.
            isGpsBearingTrusted = BearingUtil.isBearingTrusted(lastKnownLocation, null);
        }

        if (null != locationCompassHandler) {
            locationCompassHandler.onMapModeChanged(mapMode);
        }
        if (mapMode == EfbMap.MapMode.Navigation) {
            // The map rotation is reset to 0 and listeners are told; gotoLastKnownPosition then
            // reapplies a rotation through refreshLocationUI if a fix is known.
            getMap().viewport().setRotation(0);
            getMap().updateMap(true);

            for (LocationHandleListener listener : locationHandleListeners) {
                listener.onMapRotation(0);
            }
        }
        gotoLastKnownPosition();
    }

    public void removeLocationHandleListener(LocationHandleListener locationHandleListener) {
        locationHandleListeners.remove(locationHandleListener);
    }

    public void resetLocationHandleListeners() {
        // Only the listeners are told the rotation is 0; the viewport itself is left as is.
        for (LocationHandleListener listener : locationHandleListeners) {
            listener.onMapRotation(0);
        }
    }

    public void setFollowPositionEnabled(boolean followPositionEnabled) {
        this.followPositionEnabled = followPositionEnabled;
    }

    public void setLocationArrowEnabled(boolean enabled) {
        if (null != locationTextureLayer) {
            locationTextureLayer.setEnabled(enabled);
        }
    }

    public void setLocationArrowVisible(boolean show) {
        if (!show) {
            if (null != locationTextureLayer) {
                // Dropping the reference also makes refreshLocationUI and setLocationArrowEnabled
                // skip the arrow until it is shown again.
                this.getMap().layers().remove(locationTextureLayer);
                this.getMap().updateMap(true);
                locationTextureLayer = null;
            }
        } else {
            if (null != locationTextureLayer) {
                if (!this.getMap().layers().contains(locationTextureLayer)) {
                    this.getMap().layers().add(locationTextureLayer);
                    this.getMap().updateMap(true);
                }
            } else {
                // A new layer starts disabled and appears on the next refreshLocationUI with a
                // known location.
                locationTextureLayer = setupLocationTextureLayer();
                // setupLocationTextureLayer already adds the layer to the map
                if (!this.getMap().layers().contains(locationTextureLayer)) {
                    this.getMap().layers().add(locationTextureLayer);
                }
                this.getMap().updateMap(true);
            }
        }
    }
}
