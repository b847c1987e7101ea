/*
 * Keeps map markers in a VTM itemized layer and tracks each one in a map keyed by the
 * MarkerOptions or EfbMarker it came from. The add, update and remove paths change both the
 * layer's items and that map, and usually call the layer's update() after each change. Lookups by
 * id scan the map's values rather than the layer. An update rebuilds the marker's MarkerSymbol
 * from its options and then removes and re-adds the same item. Press, drag, tap and up events from
 * every marker built here pass through one shared dragListener to the owning VtmEfbMap's
 * onGesture.
 */
package com.garsarel.map.vtm;

import android.graphics.PointF;
import android.text.TextUtils;

import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbMap;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbMarkerLayer;
import com.garsarel.org.oscim.drag.DragGestureHandler;
import com.garsarel.org.oscim.drag.DragListener;
import com.garsarel.org.oscim.drag.ExtendedItemizedLayer;
import com.garsarel.org.oscim.drag.Marker;
import com.garsarel.org.oscim.map.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.oscim.event.MotionEvent;
import org.oscim.layers.marker.MarkerSymbol;

public class VtmEfbMarkerLayer extends EfbMarkerLayer {
    private final ExtendedItemizedLayer vtmMarkerLayer;
    /**
     * Keys are either MarkerOptions or EfbMarker objects, so the key type is Object;
     * ConcurrentHashMap rejects null keys and values, which is why every path checks its options
     * for null before calling put.
     */
    private final ConcurrentHashMap<Object, Marker> allMarkers = new ConcurrentHashMap<>();
    private final VtmEfbMap mVtmEfbMap;

    public VtmEfbMarkerLayer(EfbMap efbMap) {
        // The cast throws ClassCastException when the map is not a VtmEfbMap.
        this((VtmEfbMap) efbMap);
    }

    public VtmEfbMarkerLayer(VtmEfbMap vtmEfbMap) {
        mVtmEfbMap = vtmEfbMap;
        // The layer is built on this map's VTM Map with a CopyOnWriteArrayList for its items,
        // whose iterators work on a snapshot and are not disturbed by later adds or removes.
        vtmMarkerLayer = new ExtendedItemizedLayer(vtmEfbMap.getMap(), new CopyOnWriteArrayList<>(), null, null);
    }

    @Override
    public void add(List<MarkerOptions> markerOptions) {
        if (markerOptions == null || markerOptions.isEmpty()) {
            return;
        }
        // Each element goes through add(MarkerOptions), so each one runs its own layer update,
        // unlike addAll, which updates once.
        for (MarkerOptions markerOption : markerOptions) {
            add(markerOption);
        }
    }

    @Override
    public Marker add(MarkerOptions markerOptions) {
        if (markerOptions == null) {
            return null;
        }
        // A new item is made only when these options are not already a key and no stored marker
        // has the same id; for example, a second options object with id "a" while "a" is stored
        // goes to update instead.
        if (!allMarkers.containsKey(markerOptions) && getMarker(markerOptions.getId()) == null) {
            Marker item = new Marker(markerOptions, dragListener);
            PointF hotspotPlace = item.getHotspotPlace();
            // The symbol takes its bitmap from the options and its anchor from the item's hotspot,
            // so the hotspot must be read after the Marker is constructed.
            MarkerSymbol markerSymbol = new MarkerSymbol(item.getBitmapMarker(markerOptions), hotspotPlace.x, hotspotPlace.y);
            markerSymbol.setRotation(markerOptions.getRotation());
            item.setMarker(markerSymbol);
            vtmMarkerLayer.addItem(item);
            vtmMarkerLayer.update();
            // The map entry is written after the layer insert, so getMarker can find this marker
            // only once it is on the layer.
            allMarkers.put(markerOptions, item);
            return item;
        } else {
            return update(markerOptions);
        }
    }

