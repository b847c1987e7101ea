package com.garsarel.map;

/**
 * Base for the map's own layers. Each one wraps one or more engine layers, which getRealLayers
 * hands to the map when the layer is added or removed. Subclasses that wrap other layers pass
 * setEnabled on to them.
 */
public abstract class EfbLayer {

    private boolean enabled = true;

    /**
     * The engine layers behind this layer, in drawing order.
     */
    public abstract Object[] getRealLayers();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
