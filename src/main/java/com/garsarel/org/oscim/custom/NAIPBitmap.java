/*
 * Pairs a bitmap with its anchor point; Marker uses this hotspot directly when the place is
 * CUSTOM.
 */
package com.garsarel.org.oscim.custom;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.io.Serializable;

public class NAIPBitmap implements Serializable {
    public Bitmap bitmap;
    public PointF hotspot;

    public NAIPBitmap(Bitmap bitmap, PointF hotspot) {
        this.bitmap = bitmap;
        this.hotspot = hotspot;
    }
}
