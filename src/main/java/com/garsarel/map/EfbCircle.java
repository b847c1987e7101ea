package com.garsarel.map;

import android.graphics.Color;

/*
* Circle
*/
@Deprecated
public class EfbCircle extends EfbVector {
    /*
    * center position
    */
    public EfbLatLngPoint center;
    /*
    * 半径 (m)
    */
    public double radius = 5000;
    /*
    * line width (线宽)
    */
    public float lineWidth = 2f;
    /*
    * line color (线颜色 ARGB int32)
    */
    public int lineColor = Color.BLACK;
    /*
    * fill color (填充颜色 ARGB int32)
    */
    public int fillColor = Color.BLUE;
    /*
    * fill alpha (填充透明度)
    */
    public float fillAlpha = 0.02f;
    /*
    * 每四分之一圆周上的点数, default = 64;
    */
    public int quadrantSegments = 64;
}
