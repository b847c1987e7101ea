/*
 * Pairs one NaipAdHp record with the line marker and the point marker drawn for it on the map. All
 * three are set in the constructor, and only the two markers are exposed through getters.
 */
package com.brilator.module.ui.meltano.naip.airport;

import com.brilator.entities.NaipAdHp;
import com.garsarel.map.EfbMarker;

/**
 * naip机场数据，包含标记bean和地图的markers
 */
public class NaipAdHpMarkers {
    private NaipAdHp adHp;
    private EfbMarker lineMarker;
    private EfbMarker pointMarker;

    public NaipAdHpMarkers(NaipAdHp adHp, EfbMarker lineMarker, EfbMarker pointMarker) {
        this.adHp = adHp;
        this.lineMarker = lineMarker;
        this.pointMarker = pointMarker;
    }

    public EfbMarker getPointMarker() {
        return pointMarker;
    }

    public EfbMarker getLineMarker() {
        return lineMarker;
    }
}
