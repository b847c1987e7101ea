/*
 * Wraps a KmGridRenderer in a generic map layer. Its constructors cover the default style, a scale
 * factor, or an explicit line color, width and tile count, either with or without a text style.
 * Without a text style the grid has no labels.
 */
package com.garsarel.org.oscim.layers;

import org.oscim.backend.canvas.Paint;
import org.oscim.layers.GenericLayer;
import org.oscim.map.Map;
import org.oscim.theme.styles.LineStyle;
import org.oscim.theme.styles.TextStyle;

/**
 * A Tile-Grid Layer
 */
public class KmTileGridLayer extends GenericLayer {

    public KmTileGridLayer(Map map) {
        super(map, new KmGridRenderer());
    }

    public KmTileGridLayer(Map map, float scale) {
        super(map, new KmGridRenderer(scale));
    }

    public KmTileGridLayer(Map map, int color, float width, int tiles) {
        super(map, new KmGridRenderer(tiles, new LineStyle(color, width, Paint.Cap.BUTT), null));
    }

    public KmTileGridLayer(Map map, int color, float width, TextStyle textStyle, int tiles) {
        super(map,
                new KmGridRenderer(tiles, new LineStyle(color, width, Paint.Cap.BUTT), textStyle));
    }
}
