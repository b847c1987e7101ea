/*
 * Label data for a marker point: a centre position, an angle, text style and up to four corner
 * texts. It provides a has-check for each corner and value equality.
 */
package com.garsarel.map;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.Objects;

/*
* mark point
*/
public class EfbMarkerPoint {
    public EfbLatLngPoint centerLngPoint;
    public float angle;
    //text color
    public int textColor = Color.BLUE;
    //text size
    public float textSize = 30f;
    //content 左上
    public String leftTopContent;
    //content 左下
    public String leftBottomContent;
    //content 右上
    public String rightTopContent;
    //content 右下
    public String rightBottomContent;

    /**
     * TextUtils.isEmpty treats null and "" alike, so a corner counts as present only when it holds
     * at least one character.
     */
    public boolean hasLeftTop() {
        return !TextUtils.isEmpty(leftTopContent);
    }

    public boolean hasLeftBottom() {
        return !TextUtils.isEmpty(leftBottomContent);
    }

    public boolean hasRightTop() {
        return !TextUtils.isEmpty(rightTopContent);
    }

    public boolean hasRightBottom() {
        return !TextUtils.isEmpty(rightBottomContent);
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EfbMarkerPoint that = (EfbMarkerPoint) obj;
        // Equality uses the angle and the four corner texts only, ignoring centerLngPoint,
        // textColor and textSize. So points at different positions with the same text compare
        // equal, and hashCode uses the same five fields.
        return Float.compare(that.angle, angle) == 0 &&
                Objects.equals(leftTopContent, that.leftTopContent) &&
                Objects.equals(leftBottomContent, that.leftBottomContent) &&
                Objects.equals(rightTopContent, that.rightTopContent) &&
                Objects.equals(rightBottomContent, that.rightBottomContent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(leftTopContent, leftBottomContent, rightTopContent, rightBottomContent, angle);
    }
}
