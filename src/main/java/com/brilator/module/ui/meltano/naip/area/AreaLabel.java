/*
 * Describes a name label for an airspace placed between a starting overlay and an ending overlay.
 * It also carries a screen offset and the marker options that hold its position. Every field is
 * fixed at construction.
 */
package com.brilator.module.ui.meltano.naip.area;

import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.org.oscim.map.model.MarkerOptions;

/**
 * 空域名称
 */
public class AreaLabel {
    private final String id;
    // 起始图形
    private final AreaOverlay startShape;
    // 结束图形
    private final AreaOverlay endShape;
    private final float offsetX;
    private final float offsetY;
    private final MarkerOptions markerOptions;

    public AreaLabel(String id, AreaOverlay startShape, AreaOverlay endShape, float offsetX, float offsetY, MarkerOptions markerOptions) {
        this.id = id;
        this.startShape = startShape;
        this.endShape = endShape;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.markerOptions = markerOptions;
    }

    /**
     * The position comes from the label's own marker options, not from either shape.
     */
    public EfbLatLngPoint getPosition() {
        return markerOptions.getPosition();
    }

    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }


    public float getOffsetY() {
        return offsetY;
    }
}
