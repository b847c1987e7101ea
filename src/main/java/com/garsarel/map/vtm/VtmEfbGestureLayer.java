/*
 * A VTM vector layer that passes every gesture on to its VtmEfbMap while enabled. When disabled,
 * it returns false without passing anything on.
 */
package com.garsarel.map.vtm;

import org.oscim.event.Gesture;
import org.oscim.event.GestureListener;
import org.oscim.event.MotionEvent;
import org.oscim.layers.vector.VectorLayer;

public class VtmEfbGestureLayer extends VectorLayer implements GestureListener {

    private VtmEfbMap mVtmEfbMap;

    public VtmEfbGestureLayer(VtmEfbMap mapFragment) {
        super(mapFragment.getMap());
        this.mVtmEfbMap = mapFragment;
    }


    @Override
    public boolean onGesture(Gesture g, MotionEvent e) {
        if (!isEnabled()) {
            return false;
        }
        return mVtmEfbMap.onGesture(g, e);
    }


}
