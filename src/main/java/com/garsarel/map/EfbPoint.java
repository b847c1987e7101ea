package com.garsarel.map;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/*
* Point
*/
@Deprecated
public class EfbPoint extends EfbVector {
    /*
    * point location
    */
    public EfbLatLngPoint point;
    /*
    * text color
    */
    public int textColor = Color.RED;
    /*
    * symbol color
    */
    public int symbolColor = Color.RED;
    /*
    * text size
    */
    public float textSize = 40f;
    /*
    * rotate
    */
    public float rotate = 0;
    /*
    * icon
    */
    public Drawable icon;


}
