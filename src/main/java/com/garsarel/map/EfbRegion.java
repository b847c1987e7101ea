package com.garsarel.map;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
* Region
*/
public class EfbRegion extends EfbVector {
    /**
    * region points
    */
    public List<EfbLatLngPoint> points = new ArrayList<>();
    /**
    * fill color (填充颜色 ARGB int32)
    */
    public int fillColor = Color.BLACK;
    /**
    * fill alpha（填充透明度 0～1）
    */
    public float fillAlpha = 0.5f;
    /**
    * line width (线宽)
    */
    public float lineWidth = 1;
    /**
    * line color (线颜色 ARGB int32)
    */
    public int lineColor = Color.RED;

    /**
    * text color
    */
    public int textColor = Color.RED;
    /**
    * symbol color
    */
    public int symbolColor = Color.RED;
    /**
    * show distance
    */
    @Deprecated
    public boolean showDistance = false;
    /**
    * show angle
    */
    @Deprecated
    public boolean showAngle = false;

    /**
    * a region with holes
    */
    public boolean holed = false;
    /**
    * region holes points
    */
    public List<EfbLatLngPoint> holedPoints = new ArrayList<>();


}
