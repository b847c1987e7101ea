/*
 * Shows one marker at the midpoint of the selected flight-plan leg, rotated to the leg's bearing
 * and labelled with time, distance and a safe altitude loaded in the background. showSegment
 * builds the marker and queues elevation lookups on a single daemon thread. Their results land in
 * a shared cache and reset the throttle timestamp, so the next call can show them. Compass and
 * map-rotation callbacks feed the current heading into updateRotation, which re-rotates the shown
 * marker; clearMarkers drops the marker, cache and pending lookups.
 */
package map.roadmarker;

import android.location.Location;
import android.text.TextUtils;

import com.dj.util.elevation.SegmentSafetyResult;
import com.brilator.module.ui.location.flightstatusbar.FlightStatusBar;
import com.brilator.module.ui.mivenia.MiveNiaItem;
import com.brilator.utils.AppUtils;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbMap;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbMarkerPoint;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.map.vtm.VtmEfbMarkerLayer;
import com.garsarel.org.oscim.locationcomponent.LocationHandleListener;
import com.garsarel.utils.MapUtils;
import com.garsarel.utils.TopoUtils;

import app.jalrenor.ElevationUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RoadMarkerPresenter implements LocationHandleListener {
    private String tag = "RoadMarkerPresenter";
    private final WeakReference<FlightFragment> fragmentRef;
    private final VtmEfbMarkerLayer markerLayer;
    private final LinkedHashMap<String, EfbMarker> markers = new LinkedHashMap<>();
    /**
     * Safe-altitude results keyed by leg coordinates; written from the executor thread and read in
     * showSegment.
     */
    private final ConcurrentHashMap<String, SegmentSafetyResult> elevationCache = new ConcurrentHashMap<>();
    /**
     * Keys with a lookup queued or running, so a leg is requested once until its lookup finishes.
     */
    private final Set<String> pendingKeys = ConcurrentHashMap.newKeySet();
    private volatile boolean active = true;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(RoadMarkerPresenter::newDaemonThread);
    /**
     * Time of the last accepted showSegment call; 0 means the next call skips the throttle.
     */
    private volatile long lastUpdateMillis = 0L;

    public RoadMarkerPresenter(FlightFragment flightFragment) {
        this.fragmentRef = new WeakReference<>(flightFragment);
        final EfbMap efbMap = flightFragment.getEfbMap();
        this.markerLayer = new VtmEfbMarkerLayer((VtmEfbMap) efbMap);
        efbMap.addLayer(markerLayer);
        efbMap.removeLocationHandleListener(this);
        efbMap.addLocationHandleListener(this);
    }


    private float bearing = 0f;
    private boolean flipped = false;
    /**
     * -1 means no compass heading, so the marker uses the plain leg bearing.
     */
    private float compassHeading = -1f;
    private boolean navigating = false;

    private boolean isSameMarker(EfbMarker marker) {
        if (!markers.containsKey(marker.id)) return false;
        EfbMarker exist = markers.get(marker.id);
        if (exist == null) return false;
        return exist.markerPoint.equals(marker.markerPoint);
    }

    private boolean containsMarker(String id) {
        return markers.containsKey(id);
    }

    private static Thread newDaemonThread(Runnable r) {
        Thread t = new Thread(r, "SafeAlt");
        t.setDaemon(true);
        return t;
    }

    /**
     * Runs on the executor; the pending key is released even when the lookup fails, and clearing
     * the timestamp lets the next showSegment pass the throttle to pick up the result.
     */
    private void loadElevation(EfbLatLngPoint prev, EfbLatLngPoint curr, String key) {
        try {
            SegmentSafetyResult r;
            r = ElevationUtils.getInstance().getElevationProfile(prev, curr);
            if (r != null && active) {
                elevationCache.put(key, r);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            pendingKeys.remove(key);
            if (active) {
                lastUpdateMillis = 0L;
            }
        }
    }

    /**
     * Stores the heading before the empty check, so a marker created later by showSegment already
     * uses it.
     */
    public void updateRotation(boolean flipped, float heading) {
        try {
            this.flipped = flipped;
            this.compassHeading = heading;
            if (markers.isEmpty()) return;
            float rotation;
            rotation = bearing;
            if (compassHeading != -1) {
                rotation = flipped
                        ? MapUtils.getFlipMapRotationAngle(rotation, heading)
                        : MapUtils.getFlipCompassAngle(rotation, heading);
            }
            // showSegment clears the map before each put, so it holds at most this one marker.
            EfbMarker marker = new ArrayList<>(markers.values()).get(0);
            marker.rotate = rotation;
            markerLayer.clear();
            markerLayer.add(marker);
            markerLayer.update();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VtmEfbMarkerLayer getMarkerLayer() {
        return markerLayer;
    }

    public void clearMarkers() {
        compassHeading = -1f;
        flipped = false;
        lastUpdateMillis = 0L;
        markers.clear();
        elevationCache.clear();
        pendingKeys.clear();
        if (markerLayer == null) return;
        markerLayer.clear();
        markerLayer.update();
    }

    public void showSegment(List<MiveNiaItem> planView, int selected) {
        try {
            if (planView == null || planView.isEmpty() || markerLayer == null)
                return;
            // Only positions 1 to size - 1 have a previous point to form a leg; any other position
            // clears the display.
            if (selected <= 0 || selected >= planView.size()) {
                clearMarkers();
                return;
            }
            MiveNiaItem prevItem = planView.get(selected - 1);
            MiveNiaItem currItem = planView.get(selected);
            String markerId = prevItem.getPointId() + "-" + currItem.getPointId();
            //throttle control
            if (lastUpdateMillis > 0) {
                // Counts whole seconds by integer division: a repeat of the shown leg 1999 ms
                // later is dropped, while one at 2000 ms goes through.
                long diff = System.currentTimeMillis() - lastUpdateMillis;
                if (((diff / 1000L)) < 2 && containsMarker(markerId)
                ) return;
            }
            lastUpdateMillis = System.currentTimeMillis();
            EfbLatLngPoint currPoint = currItem.getLatLngPoint();
            EfbLatLngPoint prevPoint = prevItem.getLatLngPoint();
            EfbLatLngPoint center = new EfbLatLngPoint(
                    (prevPoint.lat + currPoint.lat) / 2,
                    (prevPoint.lng + currPoint.lng) / 2);
            // Bearing is kept for later updateRotation calls, which rotate from it.
            bearing = (float) TopoUtils.angleOfNorth(prevPoint, currPoint);
            float rotation = bearing;
            if (compassHeading != -1)
                rotation = flipped
                        ? MapUtils.getFlipMapRotationAngle(rotation, compassHeading)
                        : MapUtils.getFlipCompassAngle(rotation, compassHeading);
            EfbMarkerPoint markerView = new EfbMarkerPoint();
            EfbMarker marker = new EfbMarker();
            marker.id = markerId;
            marker.markerPoint = markerView;
            marker.type = 9998;
            marker.rotate = rotation;
            marker.title = "";
            marker.description = "";
            marker.point = center;
            FlightStatusBar bar = FlightStatusBar.HX;
            markerView.leftTopContent = bar.getContent() + bar.getExtendContent();
            markerView.centerLngPoint = center;
            // A missing advance time shows as 00:00; below, a distance string equal to 0km is
            // shown as is, and others get the distance unit appended.
            markerView.rightBottomContent = TextUtils.isEmpty(currItem.getSegmentAdvanceTime()) ? "00:00" : currItem.getSegmentAdvanceTime();
            String distanceChange = AppUtils.parseDistanceOrDefault(currItem.getSegmentRemainingDistance(), "0km");
            markerView.rightTopContent = !Objects.equals(distanceChange, "0km") ? distanceChange + AppUtils.getDistanceUnit() : "0km";
            // Keyed by coordinates to six decimals rather than point ids, so a leg's cache entry
            // depends only on its endpoints.
            String cacheKey = String.format("%.6f,%.6f->%.6f,%.6f", prevPoint.lat, prevPoint.lng, currPoint.lat, currPoint.lng);
            SegmentSafetyResult minMaxHeights = elevationCache.get(cacheKey);
            // Queues at most one lookup per key at a time; until it stores a result, the altitude
            // corner stays empty.
            if (minMaxHeights == null && !pendingKeys.contains(cacheKey)) {
                pendingKeys.add(cacheKey);
                executor.execute(() -> loadElevation(prevPoint, currPoint, cacheKey));
            }
            if (minMaxHeights != null) {
                // Safe altitude rounded to whole metres, so 1234.6 shows as 1235m↑.
                markerView.leftBottomContent = String.format("%.0fm↑", Double.valueOf(minMaxHeights.getSafeAltitude()));
            } else {
                markerView.leftBottomContent = null;
            }
            // An unchanged marker is left on screen and the timestamp stays set, so repeats within
            // two seconds are throttled.
            if (isSameMarker(marker)) return;
            markerLayer.clear();
            markerLayer.add(marker);
            markerLayer.update();
            markers.clear();
            markers.put(marker.id, marker);
            // A redraw clears the timestamp, so the next call is never throttled.
            lastUpdateMillis = 0L;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompassCalibrationNeeded() {

    }

    @Override
    public void onCompassChanged(float heading) {
        FlightFragment fragment;
        if (fragmentRef != null) {
            fragment = fragmentRef.get();
        } else {
            fragment = null;
        }
        if (fragment == null) return;
        EfbMap.MapMode res = fragment.getEfbMap().getMapMode();
        // Navigation mode rotates with the compass heading and records that it did so.
        if (fragment.getEfbMap().getMapMode() == EfbMap.MapMode.Navigation) {
            updateRotation(false, heading);
            navigating = true;
            return;
        }
        if (!navigating) {
            return;
        }
        // On leaving navigation for default or roaming mode, the heading is dropped so the marker
        // returns to the plain bearing; other modes keep the last rotation.
        if (res == EfbMap.MapMode.Default_Mode || res == EfbMap.MapMode.Roaming) {
            updateRotation(false, -1);
            navigating = false;
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onMapRotation(float rotate) {
        FlightFragment fragment;
        if (fragmentRef != null) {
            fragment = fragmentRef.get();
        } else {
            fragment = null;
        }
        if (fragment == null) return;
        // Map rotation re-rotates the marker only in Navigation_Rotation mode, using the flipped
        // angle calculation.
        if (fragment.getEfbMap().getMapMode() != EfbMap.MapMode.Navigation_Rotation) {
            return;
        }
        updateRotation(true, rotate);
    }
}
