package com.garsarel.map;

/**
* The gesture listeners receive events related to the user twisting, pinching etc. with their fingers.
*/
public interface EfbGestureListener {

    /**
     * Reports a long press on a marker, together with the layer that holds it.
     */
    boolean onItemLongPress(EfbLayer layer, EfbMarker item);

    /**
    * Called when a gesture has finished.
    *
    * @param gesture the detected gesture.
    * @param e       the original motion event that lead to the gesture.
    */
    boolean onGesture(EfbLayer layer, EfbGesture gesture, EfbMotionEvent e);

    /**
     * Reports a single tap on a marker, together with the layer that holds it.
     */
    boolean onItemSingleTapUp(EfbLayer layer, EfbMarker item);

}
