/*
 * Packs an RGB's alpha, red, green and blue into one ARGB int, alpha in the highest byte.
 */
package com.garsarel.org.oscim.jeo.jeo;

import io.jeo.map.RGB;

public class JeoUtils {
    public static int color(RGB rgb) {
        return   ((rgb.getAlpha() << 24) )
                 | ((rgb.getRed() << 16) )
                 | ((rgb.getGreen() << 8) )
                 | ( rgb.getBlue());
    }
}
