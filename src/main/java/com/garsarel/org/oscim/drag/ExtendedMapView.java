package com.garsarel.org.oscim.drag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import org.oscim.android.MapView;
import org.oscim.map.Map;
import org.oscim.utils.Parameters;

/**
 * Map view that swaps in DragGestureHandler so marker drags get DRAG and ACTION_UP gestures.
 */
public class ExtendedMapView extends MapView {

    private DragGestureHandler dragGestureHandler;

    public ExtendedMapView(Context context) {
        super(context);
    }

    public ExtendedMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Only the attribute-set constructor installs the handler, and only when MAP_EVENT_LAYER2
        // is off. Otherwise the default detector stays.
        if (!Parameters.MAP_EVENT_LAYER2) {
            dragGestureHandler = new DragGestureHandler(mMap);
            mGestureDetector = new GestureDetector(context, dragGestureHandler);
            mGestureDetector.setOnDoubleTapListener(dragGestureHandler);
        }
    }

    public Map getMap() {
        return mMap;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent e) {
        if (!isClickable()) {
            return false;
        }

        // The drag handler only exists when created with attributes and without MAP_EVENT_LAYER2
        if (e.getAction() == MotionEvent.ACTION_UP && dragGestureHandler != null
                && dragGestureHandler.isScrollingEnabled()) {
            // Cleared before forwarding, so only a lift after a scroll becomes ACTION_UP. That
            // event still goes on to super.onTouchEvent.
            dragGestureHandler.setScrolling(false);
            map().handleGesture(DragGestureHandler.ACTION_UP, mMotionEvent.wrap(e));
        }
        return super.onTouchEvent(e);
    }
}
