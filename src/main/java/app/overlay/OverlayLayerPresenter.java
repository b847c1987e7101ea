package app.overlay;

import com.garsarel.map.EfbMap;

/**
 * The flight map's overlays drawn over the base map: refresh redraws them after the layers were
 * changed.
 */
public class OverlayLayerPresenter {
    private final EfbMap map;

    public OverlayLayerPresenter(EfbMap map) {
        this.map = map;
    }

    public void refresh() {
        if (map == null || map.getMap() == null) return;
        map.getMap().updateMap(true);
    }
}
