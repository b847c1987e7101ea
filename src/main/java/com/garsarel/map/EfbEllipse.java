package com.garsarel.map;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
* Ellipse
*/
@Deprecated
public class EfbEllipse extends EfbVector {
    /**
    * ellipse points
    */
    public List<EfbLatLngPoint> points = new ArrayList<>();
    /**
    * line color (线颜色 ARGB int32)
    */
    public int lineColor = Color.RED;
    /**
    * line width (线宽)
    */
    public float lineWidth = 1;
    /**
    * fill color (填充颜色 ARGB int32)
    */
    public int fillColor = Color.BLACK;
    /**
    * fill alpha（填充透明度 0～1）
    */
    public float fillAlpha = 0.5f;

    /**
    * text color
    */
    public int textColor = Color.RED;
    /**
    * symbol color
    */
    public int symbolColor = Color.RED;
    /**
    * show adjust point
    */
    public boolean showAdjustPoint = true;
}
