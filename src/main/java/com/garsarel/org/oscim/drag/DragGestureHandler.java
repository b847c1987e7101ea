/*
 * Turns Android gesture-detector callbacks into the custom PRESS, TAP and DRAG gestures and hands
 * them to the map, where ExtendedItemizedLayer tells them apart by identity. It also records that
 * a scroll happened, which the map view reads when the finger lifts in order to send ACTION_UP.
 */
package com.garsarel.org.oscim.drag;

import android.view.MotionEvent;

import org.oscim.android.input.AndroidMotionEvent;
import org.oscim.android.input.GestureHandler;
import org.oscim.event.Gesture;
import org.oscim.map.Map;

public class DragGestureHandler extends GestureHandler {

    public static final Gesture TAP = new Gesture() {
    };
    public static final Gesture PRESS = new Gesture() {
    };
    public static final Gesture DRAG = new Gesture() {
    };
    public static final Gesture ACTION_UP = new Gesture() {
    };
    private final Map map;
    private final AndroidMotionEvent motionEvent = new AndroidMotionEvent();
    private boolean isScrollingEnabled;

    public DragGestureHandler(Map map) {
        super(map);
        this.map = map;
    }

    public boolean isScrollingEnabled() {
        return isScrollingEnabled;
    }

    public void setScrolling(boolean scrolling) {
        isScrollingEnabled = scrolling;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Set on every scroll event; the map view clears it through setScrolling when it emits
        // ACTION_UP.
        isScrollingEnabled = true;
        return map.handleGesture(DRAG, motionEvent.wrap(e2));
    }

    @Override
    public void onShowPress(MotionEvent event) {
        map.handleGesture(PRESS, motionEvent.wrap(event));
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return map.handleGesture(TAP, motionEvent.wrap(event));
    }
}
