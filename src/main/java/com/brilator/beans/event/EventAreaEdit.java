/*
 * Pairs a string id and a Region with an optional MapItem. The two-argument constructor leaves
 * mapItem null, while the three-argument constructor sets all three fields.
 */
package com.brilator.beans.event;

import com.brilator.entities.Region;
import com.brilator.module.di.persistence.mapping.MapItem;

/**
 * @class purpose:用于绘制区域时area图标
 */ 

public class EventAreaEdit {
    private String id;
    private Region region;
    /**
     * Stays null unless the three-argument constructor or setMapItem supplies it, so callers of
     * getMapItem must handle null.
     */
    private MapItem mapItem;

    public EventAreaEdit(String id, Region region) {
        this.id = id;
        this.region = region;
    }

    public String getId() {
        return id;
    }

    public MapItem getMapItem() {
        return mapItem;
    }

    public Region getRegion() {
        return region;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMapItem(MapItem mapItem) {
        this.mapItem = mapItem;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public EventAreaEdit(String id, Region region, MapItem mapItem) {
        this.id = id;
        this.region = region;
        this.mapItem = mapItem;
    }
}
