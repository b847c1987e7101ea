/*
 * A map marker that keeps its MarkerOptions and builds its symbol from them. newInstance creates
 * the marker, takes the anchor from getHotspotPlace and the bitmap from getAndroidBitmap, and
 * applies the options' rotation to the symbol. The position passes through swap() before
 * MarkerItem receives it.
 */
package com.garsarel.org.oscim.drag;

import android.graphics.PointF;
import android.text.TextUtils;

import com.garsarel.org.oscim.custom.MarkerPlace;
import com.garsarel.org.oscim.custom.NAIPBitmap;
import com.garsarel.org.oscim.map.model.MarkerOptions;
import com.garsarel.utils.MarkerUtils;
import com.garsarel.utils.NAIPUtil;

import org.oscim.android.canvas.AndroidBitmap;
import org.oscim.backend.canvas.Bitmap;
import org.oscim.layers.marker.MarkerItem;
import org.oscim.layers.marker.MarkerSymbol;

public final class Marker extends MarkerItem {

    private final DragListener mDragListener;// 拖动监听
    private final MarkerOptions markerOptions;// 自定义属性

    /**
     * Reads the title, description and position from the options, so the options must be non-null
     * here.
     */
    public Marker(MarkerOptions markerOptions, DragListener aDragListener) {
        super(markerOptions.getTitle(), markerOptions.getDescription(),
                markerOptions.getPosition().swap());
        this.markerOptions = markerOptions;
        mDragListener = aDragListener;
    }

    /**
     * Markers built here carry no drag listener, so getDragListener returns null for them.
     */
    public static Marker newInstance(MarkerOptions markerOptions) {
        Marker marker = new Marker(markerOptions, null);
        PointF place = marker.getHotspotPlace();
        MarkerSymbol markerSymbol = new MarkerSymbol(marker.getBitmapMarker(markerOptions), place.x, place.y);
        markerSymbol.setRotation(markerOptions.getRotation());
        marker.setMarker(markerSymbol);
        return marker;
    }

    private Bitmap getAndroidBitmap(MarkerOptions markerOptions) {
        Bitmap resultBitmap = null;
        // The checks run in order and the first match wins: a CUSTOM place with a NAIPBitmap, or
        // an empty title, uses the options' own bitmap whatever the type. Only after that do the
        // type values pick a builder, with MarkerUtils.getDefaultBitmap for any other type.
        if (markerOptions.markerPlace == MarkerPlace.CUSTOM && markerOptions.naipBitmap != null && markerOptions.getBitmap() != null) {
            resultBitmap = new AndroidBitmap(markerOptions.getBitmap());
        } else if (TextUtils.isEmpty(markerOptions.getTitle()) && markerOptions.getBitmap() != null) {
            resultBitmap = new AndroidBitmap(markerOptions.getBitmap());
        } else if (markerOptions.type == 100000) {
            resultBitmap = NAIPUtil.getAirspaceBitmap(markerOptions);
        } else if (markerOptions.type == 9999) {
            resultBitmap = MarkerUtils.getAirwayBitmap(markerOptions);
        } else if (markerOptions.type == 9998) {
            resultBitmap = MarkerUtils.getRouteInfoBitmap(markerOptions);
        } else if (markerOptions.type == 9996) {
            resultBitmap = MarkerUtils.getTxtBitmap(markerOptions);
        } else {
            resultBitmap = MarkerUtils.getDefaultBitmap(markerOptions);
        }

        return resultBitmap;
    }

    public Bitmap getBitmapMarker(MarkerOptions markerOptions) {
        return getAndroidBitmap(markerOptions);
    }

    public DragListener getDragListener() {
        return this.mDragListener;
    }

    /**
     * Returns the anchor as fractions of the bitmap, 0,0 at upper left and 1,1 at lower right;
     * BOTTOM_CENTER gives 0.5,1, so the bottom middle sits on the position.
     */
    public PointF getHotspotPlace() {
        if (markerOptions == null) {
            return new PointF(0.5f, 0.5f);
        }

        // CUSTOM uses the hotspot stored in the NAIPBitmap as it is; CUSTOM without one, NONE and
        // CENTER all fall to the center default.
        if (markerOptions.markerPlace == MarkerPlace.CUSTOM
                && this.markerOptions.naipBitmap != null) {
            return this.markerOptions.naipBitmap.hotspot;
        }

        switch (markerOptions.markerPlace) {
            case BOTTOM_CENTER:
                return new PointF(0.5f, 1);
            case TOP_CENTER:
                return new PointF(0.5f, 0);
            case RIGHT_CENTER:
                return new PointF(1, 0.5f);
            case LEFT_CENTER:
                return new PointF(0, 0.5f);
            case UPPER_RIGHT_CORNER:
                return new PointF(1, 0);
            case LOWER_RIGHT_CORNER:
                return new PointF(1, 1);
            case UPPER_LEFT_CORNER:
                return new PointF(0, 0);
            case LOWER_LEFT_CORNER:
                return new PointF(0, 1);
            case CENTER:
            default:
                return new PointF(0.5f, 0.5f);
        }
    }

    public String getId() {
        return markerOptions == null ? "" : markerOptions.getId();
    }

    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }

    public float getRotation() {
        return markerOptions == null ? 0f : markerOptions.getRotation();
    }

    public boolean isDraggable() {
        return markerOptions.isDraggable();
    }

    /**
     * Copies into the existing options object rather than replacing it; the symbol built in
     * newInstance is not rebuilt here.
     */
    public void updateMarkerOptions(MarkerOptions markerOptions) {
        this.markerOptions.copy(markerOptions);
    }
}
