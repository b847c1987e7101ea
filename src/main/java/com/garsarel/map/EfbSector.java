package com.garsarel.map;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
* Sector
*/
@Deprecated
public class EfbSector extends EfbVector {
    /**
    * center position
    */
    public EfbLatLngPoint center;
    /**
    * 半径 (km)
    */
    public double radiusKm = 0;
    /**
    * 起始角度(从正北开始,顺时针)
    */
    public double startAngle = 0;
    /**
    * 结束角度(从正北开始,顺时针)
    */
    public double endAngle = 360;
    /**
    * line width (线宽)
    */
    public float lineWidth = 2f;
    /**
    * line color (线颜色 ARGB int32)
    */
    public int lineColor = Color.RED;
    /**
    * fill color (填充颜色 ARGB int32)
    */
    public int fillColor = Color.TRANSPARENT;

    /**
    * text color
    */
    public int textColor = Color.TRANSPARENT;
    /**
    * fill alpha（填充透明度 0～1）
    */
    public float fillAlpha = 1f;
    /**
    * 扇形点集合
    */
    public List<EfbLatLngPoint> points = new ArrayList<>();
    /**
    * 每四分之一圆周上的点数, default = 32;
    */
    public int quadrantSegments = 32;

}
