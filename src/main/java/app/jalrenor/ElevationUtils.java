/*
 * Reads terrain elevation from the file at AppSettings.chinaTiffPath through a GDAL-based sampler,
 * behind one lazily created shared instance. From these samples it derives a located position's
 * height above ground and the elevations of single points or point lists. It also gives a height
 * with a fixed clearance above the highest terrain around a point, and a segment safety result
 * between two points. The single-point and height methods return 0.0 or the configured ground
 * proximity threshold instead of throwing.
 */
package app.jalrenor;

import app.location.LocationPosition;
import com.dj.util.elevation.ElevationManager;
import com.dj.util.elevation.ElevationSource;
import com.dj.util.elevation.GdalElevationSampler;
import com.dj.util.elevation.SegmentSafetyResult;
import com.brilator.utils.AppLog;
import com.brilator.utils.AppSettings;
import com.brilator.utils.ConfigManager;
import com.garsarel.map.EfbLatLngPoint;

import java.io.File;
import java.util.List;

import kotlin.Triple;

public class ElevationUtils {
    private String tag = "ElevationUtils";

    /**
     * Holder idiom: INSTANCE is created the first time getInstance touches this class, and class
     * initialization makes that creation thread-safe.
     */
    private static final class SingletonHolder {

        private static final ElevationUtils INSTANCE = new ElevationUtils();

        static ElevationUtils getInstance() {
            return INSTANCE;
        }
    }

    public static ElevationUtils getInstance() {
        return SingletonHolder.getInstance();
    }

    private ElevationUtils() {
    }

    /**
     * 获取离地高度
     */
    public int getHeightAboveGround(LocationPosition locationPosition) {
        // Returns altitude minus terrain elevation, truncated to int. Example: altitude 1250.7
        // over terrain 1000.2 gives 250.5, returned as 250. Several cases return the configured
        // ground proximity threshold instead: a null position, an altitude of exactly 0, no
        // terrain sample, an altitude below the terrain, or any exception.
        int warnHeight = 0;
        try {
            if (locationPosition == null
                    || locationPosition.getAltitude() == 0.0000) {
                AppLog.errorTagged(tag, "当前点定位信号弱：" + locationPosition);
                return ConfigManager.loadConfig().getGroundProximityThreshold();
            }
            double elevation;

            double latitude = locationPosition.getLatLngPoint().lat;
            double longitude = locationPosition.getLatLngPoint().lng;
            double altitude = locationPosition.getAltitude();

            Double elevationValue = GdalElevationSampler.getElevation(AppSettings.chinaTiffPath, latitude, longitude);
            if (elevationValue == null) {
                AppLog.errorTagged(tag, "当前点暂无有效高程数据(" + latitude + "," + longitude + ")");
                return ConfigManager.loadConfig().getGroundProximityThreshold();
            } else if (altitude - elevationValue < 0) {//应该是误差
                AppLog.errorTagged(tag, "当前点高程数据误差较大(" + latitude + "," + longitude + ")");
                return ConfigManager.loadConfig().getGroundProximityThreshold();
            } else {
                elevation = elevationValue;
            }
            warnHeight = (int) (locationPosition.getAltitude() - elevation);
        } catch (Exception e) {
            e.printStackTrace();
            return ConfigManager.loadConfig().getGroundProximityThreshold();
        }
        return warnHeight;
    }

    /**
     * 获取某个点的高程，无数据或出错时返回0
     */
    public Double getElevation(EfbLatLngPoint latLngPoint) {
        // A null sample and any exception, including one from a null point, both give 0.0, so a
        // caller cannot tell missing data from an elevation of 0.
        try {
            double latitude = latLngPoint.lat;
            double longitude = latLngPoint.lng;
            Double elevation = GdalElevationSampler.getElevation(AppSettings.chinaTiffPath, latitude, longitude);
            if (elevation == null) {
                return 0.0;
            } else {
                return elevation;
            }
        } catch (Exception e) {
            return 0.0;
        }
    }

    public List<Double> getElevations(List<EfbLatLngPoint> pointList) {
        // There is no try here, so exceptions from the sampler reach the caller.
        return GdalElevationSampler.sampleElevations(AppSettings.chinaTiffPath, pointList);
    }

    public Double getSecurityHeight(EfbLatLngPoint latLngPoint) {
        try {
            // The Triple holds, in this order, the latitude, longitude and elevation of the
            // highest sample around the point, as the log line below shows; the sampler is called
            // with the fixed arguments 15000.0 and 300.0.
            Triple<Double, Double, Double> elevation = GdalElevationSampler.getMaxElevationByCenter(
                    AppSettings.chinaTiffPath, latLngPoint, 15000.0, 300.0);
            if (elevation == null || elevation.getThird() == null){
                return 0.0;
            }
            AppLog.errorTagged(tag, "getSecurityHeight lat:" + elevation.getFirst() + " lng:" + elevation.getSecond() + " elev:" + elevation.getThird());
            // Example: a highest sample of 150 gives 350 and one of 800 gives 1100. At 200 the
            // margin steps from 200 to 300, so 199.9 gives 399.9 but 200 gives 500.
            if (elevation.getThird() < 200){
                return elevation.getThird() + 200;
            }else {
                return elevation.getThird() + 300;
            }
        } catch (Exception e) {
            return 0.0;
        }
    }

    public SegmentSafetyResult getElevationProfile(EfbLatLngPoint fromPoint, EfbLatLngPoint latLngPoint) {
        // Uses the same elevation file as the other methods, wrapped as a GDAL source, and has no
        // exception handling.
        return ElevationManager.getDefaultSegmentSafeAltitude(new ElevationSource.Gdal(AppSettings.chinaTiffPath), fromPoint, latLngPoint);
    }

    public Boolean isDataFileAvailable() {
        try {
            // Only checks that the path exists; any exception, such as one from a null path,
            // yields false.
            File file = new File(AppSettings.chinaTiffPath);
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }
}
