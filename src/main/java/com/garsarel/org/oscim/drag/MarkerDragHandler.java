/*
 * Routes map touch events to the Marker items of one layer. onDown and onTap find a marker through
 * the layer's per-index callback and store it in selectedMarker, which onDrag and onUp reuse until
 * the next onDown or clearSelection. Each event goes through an internal listener that forwards it
 * to the marker's own listener and, while dragging, also moves the marker and redraws the map.
 */
package com.garsarel.org.oscim.drag;

import com.garsarel.map.EfbLatLngPoint;

import org.oscim.core.GeoPoint;
import org.oscim.event.MotionEvent;
import org.oscim.layers.marker.MarkerItem;
import org.oscim.layers.marker.MarkerLayer;
import org.oscim.map.Map;

/**
 * A MotionEvent handler for {@link Marker} Drag & Drop logic
 */
class MarkerDragHandler {

    private final DragListener dragListener;
    private final ExtendedItemizedLayer layer;
    /**
     * Shared across events; while null, onDrag and onUp do nothing and return false.
     */
    private Marker selectedMarker = null;

    public MarkerDragHandler(ExtendedItemizedLayer pLayer, final Map map) {
        layer = pLayer;
        dragListener = createDragListener(layer, map);
    }

    private DragListener createDragListener(final MarkerLayer layer,
                                            final Map map) {

        // Forwards each event to the marker's own listener; a marker without one gets no callbacks
        // and never moves.
        return new DragListener() {

            // Replaces the item's point, repopulates the layer so the new position is used, then
            // requests a redraw.
            private void moveItem(MarkerItem item, EfbLatLngPoint location) {
                item.geoPoint = new GeoPoint(location.lat, location.lng);
                layer.populate();
                map.render();
            }

            @Override
            public void actionDown(MotionEvent e, Marker item, EfbLatLngPoint location) {
                DragListener dListener = item.getDragListener();
                if (dListener != null) {
                    dListener.actionDown(e, item, location);
                }
            }

            @Override
            public void actionDrag(MotionEvent e, Marker item, EfbLatLngPoint location) {
                // A non-draggable marker stays where it is, even while selected.
                if (!item.isDraggable())
                    return;

                DragListener dListener = item.getDragListener();
                if (dListener != null) {
                    dListener.actionDrag(e, item, location);
                    // The marker moves only after its own listener has seen the event, and only if
                    // it has a listener.
                    moveItem(item, location);
                }
            }

            @Override
            public void actionTap(MotionEvent e, Marker item, EfbLatLngPoint location) {
                DragListener dListener = item.getDragListener();
                if (dListener != null) {
                    dListener.actionTap(e, item, location);
                }
            }

            @Override
            public void actionUp(MotionEvent e, Marker item, EfbLatLngPoint location) {
                DragListener dListener = item.getDragListener();
                if (dListener != null) {
                    dListener.actionUp(e, item, location);
                }
            }

        };
    }


    /**
     * The layer calls this with index i. Only Marker items become selected, so other MarkerItem
     * types return false. Any exception, such as an index out of range, is printed and returns
     * false.
     */
    private boolean markerDownAt(MotionEvent e, EfbLatLngPoint whereMTPoint, int i) {
        try {
            if (layer.getMarkerItems().get(i) instanceof Marker) {
                selectedMarker = (Marker) layer.getMarkerItems().get(i);
                dragListener.actionDown(e, selectedMarker, whereMTPoint);
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return false;
    }

    private boolean markerTapAt(MotionEvent e, EfbLatLngPoint whereMTPoint, int i) {
        try {
            if (layer.getMarkerItems().get(i) instanceof Marker) {
                selectedMarker = (Marker) layer.getMarkerItems().get(i);
                dragListener.actionTap(e, selectedMarker, whereMTPoint);
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return false;
    }

    public boolean onDown(MotionEvent e, EfbLatLngPoint whereMTPoint) {
        // Cleared first, so a down that hits no marker leaves nothing for a later drag to move.
        selectedMarker = null;
        return layer.activateSelectedItems(e, i -> markerDownAt(e, whereMTPoint, i));
    }

    public boolean onDrag(MotionEvent e, EfbLatLngPoint whereMTPoint) {
        if (selectedMarker == null) {
            return false;
        }
        dragListener.actionDrag(e, selectedMarker, whereMTPoint);
        return true;
    }

    /**
     * Unlike onDown, a tap that hits no marker keeps any earlier selection.
     */
    public boolean onTap(MotionEvent e, EfbLatLngPoint whereMTPoint) {
        return layer.activateSelectedItems(e, i -> markerTapAt(e, whereMTPoint, i));
    }

    public boolean onUp(MotionEvent e, EfbLatLngPoint whereMTPoint) {
        if (selectedMarker == null) {
            return false;
        }
        // The selection survives the up event; only onDown or clearSelection resets it.
        dragListener.actionUp(e, selectedMarker, whereMTPoint);
        return true;
    }

    public void clearSelection() {
        selectedMarker = null;
    }

}
