/*
 * Value object for one shared outline piece of two airspace overlays: both overlays, the rounded
 * start and end points, and the centroid. equals, hashCode and toString all work from the same
 * five-element array, so records with equal fields merge in the HashSet built by
 * AirspaceIntersector.
 */
package com.brilator.module.ui.meltano.naip.area;

import com.garsarel.map.EfbLatLngPoint;

import java.util.Arrays;

/**
 * 两图形的交点信息
 */
public final class IntersectionPoints {
    final private AreaOverlay shapeA;
    final private AreaOverlay shapeB;
    final private EfbLatLngPoint startPoint;
    final private EfbLatLngPoint endPoint;
    final private EfbLatLngPoint centroid;

    public IntersectionPoints(AreaOverlay shapeA, AreaOverlay shapeB, EfbLatLngPoint startPoint, EfbLatLngPoint endPoint, EfbLatLngPoint centroid) {
        this.shapeA = shapeA;
        this.shapeB = shapeB;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.centroid = centroid;

    }




    @Override
    public final boolean equals(final Object obj) {
        return equalsValue(obj);
    }

    private boolean equalsValue(final Object o) {
        if (o == null) {
            return false;
        }
        // Requires an exact class match rather than instanceof.
        if (IntersectionPoints.class != o.getClass()) {
            return false;
        }
        final IntersectionPoints rhs = (IntersectionPoints) o;
        // Fields are compared in order, so (A,B) and (B,A) with the same points are different
        // records. AreaOverlay defines no equals, so overlays match only when they are the same
        // object.
        return Arrays.equals(valuesArray(), rhs.valuesArray());
    }

    private Object[] valuesArray() {
        return new Object[]{shapeA, shapeB, startPoint, endPoint, centroid};
    }

    public EfbLatLngPoint getCentroid() {
        return this.centroid;
    }

    public AreaOverlay getShapeB() {
        return this.shapeB;
    }

    public EfbLatLngPoint getEndPoint() {
        return this.endPoint;
    }




    public AreaOverlay getShapeA() {
        return this.shapeA;
    }

    public EfbLatLngPoint getStartPoint() {
        return this.startPoint;
    }

    @Override
    public final int hashCode() {
        return HashHelper.combineHash(IntersectionPoints.class, valuesArray());
    }

    @Override
    public final String toString() {
        // The labels a to e follow the field order of valuesArray.
        return ToStringHelper.formatToString(valuesArray(), IntersectionPoints.class, "a;b;c;d;e");
    }
}