    @Override
    public Marker add(Marker marker) {
        // A marker without options is rejected because its options become the map key.
        MarkerOptions markerOptions = marker != null ? marker.getMarkerOptions() : null;
        if (markerOptions == null) {
            return null;
        }
        // No duplicate or id check is made here, unlike add(MarkerOptions); the caller supplies an
        // already built item.
        vtmMarkerLayer.addItem(marker);
        vtmMarkerLayer.update();
        allMarkers.put(markerOptions, marker);
        return marker;
    }

    @Override
    public void remove(String id) {
        remove(id, true);
    }

    @Override
    public void remove(String id, boolean needUpdate) {
        try {
            if (TextUtils.isEmpty(id)) {
                return;
            }
            // getMarker scans the stored values, so a marker found here was recorded through one
            // of the add paths.
            Marker marker = getMarker(id);
            if (marker == null || marker.getMarkerOptions() == null) {
                return;
            }
            // Normal path: the marker is still keyed by its current options, so one removal clears
            // both the layer and the map.
            if (allMarkers.containsKey(marker.getMarkerOptions())) {
                vtmMarkerLayer.removeItem(marker);
                // Passing false lets a caller remove several markers and refresh the layer once at
                // the end.
                if (needUpdate) {
                    vtmMarkerLayer.update();
                }
                allMarkers.remove(marker.getMarkerOptions());
                return;
            }
            // Fallback when the marker's current options are not its key: any MarkerOptions key
            // with the same id is dropped; ConcurrentHashMap iterators tolerate removal during the
            // loop.
            for (Map.Entry<Object, Marker> entry : allMarkers.entrySet()) {
                Object key = entry.getKey();
                if ((key instanceof MarkerOptions) && ((MarkerOptions) entry.getKey()).getId().equals(id)) {
                    vtmMarkerLayer.removeItem(marker);
                    if (needUpdate) {
                        vtmMarkerLayer.update();
                    }
                    allMarkers.remove(entry.getKey());
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the caller gets no sign of failure.
            e.printStackTrace();
        }
    }

    @Override
    public void remove(List<MarkerOptions> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Each element runs its own layer update through remove(MarkerOptions).
        for (MarkerOptions markerOption : list) {
            remove(markerOption);
        }
    }

    @Override
    public void remove(Marker marker) {
        if (marker == null) {
            return;
        }
        MarkerOptions markerOptions = marker.getMarkerOptions();
        vtmMarkerLayer.removeItem(marker);
        vtmMarkerLayer.update();
        // The map entry goes away only when it is keyed by this marker's current MarkerOptions; an
        // entry under an EfbMarker key stays.
        allMarkers.remove(markerOptions);
    }

    @Override
    public void remove(MarkerOptions markerOptions) {
        if (markerOptions == null) {
            return;
        }
        try {
            // Removal tries three steps in order: exact key, then the key of the marker found by
            // id, then a scan for any options key with that id.
            if (allMarkers.containsKey(markerOptions)) {
                Marker marker = allMarkers.get(markerOptions);
                vtmMarkerLayer.removeItem(marker);
                vtmMarkerLayer.update();
                allMarkers.remove(markerOptions);
                return;
            }
            Marker markerById = getMarker(markerOptions.getId());
            if (markerById == null || markerById.getMarkerOptions() == null) {
                return;
            }
            if (allMarkers.containsKey(markerById.getMarkerOptions())) {
                vtmMarkerLayer.removeItem(markerById);
                vtmMarkerLayer.update();
                allMarkers.remove(markerById.getMarkerOptions());
                return;
            }
            for (Map.Entry<Object, Marker> entry : allMarkers.entrySet()) {
                Object key = entry.getKey();
                if ((key instanceof MarkerOptions) && ((MarkerOptions) entry.getKey()).getId().equals(markerOptions.getId())) {
                    vtmMarkerLayer.removeItem(markerById);
                    vtmMarkerLayer.update();
                    allMarkers.remove(entry.getKey());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Marker update(MarkerOptions markerOptions) {
        if (markerOptions == null) {
            return null;
        }
        try {
            // Exact key match: the stored item is changed in place rather than replaced.
            if (allMarkers.containsKey(markerOptions)) {
                Marker marker = allMarkers.get(markerOptions);
                // The item's options are replaced first, then its title, description and position
                // are copied from the new options; the position is converted through swap() before
                // it becomes geoPoint.
                marker.updateMarkerOptions(markerOptions);
                marker.title = markerOptions.getTitle();
                marker.description = markerOptions.getDescription();
                marker.geoPoint = markerOptions.getPosition().swap();
                PointF hotspotPlace = marker.getHotspotPlace();
                // The symbol is rebuilt because the bitmap and rotation may have changed with the
                // new options.
                MarkerSymbol markerSymbol = new MarkerSymbol(marker.getBitmapMarker(markerOptions), hotspotPlace.x, hotspotPlace.y);
                markerSymbol.setRotation(markerOptions.getRotation());
                marker.setMarker(markerSymbol);
                // Removing and re-adding the same item, followed by update(), refreshes its entry
                // in the layer.
                vtmMarkerLayer.removeItem(marker);
                vtmMarkerLayer.addItem(marker);
                vtmMarkerLayer.update();
                allMarkers.put(markerOptions, marker);
                return marker;
            }
            // Not keyed by these options: the marker is found by id, and if none has that id the
            // result is null, so update never creates a marker.
            Marker markerById = getMarker(markerOptions.getId());
            if (markerById == null || markerById.getMarkerOptions() == null) {
                return null;
            }
            markerById.updateMarkerOptions(markerOptions);
            markerById.title = markerOptions.getTitle();
            markerById.description = markerOptions.getDescription();
            markerById.geoPoint = markerOptions.getPosition().swap();
            PointF hotspotPlace = markerById.getHotspotPlace();
            MarkerSymbol markerSymbol = new MarkerSymbol(markerById.getBitmapMarker(markerOptions), hotspotPlace.x, hotspotPlace.y);
            markerSymbol.setRotation(markerOptions.getRotation());
            markerById.setMarker(markerSymbol);
            vtmMarkerLayer.removeItem(markerById);
            vtmMarkerLayer.addItem(markerById);
            vtmMarkerLayer.update();
            // Drop any older entries for this marker or registered under options with the same id
            Iterator<Map.Entry<Object, Marker>> it = allMarkers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Object, Marker> entry = it.next();
                Object key = entry.getKey();
                // Example: a marker stored under options o1 with id "a" and updated with o2 with
                // id "a" loses the o1 entry here and is then stored under o2.
                if (entry.getValue() == markerById || ((key instanceof MarkerOptions) && ((MarkerOptions) key).getId().equals(markerOptions.getId()))) {
                    it.remove();
                }
            }
            allMarkers.put(markerOptions, markerById);
            return markerById;
        } catch (Exception e) {
            e.printStackTrace();
            // A null result can mean an unknown id or a caught exception.
            return null;
        }
    }

    @Override
    public void clear() {
        try {
            // Both the layer items and the map are cleared, so later id lookups find nothing.
            vtmMarkerLayer.removeAllItems();
            allMarkers.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Marker getMarker(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        // The list is a snapshot of map values, and the first marker with a matching id wins;
        // ConcurrentHashMap value order is not defined, so with duplicate ids which one is
        // returned is not fixed.
        List<Marker> markerList = getMarkerList();
        if (markerList.isEmpty()) {
            return null;
        }
        return markerList.stream().filter(marker -> Objects.equals(marker.getId(), id)).findFirst().orElse(null);
    }

    public EfbMarker getEfbMarker(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        // The search runs over getItemList, which converts MarkerOptions keys through swap() on
        // each call.
        List<EfbMarker> itemList = getItemList();
        return itemList.stream().filter(efbMarker -> Objects.equals(efbMarker.id, id)).findFirst().orElse(null);

    }

    @Override
    public Object[] getRealLayers() {
        // Exposes the underlying VTM layer so the map side can attach it.
        return new Object[]{vtmMarkerLayer};
    }

    @Override
    public boolean isEnabled() {
        return vtmMarkerLayer.isEnabled();
    }


    @Override
    public void setEnabled(boolean enabled) {
        vtmMarkerLayer.setEnabled(enabled);
    }


    @Override
    public void update() {
        // Repopulates the layer from its items, then asks the VTM map to render.
        vtmMarkerLayer.populate();
        mVtmEfbMap.getMap().render();
    }


    public List<Marker> getMarkerList() {
        if (allMarkers.isEmpty()) {
            return new ArrayList<>();
        }
        // A copy is returned, so changing the list does not change the stored markers.
        return new ArrayList<>(allMarkers.values());
    }


    public Marker getActivateSelectedItems(MotionEvent motionEvent) {
        ExtendedItemizedLayer extendedItemizedLayer = vtmMarkerLayer;
        if (extendedItemizedLayer == null) {
            return null;
        }
        // Hit testing for the event is delegated to the layer, which picks the matching marker.
        return extendedItemizedLayer.getActivateSelectedItems(motionEvent);
    }


    @Override
    public List<EfbMarker> getItemList() {
        if (allMarkers.isEmpty()) {
            return new ArrayList<>();
        }
        // A temporary map removes duplicates by EfbMarker equality; the returned list order is not
        // defined.
        ConcurrentHashMap<EfbMarker, Marker> concurrentHashMap = new ConcurrentHashMap<>();
        for (Map.Entry<Object, Marker> entry : allMarkers.entrySet()) {
            if (entry.getKey() != null) {
                if (entry.getKey() instanceof EfbMarker) {
                    concurrentHashMap.put((EfbMarker) entry.getKey(), entry.getValue());
                }
                if (entry.getKey() instanceof MarkerOptions) {
                    // MarkerOptions keys are converted to EfbMarker through swap(), so the list
                    // holds converted objects, not the stored keys.
                    concurrentHashMap.put(((MarkerOptions) entry.getKey()).swap(), entry.getValue());
                }
            }
        }
        return new ArrayList<>(concurrentHashMap.keySet());
    }


    @Override
    public void remove(EfbMarker efbMarker) {
        if (efbMarker == null) {
            return;
        }
        // Only an exact key match is removed; there is no id fallback as in the MarkerOptions
        // path.
        if (allMarkers.containsKey(efbMarker)) {
            Marker marker = allMarkers.get(efbMarker);
            vtmMarkerLayer.removeItem(marker);
            vtmMarkerLayer.update();
            allMarkers.remove(efbMarker);
        }
    }


    @Override
    public Marker add(EfbMarker efbMarker) {
        if (efbMarker == null) {
            return null;
        }
        // An already stored EfbMarker is refreshed through update(EfbMarker) instead of getting a
        // second item.
        if (allMarkers.containsKey(efbMarker)) {
            return update(efbMarker);
        }
        // The item is built from the converted options, but the map key stays the original
        // EfbMarker.
        MarkerOptions swap = efbMarker.swap();
        Marker item = new Marker(swap, dragListener);
        PointF hotspotPlace = item.getHotspotPlace();
        MarkerSymbol markerSymbol = new MarkerSymbol(item.getBitmapMarker(swap), hotspotPlace.x, hotspotPlace.y);
        markerSymbol.setRotation(swap.getRotation());
        item.setMarker(markerSymbol);
        vtmMarkerLayer.addItem(item);
        vtmMarkerLayer.update();
        allMarkers.put(efbMarker, item);
        return item;

    }


    @Override
    public void removeAll(List<EfbMarker> list) {
        // Items are removed without a per-item update, and the layer is refreshed once after the
        // loop.
        for (EfbMarker efbMarker : list) {
            if (allMarkers.containsKey(efbMarker)) {
                Marker marker = allMarkers.get(efbMarker);
                vtmMarkerLayer.removeItem(marker);
                allMarkers.remove(efbMarker);
            }
        }
        vtmMarkerLayer.update();
    }


    @Override
    public void addAll(List<EfbMarker> list) {
        for (EfbMarker efbMarker : list) {
            if (allMarkers.containsKey(efbMarker)) {
                // Existing markers are refreshed through update(EfbMarker), which runs its own
                // layer update for each.
                update(efbMarker);
                continue;
            }
            MarkerOptions swap = efbMarker.swap();
            Marker item = new Marker(swap, dragListener);
            PointF hotspotPlace = item.getHotspotPlace();
            MarkerSymbol markerSymbol = new MarkerSymbol(item.getBitmapMarker(swap), hotspotPlace.x, hotspotPlace.y);
            markerSymbol.setRotation(swap.getRotation());
            item.setMarker(markerSymbol);
            vtmMarkerLayer.addItem(item);
            // New items are stored under the EfbMarker key; the single update below covers all of
            // them.
            allMarkers.put(efbMarker, item);
        }
        vtmMarkerLayer.update();
    }


    @Override
    public Marker update(EfbMarker efbMarker) {
        if (efbMarker == null) {
            return null;
        }
        // Only stored markers are updated; an unknown EfbMarker returns null and is not added.
        if (!allMarkers.containsKey(efbMarker)) {
            return null;
        }
        Marker marker = allMarkers.get(efbMarker);
        if (marker == null) {
            return null;
        }
        // The EfbMarker is converted once, and that result feeds the options, text fields,
        // position and symbol of the same item.
        MarkerOptions swap = efbMarker.swap();
        marker.updateMarkerOptions(swap);
        marker.title = swap.getTitle();
        marker.description = swap.getDescription();
        marker.geoPoint = swap.getPosition().swap();
        PointF hotspotPlace = marker.getHotspotPlace();
        MarkerSymbol markerSymbol = new MarkerSymbol(marker.getBitmapMarker(swap), hotspotPlace.x, hotspotPlace.y);
        markerSymbol.setRotation(swap.getRotation());
        marker.setMarker(markerSymbol);
        vtmMarkerLayer.removeItem(marker);
        vtmMarkerLayer.addItem(marker);
        vtmMarkerLayer.update();
        // Re-puts the same key and item.
        allMarkers.put(efbMarker, marker);
        return marker;
    }

    /**
     * Shared by every Marker built in this class; field initializers run before the constructor
     * body, so the listener already exists when a marker is built.
     */
    private final DragListener dragListener = new DragListener() {
        @Override
        public void actionDown(MotionEvent motionEvent, Marker marker, EfbLatLngPoint efbLatLngPoint) {
            if (mVtmEfbMap != null) {
                // The four callbacks differ only in the gesture constant passed: PRESS here, then
                // DRAG, TAP and ACTION_UP.
                mVtmEfbMap.onGesture(VtmEfbMarkerLayer.this, motionEvent, DragGestureHandler.PRESS, marker, efbLatLngPoint);
            }
        }

        @Override
        public void actionDrag(MotionEvent motionEvent, Marker marker, EfbLatLngPoint efbLatLngPoint) {
            if (mVtmEfbMap != null) {
                mVtmEfbMap.onGesture(VtmEfbMarkerLayer.this, motionEvent, DragGestureHandler.DRAG, marker, efbLatLngPoint);
            }
        }

        @Override
        public void actionTap(MotionEvent motionEvent, Marker marker, EfbLatLngPoint efbLatLngPoint) {
            if (mVtmEfbMap != null) {
                mVtmEfbMap.onGesture(VtmEfbMarkerLayer.this, motionEvent, DragGestureHandler.TAP, marker, efbLatLngPoint);
            }
        }

        @Override
        public void actionUp(MotionEvent motionEvent, Marker marker, EfbLatLngPoint efbLatLngPoint) {
            if (mVtmEfbMap != null) {
                mVtmEfbMap.onGesture(VtmEfbMarkerLayer.this, motionEvent, DragGestureHandler.ACTION_UP, marker, efbLatLngPoint);
            }
        }
    };
}
