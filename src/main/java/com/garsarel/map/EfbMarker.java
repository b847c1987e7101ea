/*
 * Mutable marker description holding identity, text, position, colours, icon and placement data.
 * It can convert itself to MarkerOptions and copy another marker field by field. Each instance
 * gets a fresh id from MapUtils.UUIDGenerator at construction, so copyMarker is how one marker
 * takes over another's id.
 */
package com.garsarel.map;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.garsarel.org.oscim.custom.MarkerPlace;
import com.garsarel.org.oscim.custom.NAIPBitmap;
import com.garsarel.org.oscim.map.model.MarkerOptions;
import com.garsarel.utils.MapUtils;

@Deprecated
/*
* marker
* */
public class EfbMarker {

    /*
    * id
    */
    public String id = MapUtils.UUIDGenerator();
    /*
    * title
    */
    public String title = "";
    /*
    * content
    */
    public String description = "";
    /*
    * time
    */
    @Deprecated
    public String time = "";
    /*
    * type
    */
    public int type = 0;
    /*
    * position
    */
    public EfbLatLngPoint point;
    /*
    * text color
    */
    public int textColor = Color.parseColor("#0056EF");
    /*
    * symbol color
    */
    public int symbolColor = Color.RED;

    /**
     * Reserved type codes counting down from 9999. A new marker's type is 0 until it is set to one
     * of these.
     */
    public static final int TypeRoute = 9999;
    public static final int TypeRouteInfo = 9998;
    public static final int TypeDrag = 9997;
    public static final int TypeRadarSpider = 9996;
    /**
     * textSize and strokeWidth are static, so changing either affects every marker at once.
     */
    public static float textSize = 40f;
    public float rotate = 0;
    public Drawable icon;
    public float height = 0;
    public double distance;
    public int defaultIconSize = 15;
    public int iconType = 0;
    public String iconDescription = "";
    public EfbMarkerPoint markerPoint;
    public MarkerPlace markerPlace = MarkerPlace.CENTER;
    public static float strokeWidth = 4f;
    public NAIPBitmap naipBitmap;

    public MarkerOptions swap() {
        return new MarkerOptions().swap(this);
    }

    /**
     * Overwrites this marker with the argument's values and returns this for chaining. point,
     * icon, markerPoint and naipBitmap are shared references, not copies.
     */
    public EfbMarker copyMarker(EfbMarker to) {
        this.id = to.id;
        this.title = to.title;
        this.description = to.description;
        this.defaultIconSize = to.defaultIconSize;
        this.time = to.time;
        this.type = to.type;
        this.point = to.point;
        this.textColor = to.textColor;
        this.symbolColor = to.symbolColor;
        this.textSize = textSize;
        this.rotate = to.rotate;
        this.icon = to.icon;
        this.height = to.height;
        this.distance = to.distance;
        this.iconType = to.iconType;
        this.iconDescription = to.iconDescription;
        this.markerPoint = to.markerPoint;
        this.markerPlace = to.markerPlace;
        this.naipBitmap = to.naipBitmap;
        return this;
    }
}
