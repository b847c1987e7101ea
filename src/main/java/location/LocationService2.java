/*
 * Declares a location service that is configured by option and listener setters and driven by
 * start, stop and destroy.
 */
package location;

import com.autonavi.amap.mapcore2d.Inner_3dMap_locationOption;

public interface LocationService2 {
    void setOption(Inner_3dMap_locationOption option);

    void start();

    void setListener(LocationListener listener);

    void stop();

    void destroy();
}
