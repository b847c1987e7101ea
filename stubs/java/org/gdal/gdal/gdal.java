// Stand-in for GDAL's Java bindings (org.gdal): Maven Central serves the bindings, but their
// native part (libgdalalljni) does not load here. This plain-Java replacement opens single-band
// GeoTIFF rasters through javax.imageio and reads their georeferencing (ModelTiepoint,
// ModelPixelScale or ModelTransformation tags) and no-data value (GDAL_NODATA tag). Only the
// members that com.dj.util.elevation calls.
package org.gdal.gdal;

import java.io.File;

public class gdal {

    public static void AllRegister() {
    }

    public static void UseExceptions() {
    }

    /**
     * Null when the file is missing or is not a readable GeoTIFF.
     */
    public static Dataset Open(String path, int access) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new Dataset(file);
        } catch (Exception e) {
            return null;
        }
    }
}
