/*
 * Mutable style record for one airspace, holding an id, a title and either polygon or circle
 * drawing options.
 */
package com.brilator.module.ui.meltano.naip.area;

import com.garsarel.org.oscim.map.model.CircleOptions;
import com.garsarel.org.oscim.map.model.PolygonOptions;

/**
 * 某一空域的样式
 */
public class AreaStyle {
    /**
     * 标识当前空域的id
     */
    @CurveSegmentTypes
    private String id;
    private String title;
    /**
     * 多边形样式
     */
    private PolygonOptions polygonOptions;
    /**
     * VisibleAreaFinder builds a polygon whenever polygonOptions is set and uses circleOptions
     * only when polygonOptions is null. A style with both is drawn only as a polygon, and a style
     * with neither is skipped.
     */
    private CircleOptions circleOptions;

    public CircleOptions getCircleOptions() {
        return circleOptions;
    }

    public PolygonOptions getPolygonOptions() {
        return polygonOptions;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setCircleOptions(CircleOptions circleOptions) {
        this.circleOptions = circleOptions;
    }

    public void setPolygonOptions(PolygonOptions polygonOptions) {
        this.polygonOptions = polygonOptions;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
