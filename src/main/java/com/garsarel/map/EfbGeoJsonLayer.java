package com.garsarel.map;

/**
 * Holds the points, lines and regions read from one GeoJSON file.
 */
public abstract class EfbGeoJsonLayer extends EfbLayer {
    /**
     * Redraws what was read.
     */
    public abstract void update();
}
