/*
 * Plain data holder for a dashed polyline. It holds the points, the stroke colour and width, a
 * repeated pattern icon and the spacing between marks.
 */
package com.garsarel.map;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/*
* Line
*/
@Deprecated
public class EfbDashedLine extends EfbVector {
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
    * repeat pattern icon
    */
    public String imgSrc;
    /*
    * Spacing between marks
    */
    public double distance;

    public String runwayAssetsFileName;

    @Override
    public String toString() {
        // Builds a debug string from the points, colour, width, icon and spacing.
        // runwayAssetsFileName is not included.
        return "EfbDashedLine{" +
                "points=" + points +
                ", lineColor=" + lineColor +
                ", lineWidth=" + lineWidth +
                ", imgSrc='" + imgSrc + '\'' +
                ", distance=" + distance +
                '}';
    }
}
