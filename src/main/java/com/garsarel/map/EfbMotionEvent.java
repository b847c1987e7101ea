package com.garsarel.map;

import android.graphics.PointF;

/**
 * Where a gesture happened: the touched screen point and the map coordinates under it.
 */
public class EfbMotionEvent {
    public EfbLatLngPoint latLngPoint;
    public PointF screenPoint;
}
