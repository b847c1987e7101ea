/*
 * An ItemizedLayer that also listens for the custom drag gestures and routes each one to a
 * MarkerDragHandler, with the touch converted to latitude and longitude. getActivateSelectedItems
 * reuses the layer's hit test to report which Marker lies under a touch, storing it in the item
 * field. Entries in the item list are expected to be Marker instances.
 */
package com.garsarel.org.oscim.drag;

import com.garsarel.map.EfbLatLngPoint;

import java.util.List;

import org.oscim.core.GeoPoint;
import org.oscim.event.Gesture;
import org.oscim.event.GestureListener;
import org.oscim.event.MotionEvent;
import org.oscim.layers.marker.ItemizedLayer;
import org.oscim.layers.marker.MarkerInterface;
import org.oscim.layers.marker.MarkerSymbol;
import org.oscim.map.Map;

public class ExtendedItemizedLayer extends ItemizedLayer implements GestureListener {

    private final MarkerDragHandler mDragManager;

    private Marker item = null;

    public ExtendedItemizedLayer(Map map, List<MarkerInterface> markerList,
                                 MarkerSymbol defaultMarker, OnItemGestureListener<MarkerInterface> onItemGestureListener) {
        super(map, markerList, defaultMarker, onItemGestureListener);
        mDragManager = new MarkerDragHandler(this, map);
    }

    public Marker getActivateSelectedItems(MotionEvent event) {
        // Reset first so that a touch which hits nothing returns null rather than the previous
        // hit.
        item = null;

        try {
            activateSelectedItems(event, new ActiveItem() {
                @Override
                public boolean run(int index) {
                    try {
                        // Records the marker at the hit index; an empty list records null, and a
                        // non-Marker entry throws a cast error that is printed, leaving the
                        // earlier value.
                        Marker marker = (getItemList() == null || getItemList().size() == 0) ? null : ((Marker) getItemList().get(index));
                        setItem(marker);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    return false;
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return item;
    }

    @Override
    protected boolean activateSelectedItems(MotionEvent event, ActiveItem task) {
        try {
            return super.activateSelectedItems(event, task);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public EfbLatLngPoint getEfbGeoPoint(MotionEvent event) {
        // The screen point goes through the current viewport, so the same pixel maps to other
        // coordinates after a pan or zoom.
        GeoPoint g = map().viewport().fromScreenPoint(event.getX(), event.getY());
        return new EfbLatLngPoint(g.getLatitude(), g.getLongitude());
    }

    private void setItem(Marker item) {
        this.item = item;
    }

    protected List<MarkerInterface> getMarkerItems() {
        return this.mItemList;
    }

    @Override
    public boolean onGesture(Gesture g, MotionEvent e) {
        if (!isEnabled())
            return false;

        if (g == DragGestureHandler.PRESS) {
            mDragManager.onDown(e, getEfbGeoPoint(e));
        } else if (g == DragGestureHandler.TAP) {
            mDragManager.onTap(e, getEfbGeoPoint(e));
        } else if (g == DragGestureHandler.DRAG) {
            // DRAG returns the drag handler's answer directly, so super.onGesture never sees it;
            // the other branches fall through to super.
            return mDragManager.onDrag(e, getEfbGeoPoint(e));
        } else if (g == DragGestureHandler.ACTION_UP) {
            mDragManager.onUp(e, getEfbGeoPoint(e));
        } else {
            // Any other gesture clears the drag handler's selection before the base layer handles
            // it.
            mDragManager.clearSelection();
        }

        return super.onGesture(g, e);
    }


}
