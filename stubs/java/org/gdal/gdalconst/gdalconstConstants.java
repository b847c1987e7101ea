// Stand-in for GDAL's Java bindings (org.gdal): Maven Central serves the bindings, but their
// native part (libgdalalljni) does not load here, so this reads GeoTIFF rasters in plain Java
// (javax.imageio). Only the members the map's elevation code calls. See gdal.java.
package org.gdal.gdalconst;

public class gdalconstConstants {
    public static final int GA_ReadOnly = 0;
    public static final int GDT_Float32 = 6;
    public static final int CE_None = 0;
    public static final int CE_Failure = 3;
}
