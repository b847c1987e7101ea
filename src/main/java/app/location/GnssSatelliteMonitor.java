/*
 * Tracks how many GNSS satellites are visible and how many are used in the current fix by
 * listening to Android GnssStatus updates. start records the LocationManager and registers the
 * callback only when fine location permission is granted; otherwise it returns without
 * registering. Each status update counts the satellites, builds per-constellation description
 * strings and writes the two totals into a shared array that the getters read. stop unregisters
 * the callback through the manager given to start.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GnssSatelliteMonitor {
    private static volatile GnssSatelliteMonitor instance;
    private LocationManager locationManager;
    private String tag = GnssSatelliteMonitor.class.getSimpleName();

    // [0]: 用于定位的卫星数, [1]: 可见卫星总数
    private final int[] satelliteCounts = new int[]{0,0};
    public static GnssSatelliteMonitor getInstance() {
        if (instance == null) {
            synchronized (GnssSatelliteMonitor.class) {
                if (instance == null) {
                    instance = new GnssSatelliteMonitor();
                }
            }
        }
        return instance;
    }
    public int getSatelliteCount() {
        return satelliteCounts[1];
    }
    public int getUsedInFixCount() {
        return satelliteCounts[0];
    }
    /**
     * Returns the live array, not a copy, so callers see later updates and any write by a caller
     * changes what the getters return.
     */
    public int[] getSatelliteCounts() {
        return satelliteCounts;
    }

    public void start(Context context,LocationManager locationManager){
        // The manager is stored before the permission check, so stop can still reach it when
        // registration was skipped.
        this.locationManager=locationManager;
        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager.registerGnssStatusCallback(callback);
    }
    public void stop() {
        if(locationManager!=null){
            locationManager.unregisterGnssStatusCallback(callback);
        }
    }

    /**
     * Maps the GnssStatus constellation constants 1 through 7 to display names; 0 and any other
     * value fall to the default label.
     */
    private String constellationName(int type) {
        switch (type) {
            case 1: return "GPS";
            case 2: return "SBAS";
            case 3: return "GLONASS";
            case 4: return "QZSS";
            case 5: return "北斗";
            case 6: return "Galileo";
            case 7: return "IRNSS";
            default: return "未知";
        }
    }

    private final GnssStatus.Callback callback = new GnssStatus.Callback() {
        @Override
        public void onStarted() {
            super.onStarted();
        }

        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);

            try {
                // 按星座分类
                Map<String, List<String>> constellationMap = new HashMap<>();
                // Recounted from zero on every update, so the totals reflect only the latest
                // status.
                int used=0;
                int sNum = status.getSatelliteCount();
                for (int i = 0; i < sNum; i++) {
                    int constellationType = status.getConstellationType(i);
                    String constellationName = constellationName(constellationType);
                    boolean isUsed = status.usedInFix(i);
                    if (isUsed) {
                        used++;
                    }
                    float snr = status.getCn0DbHz(i);
                    String satInfo = "卫星: " +
                            "SVID=" + status.getSvid(i) +
                            ", 类型=" + constellationName +
                            ", 信噪比=" + snr +
                            ", 用于定位=" + isUsed;
                    constellationMap.computeIfAbsent(constellationName, k -> new ArrayList<>()).add(satInfo);
                }
                // Example: 12 satellites reported with 8 used in the fix gives {8, 12}, read back
                // as getUsedInFixCount 8 and getSatelliteCount 12.
                satelliteCounts[0] = used;
                satelliteCounts[1] = sNum;
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onFirstFix(int ttffMillis) {
            super.onFirstFix(ttffMillis);
        }

        @Override
        public void onStopped() {
            super.onStopped();
        }
    };
}
