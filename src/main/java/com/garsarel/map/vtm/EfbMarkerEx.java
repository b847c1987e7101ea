/*
 * Deprecated marker type that adds a marker point and a link to its EfbMarkerItem.
 */
package com.garsarel.map.vtm;

import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbMarkerPoint;

@Deprecated
public class EfbMarkerEx extends EfbMarker {

    public EfbMarkerPoint efbMarkerPoint;

    public EfbMarkerItem markerItem;


}
