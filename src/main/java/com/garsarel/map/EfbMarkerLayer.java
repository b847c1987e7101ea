/*
 * Abstract marker layer that accepts both deprecated EfbMarker items and Marker/MarkerOptions,
 * singly or in lists. Every operation is implemented by a subclass, and several overloads return
 * the resulting Marker.
 */
package com.garsarel.map;

import com.garsarel.org.oscim.drag.Marker;
import com.garsarel.org.oscim.map.model.MarkerOptions;

import java.util.List;

public abstract class EfbMarkerLayer extends EfbLayer {
    @Deprecated
    public abstract Marker add(EfbMarker item);

    public abstract Marker update(EfbMarker item);

    public abstract void remove(EfbMarker item);

    public abstract Marker add(Marker item);

    public abstract Marker update(MarkerOptions item);

    public abstract void remove(Marker item);

    public abstract void remove(MarkerOptions item);

    public abstract void add(List<MarkerOptions> items);

    public abstract void remove(List<MarkerOptions> items);

    public abstract void addAll(List<EfbMarker> items);

    public abstract void removeAll(List<EfbMarker> items);

    public abstract Marker add(MarkerOptions markerOptions);

    public abstract void clear();

    public abstract void update();

    public abstract List<EfbMarker> getItemList();

    /**
     * Removes by id string. The two-argument form adds an animationEnd flag whose handling is left
     * to the subclass.
     */
    public abstract void remove(String id);

    public abstract void remove(String id, boolean animationEnd);
}
