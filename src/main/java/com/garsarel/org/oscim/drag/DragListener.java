/*
 * Callbacks for tap, press, drag and lift on a marker, each with the raw event, the Marker
 * involved and the touched point in latitude and longitude.
 */
package com.garsarel.org.oscim.drag;

import com.garsarel.map.EfbLatLngPoint;

import org.oscim.event.MotionEvent;

public interface DragListener {
    void actionTap(MotionEvent event,
                   Marker marker, EfbLatLngPoint efbLatLngPoint);

    void actionDown(MotionEvent event,
                    Marker marker, EfbLatLngPoint efbLatLngPoint);

    void actionDrag(MotionEvent event,
                    Marker item, EfbLatLngPoint efbLatLngPoint);

    void actionUp(MotionEvent event,
                  Marker item, EfbLatLngPoint efbLatLngPoint);
}
