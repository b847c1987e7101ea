package com.garsarel.map;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/*
* Line
*/
@Deprecated
public class EfbLine extends EfbVector {
    /*
    * line points
    */
    public List<EfbLatLngPoint> points = new ArrayList<>();
    /*
    * line color (颜色ARGB int，b:0~255,g:0~255,r:0~255)
    */
    public int lineColor = Color.RED;
    /*
    * line width (线宽)
    */
    public float lineWidth = 2f;

  

    /*
    * text color
    */
    public int textColor = Color.RED;
    /*
    * symbol color
    */
    public int symbolColor = Color.RED;
    /*
    * show distance
    */
    public boolean showDistance = false;
    /*
    * show angle
    */
    public boolean showAngle = false;


}
