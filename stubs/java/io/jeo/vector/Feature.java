// Stand-in for the jeo library's Feature (io.jeo, used through vtm-jeo), which no registry serves
// in a working form: one feature read from a data set, its geometry and its properties.
package io.jeo.vector;

import org.locationtech.jts.geom.Geometry;

public interface Feature {

    /** The property under key, null when the feature has none. */
    Object get(String key);

    Geometry geometry();
}
